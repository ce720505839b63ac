/*
 * Carries a report event's id, label and optional string-to-string parameters, converting to and
 * from a map whose keys are event, label and map.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

/**
 * hiido报表上报数据结构
 */
public class HiidoReportEventInfo implements MapConvertible {
    //事件的id
    public String event;
    //发生事件的标签
    public String label;
    //可选参数，key-value结构
    public Map<String,String> map;

    public HiidoReportEventInfo(){};
    public HiidoReportEventInfo(
        String event,//事件的id
        String label,//发生事件的标签
        Map<String,String> map//可选参数，key-value结构
    ){
        this.event = event;
        this.label = label;
        this.map = map;
    }

    @Override
    public String toString() {
        return "HiidoReportEventInfo{"
                +"event:"+event+","
                +"label:"+label+","
                +"map:"+map+","
                +"}";
    }

    @Override
    public HashMap toMap() {
        // The local name map hides the field of the same name, so the field is reached as this.map
        // below.
        HashMap map = new HashMap();
        if(event != null){
            map.put("event", event);
        }
        if(label != null){
            map.put("label", label);
        }
        if(this.map != null){
            // The parameter map is stored by reference under key "map", nesting it inside the
            // outer map.
            map.put("map", this.map);
        }
        return map;
    }

    public static HiidoReportEventInfo fromMap(Map map) {
        HiidoReportEventInfo hiidoReportEventInfo = new HiidoReportEventInfo();
        if(map.get("event") != null){
            hiidoReportEventInfo.event = (String) map.get("event");
        }
        if(map.get("label") != null){
            hiidoReportEventInfo.label = (String) map.get("label");
        }
        if(map.get("map") != null){
            // Unchecked cast: entries are not converted, so non-String keys or values only fail
            // when later read as String.
            hiidoReportEventInfo.map = (Map<String,String>) map.get("map");
        }
        return hiidoReportEventInfo;
    }
}
