/*
 * Exposes a JS API handler to web pages. registerJs gives the web JS service a factory. Each time
 * the service asks that factory for a handler, a new LoveJsMethod is built around the supplied
 * callback and stored in loveJsMethod, replacing any earlier one. LoveJsMethod answers invoke
 * calls by module and name. Only module "data" with name "getCompereUid" is handled: it sends the
 * compere uid back through the callback and returns "1". Every other call returns null.
 */
package com.yy.lite.plugin.love.dependency.love.web

import com.yy.appbase.service.js.IJsApiHandler
import com.yy.appbase.service.js.IJsApiHandlerFactory
import com.yy.appbase.service.js.IJsService
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.webservice.js.handler.IJsCallBack
import java.lang.ref.WeakReference
import tv.athena.util.ValueSerializer

/**
 * JS方法调用配置类
 */
class WebJsModuleConfiguration {

    /**
     * Love JS调用类
     */
    private var loveJsMethod: LoveJsMethod? = null

    /**
     * Each call registers a new factory object with the service.
     */
    fun registerJs() {
        LoggerFacade.logDebug(TAG, "registerJs")
        // When webJsService is null, nothing is registered and no error is raised.
        LovePluginServiceManager.webJsService
            ?.registerJsApiHandlerFactory(object : IJsApiHandlerFactory {
                override fun createJSApiHandler(callBack: IJsCallBack):
                        IJsApiHandler {

                    // This overwrites the field, so only the most recently created handler stays
                    // referenced from here.
                    loveJsMethod = LoveJsMethod(callBack)
                    // The cast always succeeds, because LoveJsMethod implements IJsApiHandler.
                    return loveJsMethod as IJsApiHandler
                }
            })
    }

    fun unRegisterJs() {
        LoggerFacade.logDebug(TAG, "unRegisterJs")
    }

    class LoveJsMethod(callBack: IJsCallBack) : IJsApiHandler {
        /**
         * The callback is held weakly, so this handler does not keep it alive. Once it is
         * collected, callBack returns null.
         */
        private val callBackRef: WeakReference<IJsCallBack>

        private val callBack: IJsCallBack?
            get() {
                // The reference is read on every access, so a callback collected between two
                // invoke calls yields null on the later one.
                val jsCallBack = callBackRef.get()
                if (jsCallBack != null) {
                    LoggerFacade.logDebug(TAG, "js callback is $jsCallBack")
                }
                return jsCallBack
            }

        init {
            callBackRef = WeakReference<IJsCallBack>(callBack)
        }

        override fun invoke(
            module: String,
            name: String,
            parameters: String,
            callback: String
        ): String? {
            // Dispatch uses an exact string match, first on module and then on name.
            when (module) {

                /**
                 * module是data固定的。
                 */
                "data"
                -> when (name) {

                    /**
                     * 获得当前主播的UID
                     */
                    "getCompereUid" -> {
                        LoggerFacade.logDebug(TAG, "invoke getCompereUid")
                        //callback是回调给h5的关联字段
                        val compereUid =
                            ServiceChannelHolder.getService().getService(UserInfoService::class.java)?.compereUid
                                ?: ""
                        LoggerFacade.logDebug(TAG, "invoke getCompereUid :$compereUid")
                        // callback is the id the page passed in. compereUid is an empty string when
                        // UserInfoService or its compere uid is missing. "1" is returned even when the
                        // weak callback is gone and nothing is sent.
                        callBack?.callback(callback, ValueSerializer.serialize(compereUid))
                        return "1"
                    }
                    else -> {}
                }
            }
            // This is reached for any module other than "data" and for any "data" name other than
            // getCompereUid.
            return null
        }
    }
    companion object {
        /**
         * Declared in the companion object so that the outer class and the nested LoveJsMethod
         * share this tag.
         */
        private const val TAG = "WebJsModuleConfiguration"
    }
}
