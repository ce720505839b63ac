package com.idlefish.flutterboost.a;

import android.content.Intent;

import java.util.Map;

/**
 * Declares eleven callbacks. This interface fixes no call order between them and holds no state.
 */
public interface _53_aaa {
    void _53_aac();
    void _53_aad();
    void _53_aae();
    void _53_aaf();
    void _53_aag();
    void _53_aah(int requestCode, String[] permissions, int[] grantResults);
    void _53_aai(Intent intent);
    void _53_aaj(int requestCode, int resultCode, Intent data);
    void _53_aak(int requestCode, int resultCode, Map<String, Object> result);
    void _53_aal(int level);
    void _53_aam();
}
