/*
 * Pairs a reachability status with a network type and converts them to and from a map, where each
 * enum is stored as its ordinal number rather than its name.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ReachabilityInfo implements MapConvertible {
    public ReachabilityStatus status;
    public NetType type;

    public ReachabilityInfo(){
    }

    public ReachabilityInfo(ReachabilityStatus status, NetType type) {
        this.status = status;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ReachabilityInfo{" +
            "status:" + status + "," +
            "type:" + type + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (status != null) {
            // Ordinals tie the map to declaration order: WiFi is written as 1, and reading 1 back
            // gives WiFi only while ReachabilityStatus keeps that order.
            ret.put("status", status.ordinal());
        }
        if (type != null) {
            ret.put("type", type.ordinal());
        }
        return ret;
    }

    public static ReachabilityInfo fromMap(Map map) {
        ReachabilityInfo ret = new ReachabilityInfo();
        if (map.get("status") != null) {
            // The stored value is unboxed through an Integer cast, so it must arrive as an
            // Integer; an index outside the enum's range throws ArrayIndexOutOfBoundsException.
            int index = map.get("status") != null ? (int) map.get("status") : 0;
            ret.status = ReachabilityStatus.values()[index];
        }
        if (map.get("type") != null) {
            int index = map.get("type") != null ? (int) map.get("type") : 0;
            ret.type = NetType.values()[index];
        }
        return ret;
    }

}
