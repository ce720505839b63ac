package com.yy.mobile.gen.model;

/**
 * values() and ordinal() follow this order; append new constants at the end to keep existing
 * ordinals.
 */
public enum NetType {
    /** 无网络连接 */
    None,
    /** 2g连接 */
    GPRS,
    /** 3g连接 */
    ThereG,
    /** 4g连接 */
    ForeG,
    /** 5g连接 */
    FiveG;
}
