/*
 * Pairs a channel sid with the uid of the first-mic user and converts the pair to and from a map.
 * toMap skips null fields and fromMap restores only present, non-null keys, reading each as a
 * Number so Integer and Long values both land as Long.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ChorusFirstMicLeave implements MapConvertible {
    public Long sid;
    public Long firstMicUid;

    public ChorusFirstMicLeave() {
    }

    ;

    public ChorusFirstMicLeave(
            Long sid,
            Long firstMicUid
    ) {
        this.sid = sid;
        this.firstMicUid = firstMicUid;
    }

    @Override
    public String toString() {
        return "ChorusFirstMicLeave{"
                + "sid:" + sid + ","
                + "firstMicUid:" + firstMicUid + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        // With only sid set, the result holds one key, "sid"; firstMicUid is left out rather than
        // mapped to null.
        HashMap map = new HashMap();
        if (sid != null) {
            map.put("sid", sid);
        }
        if (firstMicUid != null) {
            map.put("firstMicUid", firstMicUid);
        }
        return map;
    }

    public static ChorusFirstMicLeave fromMap(Map map) {
        ChorusFirstMicLeave chorusFirstMicLeave = new ChorusFirstMicLeave();
        if (map.get("sid") != null) {
            chorusFirstMicLeave.sid = ((Number) map.get("sid")).longValue();
        }
        if (map.get("firstMicUid") != null) {
            chorusFirstMicLeave.firstMicUid = ((Number) map.get("firstMicUid")).longValue();
        }
        return chorusFirstMicLeave;
    }
}
