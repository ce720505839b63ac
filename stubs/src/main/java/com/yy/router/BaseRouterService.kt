// Stand-in for the host app's service router: a path -> service map plus the base services the host sets.
package com.yy.router

import com.yy.appbase.service.IBaseNavigationService
import com.yy.appbase.service.IShareService
import com.yy.appbase.service.IUserService
import com.yy.appbase.web.IWebService

open class BaseRouterService {
    private val services = HashMap<String, Any>()

    var navigationServiceInBase: IBaseNavigationService? = null
    var userService: IUserService? = null
    var shareService: IShareService? = null
    var webService: IWebService? = null

    /** Called by the host to make a service reachable under its path. */
    fun register(path: String, service: Any) {
        services[path] = service
    }

    fun getService(path: String): Any? = services[path]
}
