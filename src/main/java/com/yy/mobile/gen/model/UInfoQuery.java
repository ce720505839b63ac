/*
 * Holds subSid, pos and num as Long values and converts them to and from a map, leaving out fields
 * that are null and skipping keys whose values are null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class UInfoQuery implements MapConvertible {
    public Long subSid;
    public Long pos;
    public Long num;

    public UInfoQuery(){
    }

    public UInfoQuery(Long subSid, Long pos, Long num) {
        this.subSid = subSid;
        this.pos = pos;
        this.num = num;
    }

    @Override
    public String toString() {
        return "UInfoQuery{" +
            "subSid:" + subSid + "," +
            "pos:" + pos + "," +
            "num:" + num + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (subSid != null) {
            ret.put("subSid", subSid);
        }
        if (pos != null) {
            ret.put("pos", pos);
        }
        if (num != null) {
            ret.put("num", num);
        }
        return ret;
    }

    /**
     * Each key is handled on its own: a map with only num set yields an object whose subSid and
     * pos stay null.
     */
    public static UInfoQuery fromMap(Map map) {
        UInfoQuery ret = new UInfoQuery();
        if (map.get("subSid") != null) {
            ret.subSid = ((Number) map.get("subSid")).longValue();
        }
        if (map.get("pos") != null) {
            // Any Number type is accepted and widened, so an Integer 20 from the map becomes the
            // Long 20.
            ret.pos = ((Number) map.get("pos")).longValue();
        }
        if (map.get("num") != null) {
            ret.num = ((Number) map.get("num")).longValue();
        }
        return ret;
    }

}
