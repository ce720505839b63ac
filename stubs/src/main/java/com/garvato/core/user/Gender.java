// Stand-in for the host user SDK's gender.
package com.garvato.core.user;

public enum Gender {
    Female, Male, Unknown
}
