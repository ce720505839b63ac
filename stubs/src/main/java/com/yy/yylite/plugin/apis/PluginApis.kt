// Stand-in for the host app's table of APIs it lends to plug-ins, by API type.
package com.yy.yylite.plugin.apis

class PluginApis {
    private val apis = HashMap<Class<*>, Any>()

    fun <T : Any> register(type: Class<T>, api: T) {
        apis[type] = api
    }

    fun get(type: Class<*>): Any? = apis[type]
}
