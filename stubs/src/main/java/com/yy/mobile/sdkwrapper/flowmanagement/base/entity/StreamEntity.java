// Stand-in for the stream SDK's stream entity (the stream of one uid).
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

public class StreamEntity {
    public final long uid;

    public StreamEntity(long uid) {
        this.uid = uid;
    }
}
