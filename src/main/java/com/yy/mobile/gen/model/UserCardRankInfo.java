/*
 * Pairs a uid with an amount and converts them to and from a map; UserCardRequest nests these maps
 * as the elements of its rankInfo list.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class UserCardRankInfo implements MapConvertible {
    public Long uid;
    public Long amount;

    public UserCardRankInfo(){
    }

    public UserCardRankInfo(Long uid, Long amount) {
        this.uid = uid;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "UserCardRankInfo{" +
            "uid:" + uid + "," +
            "amount:" + amount + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (uid != null) {
            ret.put("uid", uid);
        }
        if (amount != null) {
            ret.put("amount", amount);
        }
        return ret;
    }

    public static UserCardRankInfo fromMap(Map map) {
        UserCardRankInfo ret = new UserCardRankInfo();
        if (map.get("uid") != null) {
            // Widening through Number means a Double value is truncated toward zero, so 3.9 gives
            // 3.
            ret.uid = ((Number) map.get("uid")).longValue();
        }
        if (map.get("amount") != null) {
            ret.amount = ((Number) map.get("amount")).longValue();
        }
        return ret;
    }

}
