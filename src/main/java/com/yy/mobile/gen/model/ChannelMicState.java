/*
 * Wraps a single nullable isOpen flag and converts it to and from a map keyed by field name.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ChannelMicState implements MapConvertible {
    public Boolean isOpen;

    public ChannelMicState() {
    }

    public ChannelMicState(Boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public String toString() {
        return "ChannelMicState{" +
                "isOpen:" + isOpen +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        // A null isOpen produces an empty map rather than an entry with a null value.
        if(this.isOpen != null){ map.put("isOpen", isOpen); }
        return map;
    }

    public static ChannelMicState fromMap(final Map map) {
        ChannelMicState ret = new ChannelMicState();
        // Only a Boolean is accepted here; a missing key leaves isOpen null, which is distinct
        // from false.
        if(map.get("isOpen") != null){ ret.isOpen = (Boolean)map.get("isOpen"); }
        return ret;
    }
}
