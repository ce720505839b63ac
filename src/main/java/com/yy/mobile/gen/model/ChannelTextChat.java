/*
 * Carries one public-channel text chat message and converts it to and from a string-keyed map.
 * toMap writes only non-null fields and fromMap reads the same six keys back, so
 * fromMap(x.toMap()) restores each field of x.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

/**
 * 频道公频文本聊天内容
 */

public class ChannelTextChat implements MapConvertible {
    //TopId
    public Long sid;
    //Sub Id
    public Long subSid;
    //用户uid
    public Long uid;
    //用户nick name
    public String nickname;
    //公聊信息
    public String text;
    //扩展信息
    public Map<Long,byte[]> extInfo;

    public ChannelTextChat(){};
    public ChannelTextChat(
            Long sid,//TopId
            Long subSid,//Sub Id
            Long uid,//用户uid
            String nickname,//用户nick name
            String text,//公聊信息
            Map<Long,byte[]> extInfo//扩展信息
    ){
        this.sid = sid;
        this.subSid = subSid;
        this.uid = uid;
        this.nickname = nickname;
        this.text = text;
        this.extInfo = extInfo;
    }

    @Override
    public String toString() {
        // Every field, including the last, is followed by a comma, so the text ends in ",}"; null
        // fields print as "null".
        return "ChannelTextChat{"
                +"sid:"+sid+","
                +"subSid:"+subSid+","
                +"uid:"+uid+","
                +"nickname:"+nickname+","
                +"text:"+text+","
                +"extInfo:"+extInfo+","
                +"}";
    }

    @Override
    public HashMap toMap() {
        // A null field adds no key rather than a null entry, so readers must treat a missing key
        // as unset.
        HashMap map = new HashMap();
        if(sid != null){
            map.put("sid", sid);
        }
        if(subSid != null){
            map.put("subSid", subSid);
        }
        if(uid != null){
            map.put("uid", uid);
        }
        if(nickname != null){
            map.put("nickname", nickname);
        }
        if(text != null){
            map.put("text", text);
        }
        if(extInfo != null){
            // The extInfo map itself is stored, not a copy, so later changes to it show through
            // the returned map.
            map.put("extInfo", extInfo);
        }
        return map;
    }

    public static ChannelTextChat fromMap(Map map) {
        ChannelTextChat channelTextChat = new ChannelTextChat();
        if(map.get("sid") != null){
            // Number.longValue takes Integer or Long alike; a Double such as 3.9 is truncated to
            // 3.
            channelTextChat.sid = ((Number) map.get("sid")).longValue();
        }
        if(map.get("subSid") != null){
            channelTextChat.subSid = ((Number) map.get("subSid")).longValue();
        }
        if(map.get("uid") != null){
            channelTextChat.uid = ((Number) map.get("uid")).longValue();
        }
        if(map.get("nickname") != null){
            channelTextChat.nickname = (String) map.get("nickname");
        }
        if(map.get("text") != null){
            channelTextChat.text = (String) map.get("text");
        }
        if(map.get("extInfo") != null){
            // Unchecked cast: entries keep the key and value types of the source map, unconverted.
            channelTextChat.extInfo = (Map<Long,byte[]>) map.get("extInfo");
        }
        return channelTextChat;
    }
}
