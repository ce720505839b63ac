/*
 * Holds the three error fields as public, mutable values. toString prints them on one line for
 * logs: FlyError("1", "x", null) prints FlyError{code:1,message:x,details:null,}.
 */
package com.yy.mobile.gen.base;

/**
 * An error answer for Flutter. FlyResultReply hands code, message and details to Result.error
 * unchanged.
 */
public class FlyError {
    public String code;
    public String message;
    public Object details;

    public FlyError(String code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public String toString() {
        return "FlyError{" +
            "code:" + code + "," +
            "message:" + message + "," +
            "details:" + details + "," +
        "}";
    }
}
