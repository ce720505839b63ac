/*
 * Holds a uid and a Boolean subscribe flag and converts them to and from a map, writing only
 * non-null fields and reading only non-null keys.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class SubscribeStateInfo implements MapConvertible {
    public Long uid;
    public Boolean subscribe;

    public SubscribeStateInfo(){
    }

    public SubscribeStateInfo(Long uid, Boolean subscribe) {
        this.uid = uid;
        this.subscribe = subscribe;
    }

    @Override
    public String toString() {
        return "SubscribeStateInfo{" +
            "uid:" + uid + "," +
            "subscribe:" + subscribe + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (uid != null) {
            ret.put("uid", uid);
        }
        if (subscribe != null) {
            ret.put("subscribe", subscribe);
        }
        return ret;
    }

    public static SubscribeStateInfo fromMap(Map map) {
        SubscribeStateInfo ret = new SubscribeStateInfo();
        if (map.get("uid") != null) {
            // Any Number is accepted and widened, so an Integer uid becomes a Long of the same
            // value.
            ret.uid = ((Number) map.get("uid")).longValue();
        }
        if (map.get("subscribe") != null) {
            // A missing or null key leaves subscribe null, which is distinct from an explicit
            // false.
            ret.subscribe = (Boolean) map.get("subscribe");
        }
        return ret;
    }

}
