/*
 * Pairs an image file path with an asset id and converts both to and from a map keyed by field
 * name, omitting nulls in either direction.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class AlbumImageAsset implements MapConvertible {
    public String imageFilePath;
    public String assetID;

    public AlbumImageAsset() {
    }

    public AlbumImageAsset(String imageFilePath, String assetID) {
        this.imageFilePath = imageFilePath;
        this.assetID = assetID;
    }

    @Override
    public String toString() {
        return "AlbumImageAsset{" +
                "imageFilePath:" + imageFilePath +
                ",assetID:" + assetID +
                ",}";
    }

    @Override
    public HashMap toMap() {
        // A new HashMap is built on each call; an object with both fields null yields an empty
        // map.
        final HashMap map = new HashMap();
        if(this.imageFilePath != null){ map.put("imageFilePath", imageFilePath); }
        if(this.assetID != null){ map.put("assetID", assetID); }
        return map;
    }

    public static AlbumImageAsset fromMap(final Map map) {
        AlbumImageAsset ret = new AlbumImageAsset();
        // Values are cast to String directly, so a non-String entry under either key throws
        // ClassCastException instead of being converted.
        if(map.get("imageFilePath") != null){ ret.imageFilePath = (String)map.get("imageFilePath"); }
        if(map.get("assetID") != null){ ret.assetID = (String)map.get("assetID"); }
        return ret;
    }
}
