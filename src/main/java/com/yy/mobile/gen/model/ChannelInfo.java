/*
 * Holds a channel's name, logo, password flag and numeric attributes, together with its own sid
 * and parentSid, as nullable fields. toMap copies each non-null field into a map under its field
 * name and fromMap reverses that, so a partly filled object comes back with the same fields null.
 * Strings and the Boolean are cast as they stand, while the six Long fields are read through
 * Number.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ChannelInfo implements MapConvertible {
    public String channelName;
    public Long sid;
    public Boolean hasPassword;
    public String channelLogo;
    public Long parentSid;
    public Long channelMode;
    public Long channelType;
    public Long order;
    public Long templateId;

    public ChannelInfo() {
    }

    /**
     * Parameters follow field order, with sid second after channelName; since six of them are
     * Long, swapped arguments still compile.
     */
    public ChannelInfo(String channelName, Long sid, Boolean hasPassword, String channelLogo, Long parentSid, Long channelMode, Long channelType, Long order, Long templateId) {
        this.channelName = channelName;
        this.sid = sid;
        this.hasPassword = hasPassword;
        this.channelLogo = channelLogo;
        this.parentSid = parentSid;
        this.channelMode = channelMode;
        this.channelType = channelType;
        this.order = order;
        this.templateId = templateId;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, e.g.
        // ChannelInfo{channelName:lobby,sid:1,hasPassword:false,channelLogo:null,parentSid:0,channelMode:null,channelType:null,order:3,templateId:null,}.
        return "ChannelInfo{" +
                "channelName:" + channelName +
                ",sid:" + sid +
                ",hasPassword:" + hasPassword +
                ",channelLogo:" + channelLogo +
                ",parentSid:" + parentSid +
                ",channelMode:" + channelMode +
                ",channelType:" + channelType +
                ",order:" + order +
                ",templateId:" + templateId +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        // Each put is guarded separately, so an object with only sid and order set yields a
        // two-entry map.
        if(this.channelName != null){ map.put("channelName", channelName); }
        if(this.sid != null){ map.put("sid", sid); }
        if(this.hasPassword != null){ map.put("hasPassword", hasPassword); }
        if(this.channelLogo != null){ map.put("channelLogo", channelLogo); }
        if(this.parentSid != null){ map.put("parentSid", parentSid); }
        if(this.channelMode != null){ map.put("channelMode", channelMode); }
        if(this.channelType != null){ map.put("channelType", channelType); }
        if(this.order != null){ map.put("order", order); }
        if(this.templateId != null){ map.put("templateId", templateId); }
        return map;
    }

    public static ChannelInfo fromMap(final Map map) {
        ChannelInfo ret = new ChannelInfo();
        if(map.get("channelName") != null){ ret.channelName = (String)map.get("channelName"); }
        if(map.get("sid") != null){ ret.sid = ((Number)map.get("sid")).longValue(); }
        // hasPassword must arrive as a Boolean; a numeric 0 or 1 would throw ClassCastException.
        if(map.get("hasPassword") != null){ ret.hasPassword = (Boolean)map.get("hasPassword"); }
        if(map.get("channelLogo") != null){ ret.channelLogo = (String)map.get("channelLogo"); }
        if(map.get("parentSid") != null){ ret.parentSid = ((Number)map.get("parentSid")).longValue(); }
        if(map.get("channelMode") != null){ ret.channelMode = ((Number)map.get("channelMode")).longValue(); }
        if(map.get("channelType") != null){ ret.channelType = ((Number)map.get("channelType")).longValue(); }
        // order and the other Long fields accept Integer or Long, e.g. Integer 3 becomes 3L.
        if(map.get("order") != null){ ret.order = ((Number)map.get("order")).longValue(); }
        if(map.get("templateId") != null){ ret.templateId = ((Number)map.get("templateId")).longValue(); }
        return ret;
    }
}
