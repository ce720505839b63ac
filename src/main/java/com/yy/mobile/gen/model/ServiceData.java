/*
 * Bundles sid, subSid and appId with a raw byte payload and converts them to and from a map,
 * widening the numbers to long on the way in and passing the bytes through unchanged. Fields that
 * are null are left out of the map and stay null when read back.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class ServiceData implements MapConvertible {
    public Long sid;
    public Long subSid;
    public Long appId;
    public byte[] data;

    public ServiceData(){
    }

    public ServiceData(Long sid, Long subSid, Long appId, byte[] data) {
        this.sid = sid;
        this.subSid = subSid;
        this.appId = appId;
        this.data = data;
    }

    @Override
    public String toString() {
        // Concatenating the byte array prints its type and identity hash code, not its bytes.
        return "ServiceData{" +
            "sid:" + sid + "," +
            "subSid:" + subSid + "," +
            "appId:" + appId + "," +
            "data:" + data + "," +
        "}";
    }

    @Override
    public HashMap toMap() {
        HashMap ret = new HashMap();
        if (sid != null) {
            ret.put("sid", sid);
        }
        if (subSid != null) {
            ret.put("subSid", subSid);
        }
        if (appId != null) {
            ret.put("appId", appId);
        }
        if (data != null) {
            // The same array reference goes into the map, so writes to data after toMap change
            // what the map holds.
            ret.put("data", data);
        }
        return ret;
    }

    public static ServiceData fromMap(Map map) {
        ServiceData ret = new ServiceData();
        if (map.get("sid") != null) {
            ret.sid = ((Number) map.get("sid")).longValue();
        }
        if (map.get("subSid") != null) {
            ret.subSid = ((Number) map.get("subSid")).longValue();
        }
        if (map.get("appId") != null) {
            ret.appId = ((Number) map.get("appId")).longValue();
        }
        if (map.get("data") != null) {
            // The payload must already be a byte array; it is cast, not copied, so the object and
            // the map share it.
            ret.data = (byte[]) map.get("data");
        }
        return ret;
    }

}
