/*
 * Pairs a VideoRect with a Double radius and converts both to and from a map, nesting the
 * rectangle as its own map through VideoRect's toMap and fromMap. Null fields are omitted on
 * output, and missing keys leave fields null on input.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

//视频镂空区域
public class VideoHollowRect implements MapConvertible {

    public VideoRect rect;

    public Double radius;

    
    public VideoHollowRect() { }

    public VideoHollowRect(VideoRect rect, Double radius) {
        this.rect = rect;
        this.radius = radius;
    }

    @Override
    public String toString() {
        return "VideoHollowRect{" + 
        "rect:" + rect + 
        ",radius:" + radius + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(rect != null) {
            map.put("rect", rect.toMap());
        }
        if(radius != null) {
            map.put("radius", radius);
        }
        return map;
    }

    public static VideoHollowRect fromMap(final Map map) {
        VideoHollowRect model = new VideoHollowRect();
        if(map.get("rect") != null) {
            model.rect = VideoRect.fromMap((HashMap) map.get("rect"));
        }
        if(map.get("radius") != null) {
            // Only a Double is accepted here; an Integer such as 2 throws ClassCastException
            // instead of converting.
            model.radius = (Double) map.get("radius");
        }
        return model;
    }
}
