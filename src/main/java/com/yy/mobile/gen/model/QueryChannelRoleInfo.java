/*
 * Describes a role lookup: a list of uids within one top channel sid, converted to and from a map.
 * toMap passes the uid list through as-is, while fromMap builds a fresh ArrayList, so the two
 * directions differ in whether the list is shared.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryChannelRoleInfo implements MapConvertible {
    public List<Long> uids;

    public Long topSid;

    public QueryChannelRoleInfo(){};
    public QueryChannelRoleInfo(
            List<Long> uids,
            Long topSid
    ){
        this.uids = uids;
        this.topSid = topSid;
    }
    @Override
    public String toString() {
        return "QueryChannelRoleInfo{"
                +"uids:"+uids+","
                +"topSid:"+topSid+","
                +"}";
    }
    @Override
    public HashMap toMap() {
        HashMap map = new HashMap();
        if(uids != null){
            // The list object itself is stored, so changes made later through uids also appear in
            // the returned map.
            map.put("uids", uids);
        }
        if(topSid != null){
            map.put("topSid", topSid);
        }
        return map;
    }
    public static QueryChannelRoleInfo fromMap(Map map) {
        QueryChannelRoleInfo queryChannelRoleInfo = new QueryChannelRoleInfo();
        if(map.get("uids") != null){
            // Each element is read through Number.longValue, so Integer ids from Dart become Long.
            queryChannelRoleInfo.uids = new ArrayList<Long>();
            // An empty list yields an empty ArrayList, not null; a null element throws
            // NullPointerException when unboxed.
            for (Object uid : (List) map.get("uids")) {
                queryChannelRoleInfo.uids.add(((Number) uid).longValue());
            }
        }
        if(map.get("topSid") != null){
            queryChannelRoleInfo.topSid = ((Number) map.get("topSid")).longValue();
        }
        return queryChannelRoleInfo;
    }
}
