/*
 * Converts a map whose keys and values are both MapConvertible by replacing each with its toMap()
 * result. Only the first entry is tested by matches, so the casts in convert need every entry to
 * have this shape.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class CustomKeyValueMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = (entry.getKey() instanceof MapConvertible) &&
                (entry.getValue() instanceof MapConvertible);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRKeyValueIsCustom");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            newMap.put(((MapConvertible) entry.getKey()).toMap(), ((MapConvertible) entry.getValue()).toMap());
        }
        return newMap;
    }
}
