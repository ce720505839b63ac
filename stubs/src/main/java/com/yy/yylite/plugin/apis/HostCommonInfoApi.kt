// Stand-in for the host app's common environment info: production unless the host sets test.
package com.yy.yylite.plugin.apis

class HostCommonInfoApi(var uriTest: Boolean = false) : CommonInfoApi {
    override fun isUriTest(): Boolean = uriTest
}
