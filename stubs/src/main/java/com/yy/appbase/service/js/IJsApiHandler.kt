// Stand-in for the host app's JS API handler.
package com.yy.appbase.service.js

interface IJsApiHandler {
    fun invoke(module: String, name: String, parameters: String, callback: String): String?
}
