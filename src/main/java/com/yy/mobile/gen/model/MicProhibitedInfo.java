/*
 * Reports whether the mic is prohibited and why, as a nullable Boolean and a reason string, with
 * map conversion both ways. Because isProhibited is a Boolean object, null means unknown and is
 * distinct from false; toMap drops it and fromMap keeps it null when the key is missing.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class MicProhibitedInfo implements MapConvertible {
    public Boolean isProhibited;
    public String reason;

    public MicProhibitedInfo() {
    }

    ;

    public MicProhibitedInfo(
            Boolean isProhibited,
            String reason
    ) {
        this.isProhibited = isProhibited;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "MicProhibitedInfo{"
                + "isProhibited:" + isProhibited + ","
                + "reason:" + reason + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        HashMap map = new HashMap();
        if (isProhibited != null) {
            map.put("isProhibited", isProhibited);
        }
        if (reason != null) {
            map.put("reason", reason);
        }
        return map;
    }

    public static MicProhibitedInfo fromMap(Map map) {
        MicProhibitedInfo micProhibitedInfo = new MicProhibitedInfo();
        if (map.get("isProhibited") != null) {
            // The value must already be a Boolean; a number such as 1 or a string "true" throws
            // ClassCastException.
            micProhibitedInfo.isProhibited = (Boolean) map.get("isProhibited");
        }
        if (map.get("reason") != null) {
            micProhibitedInfo.reason = (String) map.get("reason");
        }
        return micProhibitedInfo;
    }
}
