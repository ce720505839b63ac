/*
 * Holds text content for a channel identified by sid and subSid, and converts all three to and
 * from a map keyed by field name, leaving null fields out.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ChannelBulletinInfo implements MapConvertible {
    public Long sid;
    public Long subSid;
    public String content;

    public ChannelBulletinInfo() {
    }

    public ChannelBulletinInfo(Long sid, Long subSid, String content) {
        this.sid = sid;
        this.subSid = subSid;
        this.content = content;
    }

    @Override
    public String toString() {
        return "ChannelBulletinInfo{" +
                "sid:" + sid +
                ",subSid:" + subSid +
                ",content:" + content +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        // The ids are stored as the boxed Long values, while fromMap accepts any Number for them
        // on the way back.
        if(this.sid != null){ map.put("sid", sid); }
        if(this.subSid != null){ map.put("subSid", subSid); }
        if(this.content != null){ map.put("content", content); }
        return map;
    }

    public static ChannelBulletinInfo fromMap(final Map map) {
        ChannelBulletinInfo ret = new ChannelBulletinInfo();
        if(map.get("sid") != null){ ret.sid = ((Number)map.get("sid")).longValue(); }
        if(map.get("subSid") != null){ ret.subSid = ((Number)map.get("subSid")).longValue(); }
        // content must be a String if present; an entry of another type throws ClassCastException,
        // and a missing one leaves content null.
        if(map.get("content") != null){ ret.content = (String)map.get("content"); }
        return ret;
    }
}
