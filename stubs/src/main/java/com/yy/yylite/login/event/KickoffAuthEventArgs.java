// Stand-in for the host app's forced logout (kick-off) event.
package com.yy.yylite.login.event;

public class KickoffAuthEventArgs {
    private final long userId;

    public KickoffAuthEventArgs(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "KickoffAuthEventArgs{userId=" + userId + "}";
    }
}
