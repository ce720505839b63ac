/*
 * Holds a URL string, two Long fields and a Double ratio, and converts them to and from a map
 * keyed by the field names. toMap writes only non-null fields, and fromMap leaves a field null
 * when its key is missing or null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class WebPage implements MapConvertible {

    public String url;

    public Long winType;

    public Double ratio;

    public Long pageType;

    /**
     * Used by fromMap as the empty starting point, with every field null.
     */
    public WebPage() { }

    public WebPage(String url, Long winType, Double ratio, Long pageType) {
        this.url = url;
        this.winType = winType;
        this.ratio = ratio;
        this.pageType = pageType;
    }

    @Override
    public String toString() {
        return "WebPage{" + 
        "url:" + url + 
        ",winType:" + winType + 
        ",ratio:" + ratio + 
        ",pageType:" + pageType + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(url != null) {
            map.put("url", url);
        }
        if(winType != null) {
            map.put("winType", winType);
        }
        if(ratio != null) {
            map.put("ratio", ratio);
        }
        if(pageType != null) {
            map.put("pageType", pageType);
        }
        return map;
    }

    public static WebPage fromMap(final Map map) {
        WebPage model = new WebPage();
        if(map.get("url") != null) {
            model.url = (String) map.get("url");
        }
        if(map.get("winType") != null) {
            model.winType = ((Number) map.get("winType")).longValue();
        }
        if(map.get("ratio") != null) {
            // The ratio must be a Double, unlike winType and pageType, which accept any Number and
            // are narrowed to Long; an Integer ratio throws ClassCastException.
            model.ratio = (Double) map.get("ratio");
        }
        if(map.get("pageType") != null) {
            model.pageType = ((Number) map.get("pageType")).longValue();
        }
        return model;
    }
}
