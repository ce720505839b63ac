/*
 * Reports private-chat unread state as a hasUnread flag and an unreadCount, converted to and from
 * a map. The two fields are set independently and nothing here ties them together, so hasUnread
 * true with count 0 can be built or read.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

public class PrivateChatUnreadState implements MapConvertible {
    public Boolean hasUnread;

    public Long unreadCount;

    public PrivateChatUnreadState(){};
    public PrivateChatUnreadState(
            Boolean hasUnread,
            Long unreadCount
    ){
        this.hasUnread = hasUnread;
        this.unreadCount = unreadCount;
    }
    @Override
    public String toString() {
        return "PrivateChatUnreadState{"
                +"hasUnread:"+hasUnread+","
                +"unreadCount:"+unreadCount+","
                +"}";
    }
    @Override
    public HashMap toMap() {
        HashMap map = new HashMap();
        if(hasUnread != null){
            map.put("hasUnread", hasUnread);
        }
        if(unreadCount != null){
            map.put("unreadCount", unreadCount);
        }
        return map;
    }
    public static PrivateChatUnreadState fromMap(Map map) {
        PrivateChatUnreadState privateChatUnreadState = new PrivateChatUnreadState();
        if(map.get("hasUnread") != null){
            // The flag must arrive as a Boolean, while the count below may be any Number and is
            // stored as Long, so an Integer 5 becomes 5L.
            privateChatUnreadState.hasUnread = (Boolean)map.get("hasUnread");
        }
        if(map.get("unreadCount") != null){
            privateChatUnreadState.unreadCount = ((Number) map.get("unreadCount")).longValue();
        }
        return privateChatUnreadState;
    }
}
