/*
 * Lets a model object stand in as a map, which replies, events and the map converters send in its
 * place.
 */
package com.yy.mobile.gen.base;

import java.util.Map;

public interface MapConvertible {
    Map<?, ?> toMap();
}
