/*
 * Holds a success flag, an errId, a totalCnt and a subSid2Cnt map of counts per subSid, and
 * converts them to and from a map keyed by field name. Scalars go through the same null-skipping
 * pattern as the other models, while the nested map is passed through whole.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ChannelOnlineCount implements MapConvertible {
    public Boolean success;
    public Long errId;
    public Long totalCnt;
    public Map<Long, Long> subSid2Cnt;

    public ChannelOnlineCount() {
    }

    public ChannelOnlineCount(Boolean success, Long errId, Long totalCnt, Map<Long, Long> subSid2Cnt) {
        this.success = success;
        this.errId = errId;
        this.totalCnt = totalCnt;
        this.subSid2Cnt = subSid2Cnt;
    }

    @Override
    public String toString() {
        return "ChannelOnlineCount{" +
                "success:" + success +
                ",errId:" + errId +
                ",totalCnt:" + totalCnt +
                ",subSid2Cnt:" + subSid2Cnt +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        if(this.success != null){ map.put("success", success); }
        if(this.errId != null){ map.put("errId", errId); }
        if(this.totalCnt != null){ map.put("totalCnt", totalCnt); }
        // The nested map goes in by reference, without its entries being converted.
        if(this.subSid2Cnt != null){ map.put("subSid2Cnt", subSid2Cnt); }
        return map;
    }

    public static ChannelOnlineCount fromMap(final Map map) {
        ChannelOnlineCount ret = new ChannelOnlineCount();
        if(map.get("success") != null){ ret.success = (Boolean)map.get("success"); }
        if(map.get("errId") != null){ ret.errId = ((Number)map.get("errId")).longValue(); }
        if(map.get("totalCnt") != null){ ret.totalCnt = ((Number)map.get("totalCnt")).longValue(); }
        // The cast is unchecked and copies nothing, so keys and values keep whatever boxed types
        // the source map held, such as Integer. Reading them as Long can then throw
        // ClassCastException where they are used, not here.
        if(map.get("subSid2Cnt") != null){ ret.subSid2Cnt = (Map<Long, Long>)map.get("subSid2Cnt"); }
        return ret;
    }
}
