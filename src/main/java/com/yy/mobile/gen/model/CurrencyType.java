package com.yy.mobile.gen.model;

/**
 * values() and ordinal() follow this order; append new constants at the end to keep existing
 * ordinals.
 */
public enum CurrencyType {
    //普通类型
    normal,
    //紫水晶
    purpleGem,
    //黄水晶
    yellowGem,
    //白水晶
    whiteGem,
    //YY币
    yyCoin,
    //红钻
    redDiamond;
}
