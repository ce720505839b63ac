/*
 * Holds a user's noble level and type alongside the uid as nullable Longs, converted to and from a
 * map by toMap and fromMap. Each field maps to a key of the same name; null fields are skipped on
 * write and missing keys leave fields null on read.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

/**
 * 贵族信息
 */
public class NobleInfo implements MapConvertible {
    //uid
    public Long uid;
    //贵族等级
    public Long level;
    //贵族类型
    public Long nobleType;

    public NobleInfo() {
    }

    ;

    public NobleInfo(
            Long uid,//uid
            Long level,//贵族等级
            Long nobleType//贵族类型
    ) {
        this.uid = uid;
        this.level = level;
        this.nobleType = nobleType;
    }

    @Override
    public String toString() {
        return "NobleInfo{"
                + "uid:" + uid + ","
                + "level:" + level + ","
                + "nobleType:" + nobleType + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        // For uid 42 and level 3 with nobleType null, the map is {uid=42, level=3} with no
        // nobleType key.
        HashMap map = new HashMap();
        if (uid != null) {
            map.put("uid", uid);
        }
        if (level != null) {
            map.put("level", level);
        }
        if (nobleType != null) {
            map.put("nobleType", nobleType);
        }
        return map;
    }

    public static NobleInfo fromMap(Map map) {
        NobleInfo nobleInfo = new NobleInfo();
        if (map.get("uid") != null) {
            nobleInfo.uid = ((Number) map.get("uid")).longValue();
        }
        if (map.get("level") != null) {
            // A level sent as a Double such as 3.0 is accepted and stored as 3L.
            nobleInfo.level = ((Number) map.get("level")).longValue();
        }
        if (map.get("nobleType") != null) {
            nobleInfo.nobleType = ((Number) map.get("nobleType")).longValue();
        }
        return nobleInfo;
    }
}
