/*
 * Keeps keys as they are and replaces each MapConvertible value with its toMap(). Its matches also
 * accepts MapConvertible keys, but FlyHostReplyHelper hands those to CustomKeyValueMapConverter
 * first.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class CustomValueMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = !(entry.getKey() instanceof Enum) &&
                (entry.getValue() instanceof MapConvertible);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRValueIsCustom");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            newMap.put(entry.getKey(), ((MapConvertible) entry.getValue()).toMap());
        }
        return newMap;
    }
}
