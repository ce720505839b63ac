// Stand-in for the live SDK's public text chat info.
package com.yy.mobile.sdkwrapper.yylive.chat;

public class TextChatInfo {
    private final long uid;
    private final long topSid;
    private final long subSid;
    private final String reliabilityLevelType;
    private final String showType;
    private final byte[][] datas;

    public TextChatInfo(long uid, long topSid, long subSid, String reliabilityLevelType, String showType,
                        byte[][] datas) {
        this.uid = uid;
        this.topSid = topSid;
        this.subSid = subSid;
        this.reliabilityLevelType = reliabilityLevelType;
        this.showType = showType;
        this.datas = datas;
    }

    public long uid() {
        return uid;
    }

    public long topSid() {
        return topSid;
    }

    public long subSid() {
        return subSid;
    }

    public String reliabilityLevelType() {
        return reliabilityLevelType;
    }

    public String showType() {
        return showType;
    }

    public byte[][] datas() {
        return datas;
    }
}
