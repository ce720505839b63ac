/*
 * Extends the base report with the uid being reported, merging its one key into the base map and
 * reading all three keys back.
 */
package com.yy.mobile.gen.model;

import java.util.HashMap;
import java.util.Map;

public class ReportUserModel extends ReportBaseModel {
    public Long reportedUid;

    public ReportUserModel(){
    }

    public ReportUserModel(Long reportedUid, ReportType type, Long reporterUid) {
        super(type, reporterUid);
        this.reportedUid = reportedUid;
    }

    @Override
    public String toString() {
        return super.toString() + "ReportUserModel{" +
            "reportedUid:" + reportedUid + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        // Copying the base map first means the result holds type, reporterUid and reportedUid,
        // each only when it is non-null.
        HashMap ret = new HashMap(super.toMap());
        if (reportedUid != null) {
            ret.put("reportedUid", reportedUid);
        }
        return ret;
    }

    /**
     * Keys are read independently: a map holding only reportedUid yields an object whose type and
     * reporterUid stay null.
     */
    public static ReportUserModel fromMap(Map map) {
        ReportUserModel ret = new ReportUserModel();
        if (map.get("reportedUid") != null) {
            ret.reportedUid = ((Number) map.get("reportedUid")).longValue();
        }
        if (map.get("type") != null) {
            int index = map.get("type") != null ? (int) map.get("type") : 0;
            ret.type = ReportType.values()[index];
        }
        if (map.get("reporterUid") != null) {
            ret.reporterUid = ((Number) map.get("reporterUid")).longValue();
        }
        return ret;
    }

}
