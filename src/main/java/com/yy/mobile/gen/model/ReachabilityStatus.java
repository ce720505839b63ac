/*
 * ReachabilityInfo stores these constants as ordinals, so NotReachable, WiFi and WWAN travel as 0,
 * 1 and 2 and must keep this order.
 */
package com.yy.mobile.gen.model;

public enum ReachabilityStatus {
    NotReachable, WiFi, WWAN,
}
