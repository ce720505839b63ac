/*
 * Pairs a channel sid with a first-mic uid, with the same fields and map conversion as
 * ChorusFirstMicLeave. toMap drops null fields; fromMap reads each present key as a Number and
 * stores it as Long.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class InvitedToChorus implements MapConvertible {
    public Long sid;

    public Long firstMicUid;

    public InvitedToChorus(){};
    public InvitedToChorus(
            Long sid,
            Long firstMicUid
    ){
        this.sid = sid;
        this.firstMicUid = firstMicUid;
    }
    @Override
    public String toString() {
        return "InvitedToChorus{"
                +"sid:"+sid+","
                +"firstMicUid:"+firstMicUid+","
                +"}";
    }
    @Override
    public HashMap toMap() {
        HashMap map = new HashMap();
        if(sid != null){
            map.put("sid", sid);
        }
        if(firstMicUid != null){
            map.put("firstMicUid", firstMicUid);
        }
        return map;
    }
    public static InvitedToChorus fromMap(Map map) {
        InvitedToChorus invitedToChorus = new InvitedToChorus();
        if(map.get("sid") != null){
            // A missing sid key leaves sid null rather than zero, so callers must check for null
            // before unboxing.
            invitedToChorus.sid = ((Number) map.get("sid")).longValue();
        }
        if(map.get("firstMicUid") != null){
            invitedToChorus.firstMicUid = ((Number) map.get("firstMicUid")).longValue();
        }
        return invitedToChorus;
    }
}
