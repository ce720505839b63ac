/*
 * Identifies a channel by sid and subSid as nullable Longs, and converts them to and from a map,
 * omitting whichever is null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ChannelId implements MapConvertible {
    public Long sid;
    public Long subSid;

    public ChannelId() {
    }

    public ChannelId(Long sid, Long subSid) {
        this.sid = sid;
        this.subSid = subSid;
    }

    @Override
    public String toString() {
        return "ChannelId{" +
                "sid:" + sid +
                ",subSid:" + subSid +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        if(this.sid != null){ map.put("sid", sid); }
        if(this.subSid != null){ map.put("subSid", subSid); }
        return map;
    }

    public static ChannelId fromMap(final Map map) {
        ChannelId ret = new ChannelId();
        // With a map holding only sid 100, sid becomes 100L and subSid stays null; Integer and
        // Long values both work through Number.
        if(map.get("sid") != null){ ret.sid = ((Number)map.get("sid")).longValue(); }
        if(map.get("subSid") != null){ ret.subSid = ((Number)map.get("subSid")).longValue(); }
        return ret;
    }
}
