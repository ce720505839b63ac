// Stand-in for the host app's logout event.
package com.yy.yylite.login.event;

public class LogoutAuthEventArgs {
    private final long userId;

    public LogoutAuthEventArgs(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "LogoutAuthEventArgs{userId=" + userId + "}";
    }
}
