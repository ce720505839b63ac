/*
 * Replaces enum keys with their ordinals and keeps values. Its matches also accepts enum values,
 * so it depends on EnumKeyValueMapConverter coming first in FlyHostReplyHelper's list; otherwise
 * those values would go out unconverted.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.HashMap;
import java.util.Map;

class EnumKeyMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = (entry.getKey() instanceof Enum) &&
                !(entry.getValue() instanceof MapConvertible);
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRKeyIsEnum");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        Map newMap = new HashMap();
        Map.Entry entry;
        for (Object o : map.entrySet()) {
            entry = (Map.Entry) o;
            newMap.put(((Enum) entry.getKey()).ordinal(), entry.getValue());
        }
        return newMap;
    }
}
