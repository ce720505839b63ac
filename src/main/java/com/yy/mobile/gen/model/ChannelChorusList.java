/*
 * Holds a sid with a chorusList of Long ids, and converts both to and from a map keyed by field
 * name.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelChorusList implements MapConvertible {
    public Long sid;
    public List<Long> chorusList;

    public ChannelChorusList() {
    }

    public ChannelChorusList(Long sid, List<Long> chorusList) {
        this.sid = sid;
        this.chorusList = chorusList;
    }

    @Override
    public String toString() {
        return "ChannelChorusList{" +
                "sid:" + sid +
                ",chorusList:" + chorusList +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        if(this.sid != null){ map.put("sid", sid); }
        // toMap hands out the list reference unchanged, whereas fromMap copies elements into a new
        // ArrayList, so a round trip yields an equal but separate list.
        if(this.chorusList != null){ map.put("chorusList", chorusList); }
        return map;
    }

    public static ChannelChorusList fromMap(final Map map) {
        ChannelChorusList ret = new ChannelChorusList();
        if(map.get("sid") != null){ ret.sid = ((Number)map.get("sid")).longValue(); }
        // Each element is read through Number.longValue, so Integer ids from Dart become Long.
        if(map.get("chorusList") != null){
            // An empty source list gives an empty ArrayList, not null; only a missing or null
            // entry leaves chorusList null.
            ret.chorusList = new ArrayList<Long>();
            for (Object uid : (List) map.get("chorusList")) {
                ret.chorusList.add(((Number) uid).longValue());
            }
        }
        return ret;
    }
}
