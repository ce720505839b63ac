/*
 * Report maps carry this enum by ordinal, so user, publicChat and audio are 0, 1 and 2 and their
 * order must not change.
 */
package com.yy.mobile.gen.model;

public enum ReportType {
    user, publicChat, audio,
}
