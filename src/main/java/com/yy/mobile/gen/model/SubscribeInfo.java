/*
 * Carries a uid, a compereUid and a Boolean subscribe flag and converts them to and from a map,
 * omitting null fields on write and leaving absent keys null on read.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class SubscribeInfo implements MapConvertible {
    public Long uid;
    public Long compereUid;
    public Boolean subscribe;

    public SubscribeInfo(){
    }

    public SubscribeInfo(Long uid, Long compereUid, Boolean subscribe) {
        this.uid = uid;
        this.compereUid = compereUid;
        this.subscribe = subscribe;
    }

    @Override
    public String toString() {
        return "SubscribeInfo{" +
            "uid:" + uid + "," +
            "compereUid:" + compereUid + "," +
            "subscribe:" + subscribe + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (uid != null) {
            ret.put("uid", uid);
        }
        if (compereUid != null) {
            ret.put("compereUid", compereUid);
        }
        if (subscribe != null) {
            // The flag is kept as a Boolean object, so a null flag is left out rather than written
            // as false.
            ret.put("subscribe", subscribe);
        }
        return ret;
    }

    public static SubscribeInfo fromMap(Map map) {
        SubscribeInfo ret = new SubscribeInfo();
        if (map.get("uid") != null) {
            // Widening through Number accepts both Integer and Long inputs, so 42 and 42L both
            // give 42L.
            ret.uid = ((Number) map.get("uid")).longValue();
        }
        if (map.get("compereUid") != null) {
            ret.compereUid = ((Number) map.get("compereUid")).longValue();
        }
        if (map.get("subscribe") != null) {
            // The value must already be a Boolean; a string such as "true" fails the cast with
            // ClassCastException.
            ret.subscribe = (Boolean) map.get("subscribe");
        }
        return ret;
    }

}
