/*
 * Pairs a Long index with a VideoRect and converts both to and from a map, with the rectangle
 * nested as the map its own toMap returns. Null fields are left out of the map, and absent keys
 * stay null when read back.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

/*
    视频布局信息
 */
public class VideoLocationInfo implements MapConvertible {

    //序号
    public Long index;

    //布局
    public VideoRect rect;

    
    public VideoLocationInfo() { }

    public VideoLocationInfo(Long index, VideoRect rect) {
        this.index = index;
        this.rect = rect;
    }

    @Override
    public String toString() {
        return "VideoLocationInfo{" + 
        "index:" + index + 
        ",rect:" + rect + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(index != null) {
            map.put("index", index);
        }
        if(rect != null) {
            map.put("rect", rect.toMap());
        }
        return map;
    }

    public static VideoLocationInfo fromMap(final Map map) {
        VideoLocationInfo model = new VideoLocationInfo();
        if(map.get("index") != null) {
            model.index = ((Number) map.get("index")).longValue();
        }
        if(map.get("rect") != null) {
            // The nested rect value must be a HashMap, as toMap writes it, or the cast throws
            // ClassCastException.
            model.rect = VideoRect.fromMap((HashMap) map.get("rect"));
        }
        return model;
    }
}
