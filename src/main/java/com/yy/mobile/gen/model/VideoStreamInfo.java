/*
 * Carries a VideoStreamState and a Long uid and converts them to and from a map. The state travels
 * as its enum ordinal, so toMap and fromMap stay in step only while the order of
 * VideoStreamState's constants is unchanged. Null fields are left out, and absent keys stay null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

/*
    视频流信息
 */
public class VideoStreamInfo implements MapConvertible {

    //状态
    public VideoStreamState state;

    //用户
    public Long uid;

    
    public VideoStreamInfo() { }

    public VideoStreamInfo(VideoStreamState state, Long uid) {
        this.state = state;
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "VideoStreamInfo{" + 
        "state:" + state + 
        ",uid:" + uid + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(state != null) {
            map.put("state", state.ordinal());
        }
        if(uid != null) {
            map.put("uid", uid);
        }
        return map;
    }

    public static VideoStreamInfo fromMap(final Map map) {
        VideoStreamInfo model = new VideoStreamInfo();
        if(map.get("state") != null) {
            // Expects an Integer ordinal within the range of values(); a Long, or an index past
            // the last constant, throws.
            int e = map.get("state") == null ? 0 : (int) map.get("state");
            model.state = VideoStreamState.values()[e];
        }
        if(map.get("uid") != null) {
            model.uid = ((Number) map.get("uid")).longValue();
        }
        return model;
    }
}
