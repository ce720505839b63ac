/*
 * Replaces MapConvertible keys with their toMap() results and keeps values unchanged. Its matches
 * also accepts MapConvertible values, so it relies on CustomKeyValueMapConverter being tried first
 * in FlyHostReplyHelper's list.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class CustomKeyMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = (entry.getKey() instanceof MapConvertible) &&
                !(entry.getValue() instanceof Enum);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRKeyIsCustom");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            // Keys whose maps are equal collapse into one entry, and the last one iterated wins.
            newMap.put(((MapConvertible) entry.getKey()).toMap(), entry.getValue());
        }
        return newMap;
    }
}
