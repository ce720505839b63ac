/*
 * Bundles three channel ids, sid, subSid and asid, as nullable Longs with toMap and fromMap
 * conversions. Each id is handled on its own, so a map with only subSid yields an object whose sid
 * and asid stay null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class FulChannelId implements MapConvertible {
    public Long sid;
    public Long subSid;
    public Long asid;

    public FulChannelId() {
    }

    ;

    public FulChannelId(
            Long sid,
            Long subSid,
            Long asid
    ) {
        this.sid = sid;
        this.subSid = subSid;
        this.asid = asid;
    }

    @Override
    public String toString() {
        return "FulChannelId{"
                + "sid:" + sid + ","
                + "subSid:" + subSid + ","
                + "asid:" + asid + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        // Keys are written only for non-null ids; all three set gives three keys, none set gives
        // an empty map.
        HashMap map = new HashMap();
        if (sid != null) {
            map.put("sid", sid);
        }
        if (subSid != null) {
            map.put("subSid", subSid);
        }
        if (asid != null) {
            map.put("asid", asid);
        }
        return map;
    }

    public static FulChannelId fromMap(Map map) {
        FulChannelId fulChannelId = new FulChannelId();
        // A value that is not a Number, such as a String "12", throws ClassCastException rather
        // than being parsed.
        if (map.get("sid") != null) {
            fulChannelId.sid = ((Number) map.get("sid")).longValue();
        }
        if (map.get("subSid") != null) {
            fulChannelId.subSid = ((Number) map.get("subSid")).longValue();
        }
        if (map.get("asid") != null) {
            fulChannelId.asid = ((Number) map.get("asid")).longValue();
        }
        return fulChannelId;
    }
}
