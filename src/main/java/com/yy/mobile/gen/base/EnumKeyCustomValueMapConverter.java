/*
 * Replaces each enum key with its ordinal and each MapConvertible value with its toMap(), so a key
 * with ordinal 0 becomes 0. Constants of one enum have distinct ordinals, so keys stay unique when
 * all come from one enum type.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class EnumKeyCustomValueMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = (entry.getKey() instanceof Enum) &&
                (entry.getValue() instanceof MapConvertible);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRKeyIsEnumValueIsCustom");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            newMap.put(((Enum) entry.getKey()).ordinal(), ((MapConvertible) entry.getValue()).toMap());
        }
        return newMap;
    }
}
