/*
 * UserCardRequest stores the role by ordinal, so user, compere and guest are 0, 1 and 2 and their
 * order must not change.
 */
package com.yy.mobile.gen.model;

public enum UserCardRoleType {
    user, compere, guest,
}
