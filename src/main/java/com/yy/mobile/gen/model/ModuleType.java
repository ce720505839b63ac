/*
 * Lists four modules; ordinals run from love at 0 to myRoom at 3.
 */
package com.yy.mobile.gen.model;

public enum ModuleType {
    love,
    //PK
    pk,
    honey,
    //我的房间
    myRoom;
}
