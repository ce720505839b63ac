/*
 * Records an admin uid and the uid of the user dragged onto the mic, with map conversion in both
 * directions. Null fields are left out by toMap, and fromMap leaves a field null when its key is
 * missing or null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class DraggedToMic implements MapConvertible {
    public Long adminUid;
    public Long beDragUid;

    public DraggedToMic() {
    }

    ;

    public DraggedToMic(
            Long adminUid,
            Long beDragUid
    ) {
        this.adminUid = adminUid;
        this.beDragUid = beDragUid;
    }

    @Override
    public String toString() {
        return "DraggedToMic{"
                + "adminUid:" + adminUid + ","
                + "beDragUid:" + beDragUid + ","
                + "}";
    }

    @Override
    public HashMap toMap() {
        HashMap map = new HashMap();
        if (adminUid != null) {
            map.put("adminUid", adminUid);
        }
        if (beDragUid != null) {
            map.put("beDragUid", beDragUid);
        }
        return map;
    }

    public static DraggedToMic fromMap(Map map) {
        DraggedToMic draggedToMic = new DraggedToMic();
        if (map.get("adminUid") != null) {
            // Both ids go through Number.longValue, so an Integer 1001 from the map is stored as
            // Long 1001L.
            draggedToMic.adminUid = ((Number) map.get("adminUid")).longValue();
        }
        if (map.get("beDragUid") != null) {
            draggedToMic.beDragUid = ((Number) map.get("beDragUid")).longValue();
        }
        return draggedToMic;
    }

}
