// Stand-in for the host app's JS API handler factory.
package com.yy.appbase.service.js

import com.yy.webservice.js.handler.IJsCallBack

interface IJsApiHandlerFactory {
    fun createJSApiHandler(callBack: IJsCallBack): IJsApiHandler
}
