/*
 * Holds a sid and a uid behind getters and setters and converts them to and from a map keyed by
 * those two names. toMap leaves out null fields, and fromMap skips missing or null keys, accepting
 * any Number and narrowing it to Long.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class UserRolerQuery implements MapConvertible {

    private Long sid;

    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    private Long uid;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    
    public UserRolerQuery() { }

    public UserRolerQuery(Long sid, Long uid) {
        this.sid = sid;
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints nulls as null and keeps a trailing comma, e.g. UserRolerQuery{sid:1,uid:null,}.
        return "UserRolerQuery{" + 
        "sid:" + sid + 
        ",uid:" + uid + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(sid != null) {
            map.put("sid", sid);
        }
        if(uid != null) {
            map.put("uid", uid);
        }
        return map;
    }

    public static UserRolerQuery fromMap(final Map map) {
        UserRolerQuery model = new UserRolerQuery();
        if(map.get("sid") != null) {
            model.sid = ((Number) map.get("sid")).longValue();
        }
        if(map.get("uid") != null) {
            model.uid = ((Number) map.get("uid")).longValue();
        }
        return model;
    }
}
