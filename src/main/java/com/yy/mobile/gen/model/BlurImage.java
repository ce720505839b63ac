/*
 * Carries an image URL, a file path, and a radius, width and height as Doubles, and converts them
 * to and from a map keyed by field name. toMap skips null fields, and fromMap leaves a field null
 * when its key is missing or maps to null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class BlurImage implements MapConvertible {
    public String imageUrl;
    public String filePath;
    public Double radius;
    public Double width;
    public Double height;

    public BlurImage() {
    }

    public BlurImage(String imageUrl, String filePath, Double radius, Double width, Double height) {
        this.imageUrl = imageUrl;
        this.filePath = filePath;
        this.radius = radius;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "BlurImage{" +
                "imageUrl:" + imageUrl +
                ",filePath:" + filePath +
                ",radius:" + radius +
                ",width:" + width +
                ",height:" + height +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        // Keys are spelled exactly as the fields, and fromMap reads the same spellings back.
        if(this.imageUrl != null){ map.put("imageUrl", imageUrl); }
        if(this.filePath != null){ map.put("filePath", filePath); }
        if(this.radius != null){ map.put("radius", radius); }
        if(this.width != null){ map.put("width", width); }
        if(this.height != null){ map.put("height", height); }
        return map;
    }

    public static BlurImage fromMap(final Map map) {
        BlurImage ret = new BlurImage();
        if(map.get("imageUrl") != null){ ret.imageUrl = (String)map.get("imageUrl"); }
        if(map.get("filePath") != null){ ret.filePath = (String)map.get("filePath"); }
        // The three Double fields are cast directly rather than read through Number, so a radius
        // of 10 stored as Integer throws ClassCastException; it has to arrive as 10.0.
        if(map.get("radius") != null){ ret.radius = (Double)map.get("radius"); }
        if(map.get("width") != null){ ret.width = (Double)map.get("width"); }
        if(map.get("height") != null){ ret.height = (Double)map.get("height"); }
        return ret;
    }
}
