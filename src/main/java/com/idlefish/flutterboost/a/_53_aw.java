package com.idlefish.flutterboost.a;

/**
 * Takes a _53_ay host and returns a _53_aaa. Nothing here requires the result to be cached or
 * reused.
 */
public interface _53_aw {
    _53_aaa _53_adr(_53_ay host);
}
