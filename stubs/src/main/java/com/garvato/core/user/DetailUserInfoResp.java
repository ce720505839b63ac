// Stand-in for the host user SDK's answer to a detail user info request.
package com.garvato.core.user;

import com.yy.appbase.user.UserInfo;

public class DetailUserInfoResp {
    private final RespError error;
    private final UserInfo info;

    public DetailUserInfoResp(RespError error, UserInfo info) {
        this.error = error;
        this.info = info;
    }

    public RespError getError() {
        return error;
    }

    public UserInfo getInfo() {
        return info;
    }
}
