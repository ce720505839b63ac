/*
 * Pairs a Long index with a Long uid and converts them to and from a map keyed by those names,
 * omitting null fields on output and leaving fields null for absent keys on input.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class VideoUserInfo implements MapConvertible {

    //序号
    public Long index;

    //用户
    public Long uid;

    
    public VideoUserInfo() { }

    public VideoUserInfo(Long index, Long uid) {
        this.index = index;
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "VideoUserInfo{" + 
        "index:" + index + 
        ",uid:" + uid + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(index != null) {
            map.put("index", index);
        }
        if(uid != null) {
            map.put("uid", uid);
        }
        return map;
    }

    public static VideoUserInfo fromMap(final Map map) {
        VideoUserInfo model = new VideoUserInfo();
        if(map.get("index") != null) {
            // Accepts any Number and narrows it with longValue, so Integer 2 and Double 2.0 both
            // become 2L.
            model.index = ((Number) map.get("index")).longValue();
        }
        if(map.get("uid") != null) {
            model.uid = ((Number) map.get("uid")).longValue();
        }
        return model;
    }
}
