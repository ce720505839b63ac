// Stand-in for the live SDK's public chat message.
package com.yy.mobile.sdkwrapper.yylive.chat;

public class ChatMessage extends TextChatInfo {
    private final String text;

    public ChatMessage(long uid, long topSid, long subSid, String reliabilityLevelType, String showType,
                       byte[][] datas, String text) {
        super(uid, topSid, subSid, reliabilityLevelType, showType, datas);
        this.text = text;
    }

    public String text() {
        return text;
    }
}
