/*
 * Converts a map with MapConvertible keys and enum values for the channel codec. Each key becomes
 * its toMap() and each value its ordinal, so a value with ordinal 2 is sent as 2.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class CustomKeyEnumValueMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = (entry.getKey() instanceof MapConvertible) &&
                (entry.getValue() instanceof Enum);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRKeyIsCustomValueIsEnum");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            // Keys whose toMap() results are equal collapse into one entry.
            newMap.put(((MapConvertible) entry.getKey()).toMap(), ((Enum) entry.getValue()).ordinal());
        }
        return newMap;
    }
}
