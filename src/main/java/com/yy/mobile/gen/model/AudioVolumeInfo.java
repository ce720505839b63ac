/*
 * Holds a volume value for one uid and converts the pair to and from a map keyed by field name,
 * skipping nulls.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class AudioVolumeInfo implements MapConvertible {
    public Long uid;
    public Long volume;

    public AudioVolumeInfo() {
    }

    public AudioVolumeInfo(Long uid, Long volume) {
        this.uid = uid;
        this.volume = volume;
    }

    @Override
    public String toString() {
        // Unset fields print as null, e.g. AudioVolumeInfo{uid:5,volume:null,}.
        return "AudioVolumeInfo{" +
                "uid:" + uid +
                ",volume:" + volume +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        if(this.uid != null){ map.put("uid", uid); }
        if(this.volume != null){ map.put("volume", volume); }
        return map;
    }

    public static AudioVolumeInfo fromMap(final Map map) {
        AudioVolumeInfo ret = new AudioVolumeInfo();
        // Each value may arrive as any Number: an Integer 80 becomes 80L, while a Double 80.6
        // would be truncated to 80 by longValue.
        if(map.get("uid") != null){ ret.uid = ((Number)map.get("uid")).longValue(); }
        if(map.get("volume") != null){ ret.volume = ((Number)map.get("volume")).longValue(); }
        return ret;
    }
}
