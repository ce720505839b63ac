/*
 * Holds a list of uids and a topSid and converts between the object and a plain map keyed by field
 * name. toMap writes only non-null fields, and fromMap sets only fields whose keys hold non-null
 * values, so a null field and a missing key stand for each other.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryNobleInfo implements MapConvertible {
    public List<Long> uids;
    public Long topSid;

    public QueryNobleInfo(){
    }

    public QueryNobleInfo(List<Long> uids, Long topSid) {
        this.uids = uids;
        this.topSid = topSid;
    }

    @Override
    public String toString() {
        return "QueryNobleInfo{" +
            "uids:" + uids + "," +
            "topSid:" + topSid + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (uids != null) {
            // The list object itself goes into the map, not a copy, so later changes to uids show
            // through the returned map.
            ret.put("uids", uids);
        }
        if (topSid != null) {
            ret.put("topSid", topSid);
        }
        return ret;
    }

    /**
     * The map must not be null. A null element inside the uids list throws NullPointerException
     * when longValue is called on it.
     */
    public static QueryNobleInfo fromMap(Map map) {
        QueryNobleInfo ret = new QueryNobleInfo();
        if (map.get("uids") != null) {
            // Uids arrive as Integer or Long depending on their size, so each one is widened to
            // long.
            ret.uids = new ArrayList<Long>();
            for (Object uid : (List) map.get("uids")) {
                ret.uids.add(((Number) uid).longValue());
            }
        }
        if (map.get("topSid") != null) {
            ret.topSid = ((Number) map.get("topSid")).longValue();
        }
        return ret;
    }

}
