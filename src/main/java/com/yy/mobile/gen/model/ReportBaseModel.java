/*
 * Holds the fields the report subclasses share, a report type and the reporter's uid, and converts
 * them to and from a map that each subclass copies and extends.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ReportBaseModel implements MapConvertible {
    public ReportType type;
    public Long reporterUid;

    public ReportBaseModel(){
    }

    public ReportBaseModel(ReportType type, Long reporterUid) {
        this.type = type;
        this.reporterUid = reporterUid;
    }

    @Override
    public String toString() {
        return "ReportBaseModel{" +
            "type:" + type + "," +
            "reporterUid:" + reporterUid + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (type != null) {
            // The type goes out as its ordinal, so audio becomes 2 and user becomes 0.
            ret.put("type", type.ordinal());
        }
        if (reporterUid != null) {
            ret.put("reporterUid", reporterUid);
        }
        return ret;
    }

    public static ReportBaseModel fromMap(Map map) {
        ReportBaseModel ret = new ReportBaseModel();
        if (map.get("type") != null) {
            // The value must be an Integer for the unboxing cast, and between 0 and 2 to index
            // ReportType.values().
            int index = map.get("type") != null ? (int) map.get("type") : 0;
            ret.type = ReportType.values()[index];
        }
        if (map.get("reporterUid") != null) {
            ret.reporterUid = ((Number) map.get("reporterUid")).longValue();
        }
        return ret;
    }

}
