/*
 * Holds a log tag and message string, converted to and from a map keyed tag and msg; null fields
 * are omitted when writing and missing keys leave fields null when reading.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class LoggerItem implements MapConvertible {
    public String tag;
    public String msg;

    public LoggerItem() {
    }

    public LoggerItem(
            String tag,
            String msg
    ) {
        this.tag = tag;
        this.msg = msg;

    }


    @Override
    public String toString() {
        return "LoggerItem{"
                + "tag:" + tag + ","
                + "msg:" + msg + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        // An item with only msg set yields a one-entry map.
        HashMap map = new HashMap();
        if (tag != null) {
            map.put("tag", tag);
        }
        if (msg != null) {
            map.put("msg", msg);
        }
        return map;
    }

    public static LoggerItem fromMap(Map map) {
        LoggerItem loggerItem = new LoggerItem();
        if (map.get("tag") != null) {
            // Values are cast, not converted with toString, so a numeric tag throws
            // ClassCastException.
            loggerItem.tag = (String) map.get("tag");
        }
        if (map.get("msg") != null) {
            loggerItem.msg = (String) map.get("msg");
        }
        return loggerItem;
    }
}
