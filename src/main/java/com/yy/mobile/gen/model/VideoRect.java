/*
 * Holds a rectangle as four nullable Doubles and converts it to and from a map keyed by left, top,
 * width and height. VideoHollowRect and VideoLocationInfo nest this map inside their own. toMap
 * omits null fields, and fromMap leaves absent keys null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class VideoRect implements MapConvertible {

    public Double left;

    public Double top;

    public Double width;

    public Double height;

    
    public VideoRect() { }

    public VideoRect(Double left, Double top, Double width, Double height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // Example output: VideoRect{left:0.0,top:0.0,width:null,height:null,} for a rectangle with
        // only its origin set.
        return "VideoRect{" + 
        "left:" + left + 
        ",top:" + top + 
        ",width:" + width + 
        ",height:" + height + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(left != null) {
            map.put("left", left);
        }
        if(top != null) {
            map.put("top", top);
        }
        if(width != null) {
            map.put("width", width);
        }
        if(height != null) {
            map.put("height", height);
        }
        return map;
    }

    public static VideoRect fromMap(final Map map) {
        VideoRect model = new VideoRect();
        if(map.get("left") != null) {
            // Each value must already be a Double; a coordinate such as 100 arriving as an Integer
            // throws ClassCastException instead of becoming 100.0.
            model.left = (Double) map.get("left");
        }
        if(map.get("top") != null) {
            model.top = (Double) map.get("top");
        }
        if(map.get("width") != null) {
            model.width = (Double) map.get("width");
        }
        if(map.get("height") != null) {
            model.height = (Double) map.get("height");
        }
        return model;
    }
}
