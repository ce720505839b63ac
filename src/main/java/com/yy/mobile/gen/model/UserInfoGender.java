package com.yy.mobile.gen.model;

/*
    性别
 */
public enum UserInfoGender {

    /**
     * Declaration order sets the ordinal used in maps: female 0, male 1, unknown 2.
     */
    female, //女

    male, //男

    unknown, //未知
}
