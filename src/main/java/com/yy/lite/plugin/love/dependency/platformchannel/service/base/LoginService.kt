/*
 * Declares the login contract a subclass must fill in: logged-in state, the current uid, ticket,
 * cookies and web token, and showing the login dialog. Only getServiceName has a default, a fixed
 * name that can be overridden.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 登录服务
 */
abstract class LoginService : ServiceBase() {
    /**
     * 获取服务名
     */
    open fun getServiceName(): String {
        return "LoginService"
    }

    /**
     * 判断是否处于登录状态
     * @return 用户是否已登录，true：已登录；false：未登录
     */
    abstract fun isLoggedIn(): Boolean

    /**
     * 获取当前登录用户的uid
     */
    abstract fun getUid(): Long

    /**
     * 获取当前登录用户的ticket
     */
    abstract fun getTicket(): String?

    /**
     * 获取当前登录用户的cookie
     */
    abstract fun getCookies(): String?

    /**
     * 获取Web端token
     */
    abstract fun getWebToken(): String?

    /**
     * 弹出登录框
     */
    abstract fun showLoginDialog()
}
