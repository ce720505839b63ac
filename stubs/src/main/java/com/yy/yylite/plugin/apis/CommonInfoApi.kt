// Stand-in for the host app's common environment info API.
package com.yy.yylite.plugin.apis

interface CommonInfoApi {
    /** Whether the app talks to the test servers. */
    fun isUriTest(): Boolean
}
