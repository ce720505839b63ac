/*
 * Holds an sid and a map from sub-channel id to AdminList, converting both ways by turning each
 * AdminList into its own map and back, so the nested map mirrors the object tree. Null fields are
 * omitted on write and stay null on read.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SubChannelAdminList implements MapConvertible {
    public Long sid;
    public Map<Long, AdminList> subChannelAdminList;

    public SubChannelAdminList(){
    }

    public SubChannelAdminList(Long sid, Map<Long, AdminList> subChannelAdminList) {
        this.sid = sid;
        this.subChannelAdminList = subChannelAdminList;
    }

    @Override
    public String toString() {
        return "SubChannelAdminList{" +
            "sid:" + sid + "," +
            "subChannelAdminList:" + subChannelAdminList + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (sid != null) {
            ret.put("sid", sid);
        }
        if (subChannelAdminList != null) {
            // A new map is built so the AdminList objects are replaced by their map forms while
            // the field itself is left unchanged.
            Map tmp = new HashMap();
            for (Map.Entry entry : subChannelAdminList.entrySet()) {
                // Each value must be a non-null AdminList, or the cast or the toMap call throws.
                tmp.put(entry.getKey(), ((AdminList) entry.getValue()).toMap());
            }
            ret.put("subChannelAdminList", tmp);
        }
        return ret;
    }

    public static SubChannelAdminList fromMap(Map map) {
        SubChannelAdminList ret = new SubChannelAdminList();
        if (map.get("sid") != null) {
            ret.sid = ((Number) map.get("sid")).longValue();
        }
        if (map.get("subChannelAdminList") != null) {
            Map tmp = (Map) map.get("subChannelAdminList");
            Map mapA = new HashMap();
            // Keys are copied as they come, without the long widening used for sid, and each value
            // must be a map that AdminList.fromMap can read.
            for (Map.Entry entry : (Set<Map.Entry>) tmp.entrySet()) {
                mapA.put(entry.getKey(), AdminList.fromMap((Map) entry.getValue()));
            }
            ret.subChannelAdminList = mapA;
        }
        return ret;
    }

}
