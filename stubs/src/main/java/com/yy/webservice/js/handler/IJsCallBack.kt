// Stand-in for the host web view's callback into a page's JavaScript.
package com.yy.webservice.js.handler

interface IJsCallBack {
    fun callback(callbackId: String, result: String?)
}
