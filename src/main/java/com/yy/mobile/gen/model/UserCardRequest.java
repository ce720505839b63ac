/*
 * Gathers a uid, a role type, a private-chat-button flag and a list of rank entries, and converts
 * the whole structure to and from nested maps. The role is stored as its ordinal, and each
 * UserCardRankInfo becomes its own map inside a list. toMap and fromMap must stay symmetric for
 * the list to round-trip, since fromMap rebuilds each entry through UserCardRankInfo.fromMap.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCardRequest implements MapConvertible {
    public Long uid;
    public UserCardRoleType roleType;
    public Boolean showPrivateChatBtn;
    public List<UserCardRankInfo> rankInfo;

    public UserCardRequest(){
    }

    public UserCardRequest(Long uid, UserCardRoleType roleType, Boolean showPrivateChatBtn, List<UserCardRankInfo> rankInfo) {
        this.uid = uid;
        this.roleType = roleType;
        this.showPrivateChatBtn = showPrivateChatBtn;
        this.rankInfo = rankInfo;
    }

    @Override
    public String toString() {
        return "UserCardRequest{" +
            "uid:" + uid + "," +
            "roleType:" + roleType + "," +
            "showPrivateChatBtn:" + showPrivateChatBtn + "," +
            "rankInfo:" + rankInfo + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (uid != null) {
            ret.put("uid", uid);
        }
        if (roleType != null) {
            // Ordinal encoding: compere is written as 1 and read back as compere only while
            // UserCardRoleType keeps its order.
            ret.put("roleType", roleType.ordinal());
        }
        if (showPrivateChatBtn != null) {
            ret.put("showPrivateChatBtn", showPrivateChatBtn);
        }
        if (rankInfo != null) {
            // A new list of maps stands in for the objects; a null element in rankInfo throws
            // NullPointerException when toMap is called on it.
            List tmp = new ArrayList();
            for (UserCardRankInfo ret2 : rankInfo) {
                tmp.add(ret2.toMap());
            }
            ret.put("rankInfo", tmp);
        }
        return ret;
    }

    public static UserCardRequest fromMap(Map map) {
        UserCardRequest ret = new UserCardRequest();
        if (map.get("uid") != null) {
            ret.uid = ((Number) map.get("uid")).longValue();
        }
        if (map.get("roleType") != null) {
            // The role value must be an Integer in the range 0 to 2, or the cast or the array
            // index throws.
            int index = map.get("roleType") != null ? (int) map.get("roleType") : 0;
            ret.roleType = UserCardRoleType.values()[index];
        }
        if (map.get("showPrivateChatBtn") != null) {
            ret.showPrivateChatBtn = (Boolean) map.get("showPrivateChatBtn");
        }
        if (map.get("rankInfo") != null) {
            List tmp = (List) map.get("rankInfo");
            List listA = new ArrayList();
            // Every element must be a Map, since the loop casts each one; an empty list gives an
            // empty rankInfo rather than null.
            for (Map map2 : (List<Map>) tmp) {
                listA.add(UserCardRankInfo.fromMap(map2));
            }
            ret.rankInfo = listA;
        }
        return ret;
    }

}
