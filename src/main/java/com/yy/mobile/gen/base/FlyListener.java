/*
 * Marker type with no methods; it bounds the element type of FlyListenerList.
 */
package com.yy.mobile.gen.base;

public interface FlyListener {
}
