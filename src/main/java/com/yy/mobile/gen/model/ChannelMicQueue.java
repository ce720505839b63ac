/*
 * Holds a subSid, an ordered micList of Long ids and an evtType code, and converts them to and
 * from a map keyed by field name, skipping nulls.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelMicQueue implements MapConvertible {
    public Long subSid;
    public List<Long> micList;
    public Long evtType;

    public ChannelMicQueue() {
    }

    public ChannelMicQueue(Long subSid, List<Long> micList, Long evtType) {
        this.subSid = subSid;
        this.micList = micList;
        this.evtType = evtType;
    }

    @Override
    public String toString() {
        // micList prints through the list's own toString, e.g.
        // ChannelMicQueue{subSid:2,micList:[10, 11],evtType:1,}.
        return "ChannelMicQueue{" +
                "subSid:" + subSid +
                ",micList:" + micList +
                ",evtType:" + evtType +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        if(this.subSid != null){ map.put("subSid", subSid); }
        // The list is stored by reference, so the map and this object share the same list.
        if(this.micList != null){ map.put("micList", micList); }
        if(this.evtType != null){ map.put("evtType", evtType); }
        return map;
    }

    public static ChannelMicQueue fromMap(final Map map) {
        ChannelMicQueue ret = new ChannelMicQueue();
        if(map.get("subSid") != null){ ret.subSid = ((Number)map.get("subSid")).longValue(); }
        // Elements go through Number.longValue too, so Integer ids from Dart become Long.
        if(map.get("micList") != null){
            // Elements are appended in source order, so list positions are kept; a null element
            // would fail on unboxing.
            ret.micList = new ArrayList<Long>();
            for (Object uid : (List) map.get("micList")) {
                ret.micList.add(((Number) uid).longValue());
            }
        }
        // evtType is read independently of the list; a missing entry leaves it null even when
        // micList is present.
        if(map.get("evtType") != null){ ret.evtType = ((Number)map.get("evtType")).longValue(); }
        return ret;
    }
}
