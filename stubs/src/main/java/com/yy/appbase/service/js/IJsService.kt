// Stand-in for the host app's JS bridge service API.
package com.yy.appbase.service.js

interface IJsService {
    fun registerJsApiHandlerFactory(factory: IJsApiHandlerFactory)
}
