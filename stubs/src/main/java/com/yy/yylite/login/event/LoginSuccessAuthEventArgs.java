// Stand-in for the host app's login success event.
package com.yy.yylite.login.event;

public class LoginSuccessAuthEventArgs {
    private final long userId;

    public LoginSuccessAuthEventArgs(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }
}
