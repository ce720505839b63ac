/*
 * Holds a user's role, gender and channel placement as five nullable Long fields, converted to and
 * from a map keyed by the field names. toMap omits null fields and fromMap sets only fields whose
 * key is present and non-null, so the two round-trip each other.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

/**
 * 频道用户角色信息
 */
public class ChannelUserRoleInfo implements MapConvertible {
    //用户uid
    public Long uid;
    //性别
    public Long gender;
    //用户角色
    public Long role;
    //用户所在的频道sid
    public Long sid;
    //用户所在的子频道sid
    public Long subSid;

    public ChannelUserRoleInfo() {
    }

    ;

    public ChannelUserRoleInfo(
            Long uid,//用户uid
            Long gender,//性别
            Long role,//用户角色
            Long sid,//用户所在的频道sid
            Long subSid//用户所在的子频道sid
    ) {
        this.uid = uid;
        this.gender = gender;
        this.role = role;
        this.sid = sid;
        this.subSid = subSid;
    }

    @Override
    public String toString() {
        // Fields print in declaration order with a trailing comma before the closing brace; unset
        // fields show as "null".
        return "ChannelUserRoleInfo{"
                + "uid:" + uid + ","
                + "gender:" + gender + ","
                + "role:" + role + ","
                + "sid:" + sid + ","
                + "subSid:" + subSid + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        // Absent fields mean no key, not a null entry, so the map's size equals the number of set
        // fields.
        HashMap map = new HashMap();
        if (uid != null) {
            map.put("uid", uid);
        }
        if (gender != null) {
            map.put("gender", gender);
        }
        if (role != null) {
            map.put("role", role);
        }
        if (sid != null) {
            map.put("sid", sid);
        }
        if (subSid != null) {
            map.put("subSid", subSid);
        }
        return map;
    }

    public static ChannelUserRoleInfo fromMap(Map map) {
        // Any key missing from map leaves the matching field null; a null map throws
        // NullPointerException at the first get.
        ChannelUserRoleInfo channelUserRoleInfo = new ChannelUserRoleInfo();
        if (map.get("uid") != null) {
            // Values may arrive as Integer or Long; longValue widens both, so an Integer 7 becomes
            // Long 7L.
            channelUserRoleInfo.uid = ((Number) map.get("uid")).longValue();
        }
        if (map.get("gender") != null) {
            channelUserRoleInfo.gender = ((Number) map.get("gender")).longValue();
        }
        if (map.get("role") != null) {
            channelUserRoleInfo.role = ((Number) map.get("role")).longValue();
        }
        if (map.get("sid") != null) {
            channelUserRoleInfo.sid = ((Number) map.get("sid")).longValue();
        }
        if (map.get("subSid") != null) {
            channelUserRoleInfo.subSid = ((Number) map.get("subSid")).longValue();
        }
        return channelUserRoleInfo;
    }
}
