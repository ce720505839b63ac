/*
 * Holds a uid and an avatar URL string, converted to and from a map by toMap and fromMap, which
 * skip null fields and missing keys respectively.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class CompereInfo implements MapConvertible {
    public Long uid;
    public String avatarUrl;

    public CompereInfo() {
    }

    ;

    public CompereInfo(
            Long uid,
            String avatarUrl
    ) {
        this.uid = uid;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        return "CompereInfo{"
                + "uid:" + uid + ","
                + "avatarUrl:" + avatarUrl + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        HashMap map = new HashMap();
        if (uid != null) {
            map.put("uid", uid);
        }
        if (avatarUrl != null) {
            map.put("avatarUrl", avatarUrl);
        }
        return map;
    }

    public static CompereInfo fromMap(Map map) {
        CompereInfo compereInfo = new CompereInfo();
        if (map.get("uid") != null) {
            // The uid may arrive as any Number; Integer is widened and Double truncated to a long.
            compereInfo.uid = ((Number) map.get("uid")).longValue();
        }
        if (map.get("avatarUrl") != null) {
            // A non-String avatarUrl value throws ClassCastException here; no conversion is
            // attempted.
            compereInfo.avatarUrl = (String) map.get("avatarUrl");
        }
        return compereInfo;
    }
}
