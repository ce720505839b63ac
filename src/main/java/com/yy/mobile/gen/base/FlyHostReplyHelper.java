/*
 * Turns a map reply into codec-friendly form. It picks the first converter in a fixed list whose
 * matches accepts the map's first entry, then lets that converter rewrite the whole map. Order
 * matters: paired cases such as enum key with enum value come before the looser one-sided tests
 * that would also accept them.
 */
package com.yy.mobile.gen.base;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

class FlyHostReplyHelper {

    public static String logTag = "FlyHostReplyHelper";

    private static List<MapEntryConverter> converters = Arrays.asList(
            new EnumKeyValueMapConverter(),
            new CustomKeyValueMapConverter(),
            new EnumKeyCustomValueMapConverter(),
            new CustomKeyEnumValueMapConverter(),
            new EnumKeyMapConverter(),
            new EnumValueMapConverter(),
            new CustomKeyMapConverter(),
            new CustomValueMapConverter(),
            new DefaultMapConverter()
    );

    public static Object convert(Map<?, ?> map) {
        // An empty map has no entry to sample, so it is returned unchanged.
        if (map.isEmpty()) {
            return map;
        }
        for (MapEntryConverter converter : converters) {
            if (converter.matches(map.entrySet().iterator().next())) {
                return converter.convert(map);
            }
        }
        return null;
    }
}
