// Stand-in for the host user SDK's answer to a batch basic user info request.
package com.garvato.core.user;

import com.yy.appbase.user.UserInfo;

import java.util.List;

public class PatchBasicUserInfoResp {
    private final String context;
    private final RespError error;
    private final List<UserInfo> userInfoList;

    public PatchBasicUserInfoResp(String context, RespError error, List<UserInfo> userInfoList) {
        this.context = context;
        this.error = error;
        this.userInfoList = userInfoList;
    }

    /** The context string that the request returned. */
    public String getContext() {
        return context;
    }

    public RespError getError() {
        return error;
    }

    public List<UserInfo> getUserInfoList() {
        return userInfoList;
    }
}
