/*
 * Fallback for maps whose sampled entry has no enum or MapConvertible key or value. convert
 * returns the same map instance, not a copy.
 */
package com.yy.mobile.gen.base;

import com.yy.mobile.gen.base.thread.log.LogUtils;

import java.util.Map;

class DefaultMapConverter implements MapEntryConverter {
    @Override
    public boolean matches(Map.Entry<?, ?> entry) {
        boolean hit = !((entry.getKey() instanceof Enum) ||
                (entry.getValue() instanceof Enum) ||
                (entry.getKey() instanceof MapConvertible) ||
                (entry.getValue() instanceof MapConvertible));
        if (hit) {
            LogUtils.debug(FlyHostReplyHelper.logTag, "hit HRDefault");
        }
        return hit;
    }

    @Override
    public Object convert(Map<?, ?> map) {
        return map;
    }
}
