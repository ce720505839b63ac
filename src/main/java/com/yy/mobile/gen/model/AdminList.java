package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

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
        // The list instance itself goes into the map, not a copy, so later changes show through.
        if(this.admins != null){ map.put("admins", admins); }
        return map;
    }

    public static AdminList fromMap(final Map map) {
        AdminList ret = new AdminList();
        // Unchecked cast: elements are not checked or converted to Long.
        if(map.get("admins") != null){ ret.admins = (List<Long>)map.get("admins"); }
        return ret;
    }
}
