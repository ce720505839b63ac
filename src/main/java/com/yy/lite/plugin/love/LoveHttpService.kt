/*
 * Asks a backend endpoint whether a live channel is compatible with this app version.
 * requestLiveCompatible posts the local version name and the channel's sub and top ids. It then
 * reads a JSON body with code, message and data fields. getApiUrl picks the test or production
 * host through isUriTestEnvironment. runSafely wraps the parsing so any exception is logged and
 * the default answer is kept.
 */
package com.yy.lite.plugin.love

import android.text.TextUtils
import com.google.gson.JsonParser
import com.yy.appbase.service.HttpMethod
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.KLog
import com.yy.base.utils.VersionUtil
import com.yy.yylite.baseapi.live.LiveChannelInfo

object LoveHttpService {

    private fun getApiUrl(): String {
        return if (isUriTestEnvironment()) {
            "http://apptest.service.example/speed/jiaoyou/liveCompatible"
        } else {
            "http://app.service.example/speed/jiaoyou/liveCompatible"
        }
    }

    suspend fun requestLiveCompatible(info: LiveChannelInfo): Boolean {
        val requestParams: MutableMap<String, String> = HashMap()
        val localVer: VersionUtil.Ver = VersionUtil.getLocalVer(RuntimeContext.sApplicationContext)
        requestParams["appVersion"] = localVer.versionNameWithoutSnapshot
        requestParams["ssid"] = info.subSid.toString()
        requestParams["sid"] = info.topSid.toString()

        // Defaults to true, so a missing http service, a non-zero response code, an empty body, a
        // parse error or a non-zero JSON code all report compatible.
        var result = true
        val httpService = LovePluginServiceManager.httpService ?: return result

        val response = httpService.request(HttpMethod.POST,getApiUrl(),requestParams)
        if (response != null && response.code == 0) {
            //状态码为0  解析返回结果
            runSafely({
                val msg = response.response as? String

                KLog.i("LoveHttpService") { "getLiveCompatible response $msg" }

                if (!TextUtils.isEmpty(msg)) {
                    val jsonParser = JsonParser()
                    val jsonElement = jsonParser.parse(msg)
                    val rootObj = jsonElement.asJsonObject
                    // A missing or non-primitive code or message field throws, and runSafely
                    // catches it, so result stays true; for example
                    // {"code":0,"message":"","data":false} yields false.
                    val code = rootObj.getAsJsonPrimitive("code").asInt
                    val message = rootObj.getAsJsonPrimitive("message").asString
                    if (code == 0) {
                        result = rootObj.getAsJsonPrimitive("data").asBoolean
                    }
                }
            },{
                KLog.i("LoveHttpService") { "getLiveCompatible 接口参数解析异常,response=$response" }
            })

        }

        return result
    }

    /**
     * Only Exception subclasses are caught, and ex runs after the error has been logged.
     */
    private fun runSafely(function: () -> Unit, ex: () -> Unit) {
        try {
            function.invoke()
        } catch (e: Exception) {
            KLog.e("LoveHttpService", e) {
                "parse error"
            }
            ex.invoke()
        }
    }

}
