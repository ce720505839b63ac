/*
 * Carries a sid, an inviteeUid and a bAdd flag, and converts them to and from a map keyed by field
 * name. toMap writes only non-null fields and fromMap reads only non-null entries, so an unset
 * field stays null through a round trip.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class AddOrRemoveToChorus implements MapConvertible {
    public Long sid;
    public Long inviteeUid;
    public Boolean bAdd;

    public AddOrRemoveToChorus() {
    }

    public AddOrRemoveToChorus(Long sid, Long inviteeUid, Boolean bAdd) {
        this.sid = sid;
        this.inviteeUid = inviteeUid;
        this.bAdd = bAdd;
    }

    @Override
    public String toString() {
        // Renders e.g. AddOrRemoveToChorus{sid:1,inviteeUid:2,bAdd:true,}, with a trailing comma
        // and "null" for unset fields.
        return "AddOrRemoveToChorus{" +
                "sid:" + sid +
                ",inviteeUid:" + inviteeUid +
                ",bAdd:" + bAdd +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        if(this.sid != null){ map.put("sid", sid); }
        if(this.inviteeUid != null){ map.put("inviteeUid", inviteeUid); }
        if(this.bAdd != null){ map.put("bAdd", bAdd); }
        return map;
    }

    public static AddOrRemoveToChorus fromMap(final Map map) {
        AddOrRemoveToChorus ret = new AddOrRemoveToChorus();
        // Number.longValue accepts Integer as well as Long, so a value 7 stored as Integer becomes
        // 7L.
        if(map.get("sid") != null){ ret.sid = ((Number)map.get("sid")).longValue(); }
        if(map.get("inviteeUid") != null){ ret.inviteeUid = ((Number)map.get("inviteeUid")).longValue(); }
        if(map.get("bAdd") != null){ ret.bAdd = (Boolean)map.get("bAdd"); }
        return ret;
    }
}
