// Stand-in for the host user SDK's response error.
package com.garvato.core.user;

public class RespError {
    public final int code;

    public RespError(int code) {
        this.code = code;
    }
}
