// Stand-in for the host app's share platform that reports a share result.
package com.yy.base.share;

public class BasePlatform {
    private final String name;

    public BasePlatform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
