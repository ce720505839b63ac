/*
 * Strategy for FlyHostReplyHelper: matches tests one sampled entry, and convert rewrites the whole
 * map.
 */
package com.yy.mobile.gen.base;

import java.util.Map;

interface MapEntryConverter {
    boolean matches(Map.Entry<?, ?> entry);

    Object convert(Map<?, ?> map);
}
