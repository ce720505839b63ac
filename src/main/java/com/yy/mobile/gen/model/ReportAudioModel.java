/*
 * Extends the base report with sid and subSid, reusing the base map entries for type and
 * reporterUid and adding its own two keys.
 */
package com.yy.mobile.gen.model;

import java.util.HashMap;
import java.util.Map;

public class ReportAudioModel extends ReportBaseModel {
    public Long sid;
    public Long subSid;

    public ReportAudioModel(){
    }

    public ReportAudioModel(Long sid, Long subSid, ReportType type, Long reporterUid) {
        super(type, reporterUid);
        this.sid = sid;
        this.subSid = subSid;
    }

    @Override
    public String toString() {
        // The base string comes first, giving for example
        // ReportBaseModel{type:audio,reporterUid:7,}ReportAudioModel{sid:1,subSid:2,}.
        return super.toString() + "ReportAudioModel{" +
            "sid:" + sid + "," +
            "subSid:" + subSid + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        // Starting from a copy of the base map keeps type encoded as an ordinal, exactly as the
        // base class writes it.
        HashMap ret = new HashMap(super.toMap());
        if (sid != null) {
            ret.put("sid", sid);
        }
        if (subSid != null) {
            ret.put("subSid", subSid);
        }
        return ret;
    }

    /**
     * Base fields are decoded here directly rather than through ReportBaseModel.fromMap, so a new
     * base field must be added to this method too.
     */
    public static ReportAudioModel fromMap(Map map) {
        ReportAudioModel ret = new ReportAudioModel();
        if (map.get("sid") != null) {
            ret.sid = ((Number) map.get("sid")).longValue();
        }
        if (map.get("subSid") != null) {
            ret.subSid = ((Number) map.get("subSid")).longValue();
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
