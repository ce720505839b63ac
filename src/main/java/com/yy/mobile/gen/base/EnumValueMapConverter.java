/*
 * Keeps keys and replaces each enum value with its ordinal. Its matches also takes enum keys, but
 * the enum-key converters earlier in FlyHostReplyHelper's list claim those first.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class EnumValueMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = !(entry.getKey() instanceof MapConvertible) &&
                (entry.getValue() instanceof Enum);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRValueIsEnum");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            newMap.put(entry.getKey(), ((Enum) entry.getValue()).ordinal());
        }
        return newMap;
    }
}
