// Stand-in for the host app's JS bridge: a page's call goes to the handlers of the registered
// factories until one answers.
package com.yy.appbase.service.js

import com.yy.webservice.js.handler.IJsCallBack

class HostJsService : IJsService {
    private val factories = mutableListOf<IJsApiHandlerFactory>()

    override fun registerJsApiHandlerFactory(factory: IJsApiHandlerFactory) {
        factories.add(factory)
    }

    /**
     * What a web page's `module.name(parameters, callback)` call does; null when no handler knows it.
     */
    fun invoke(module: String, name: String, parameters: String, callback: String, page: IJsCallBack): String? {
        for (factory in factories) {
            val result = factory.createJSApiHandler(page).invoke(module, name, parameters, callback)
            if (result != null) {
                return result
            }
        }
        return null
    }
}
