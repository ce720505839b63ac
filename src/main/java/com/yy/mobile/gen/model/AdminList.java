/*
 * Wraps a list of Long admin ids and converts it to and from a map under the single key "admins".
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminList implements MapConvertible {
    public List<Long> admins;

    public AdminList() {
    }

    public AdminList(List<Long> admins) {
        this.admins = admins;
    }

    @Override
    public String toString() {
        return "AdminList{" +
                "admins:" + admins +
                ",}";
    }

    @Override
    public HashMap toMap() {
        final HashMap map = new HashMap();
        // The list reference itself is stored, so later changes to admins show through in the
        // returned map.
        if(this.admins != null){ map.put("admins", admins); }
        return map;
    }

    public static AdminList fromMap(final Map map) {
        AdminList ret = new AdminList();
        // Each element is read through Number.longValue, so Integer ids from Dart become Long.
        if(map.get("admins") != null){
            // fromMap builds a fresh ArrayList, so the source list is not kept; a null element
            // would throw NullPointerException on unboxing.
            ret.admins = new ArrayList<Long>();
            for (Object admin : (List) map.get("admins")) {
                ret.admins.add(((Number) admin).longValue());
            }
        }
        return ret;
    }
}
