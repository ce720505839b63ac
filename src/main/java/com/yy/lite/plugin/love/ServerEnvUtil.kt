/*
 * Reports whether the host app's common info API says the test URL environment is active.
 */
package com.yy.lite.plugin.love

import com.yy.yylite.plugin.apis.CommonInfoApi

/**
 * 是否是测试环境
 *
 * @return false/true
 */
fun isUriTestEnvironment(): Boolean {
    if (((LovePluginServiceManager.pluginApis.get(CommonInfoApi::class.java)) as CommonInfoApi).isUriTest()) {
        return true
    }
    return false
}
