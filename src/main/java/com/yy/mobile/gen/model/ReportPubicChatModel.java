/*
 * Adds a reported uid and a text field to the base report and converts all four fields to and from
 * one flat map.
 */
package com.yy.mobile.gen.model;

import java.util.HashMap;
import java.util.Map;

public class ReportPubicChatModel extends ReportBaseModel {
    public Long reportedUid;
    public String text;

    public ReportPubicChatModel(){
    }

    public ReportPubicChatModel(Long reportedUid, String text, ReportType type, Long reporterUid) {
        super(type, reporterUid);
        this.reportedUid = reportedUid;
        this.text = text;
    }

    @Override
    public String toString() {
        return super.toString() + "ReportPubicChatModel{" +
            "reportedUid:" + reportedUid + "," +
            "text:" + text + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        // Subclass keys are put after the base entries, so a subclass key named like a base key
        // would overwrite it; the keys used here do not overlap.
        HashMap ret = new HashMap(super.toMap());
        if (reportedUid != null) {
            ret.put("reportedUid", reportedUid);
        }
        if (text != null) {
            ret.put("text", text);
        }
        return ret;
    }

    public static ReportPubicChatModel fromMap(Map map) {
        ReportPubicChatModel ret = new ReportPubicChatModel();
        if (map.get("reportedUid") != null) {
            ret.reportedUid = ((Number) map.get("reportedUid")).longValue();
        }
        if (map.get("text") != null) {
            // The text is cast, not converted, so any non-String value under this key throws
            // ClassCastException.
            ret.text = (String) map.get("text");
        }
        // These two blocks mirror ReportBaseModel.fromMap and must change together with it if the
        // base gains a field.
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
