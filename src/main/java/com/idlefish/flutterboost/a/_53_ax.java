package com.idlefish.flutterboost.a;

/**
 * Implementers must provide every _53_aaa callback as well as these three accessors.
 */
public interface _53_ax extends _53_aaa {
    _53_ay _53_aaa();
    int _53_aab();
    String _53_az();
}
