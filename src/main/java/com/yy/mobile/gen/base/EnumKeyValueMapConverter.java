/*
 * Replaces both the enum key and the enum value of every entry with their ordinals, so a key with
 * ordinal 1 mapped to a value with ordinal 3 becomes 1 mapped to 3. It sits first in
 * FlyHostReplyHelper's list, ahead of the one-sided enum converters.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class EnumKeyValueMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = (entry.getKey() instanceof Enum) &&
                (entry.getValue() instanceof Enum);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRKeyValueIsEnum");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            newMap.put(((Enum) entry.getKey()).ordinal(), ((Enum) entry.getValue()).ordinal());
        }
        return newMap;
    }
}
