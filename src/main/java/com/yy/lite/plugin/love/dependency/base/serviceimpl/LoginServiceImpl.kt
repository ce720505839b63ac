/*
 * Bridges the host login service to the plugin's LoginService. onCreate subscribes with
 * observeForever to login-success, logout and kickoff LiveData, so the handlers are not tied to
 * any lifecycle and are never unregistered here. A login success is re-broadcast as an
 * AuthStatusEvent carrying the uid, while logout and kickoff are only logged. The getters forward
 * to the host and fall back to false, 0 or an empty string when the host service is missing.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.base.logger.KLog
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.LoginService
import com.yy.mobile.gen.BaseBizEvents
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.yylite.login.event.KickoffAuthEventArgs
import com.yy.yylite.login.event.LoginSuccessAuthEventArgs
import com.yy.yylite.login.event.LogoutAuthEventArgs

class LoginServiceImpl : LoginService() {

    /**
     * 登录成功监听
     */
    private val onLoginSuccessObserver = { event: Any ->
        when (event) {
            is LoginSuccessAuthEventArgs -> {
                val uid = event.getUserId()
                MLog.info(getServiceName(), "onLoginSucceed uid:" + uid)
                // Passes the logged-in uid to FlyEventBus subscribers as an auth status change.
                FlyEventBus.fire(
                    BaseBizEvents.AuthStatusEvent(uid)
                )
            }
        }
        Unit
    }

    /**
     * 退出登录监听
     */
    private val onLogoutObserver: (Any) -> Unit = { event: Any ->
        when (event) {
            is LogoutAuthEventArgs -> {
                MLog.info(getServiceName(), "onLogoutSucceed :${event}")
            }
        }
        Unit
    }

    /**
     * 强制登出监听
     */
    private val onKickoffObserver: (Any) -> Unit = { event: Any ->
        when (event) {
            is KickoffAuthEventArgs -> {
                MLog.info(getServiceName(), "kickOff :${event}")
            }
        }
        Unit
    }

    override fun onCreate() {
        super.onCreate()
        KLog.i(getServiceName()) { "onCreate" }
        // Each call wraps the handlers in new LiveDataObserver instances, so calling onCreate
        // twice registers them twice and each event is handled twice.
        LovePluginServiceManager.loginService?.getOnLoginSuccess()?.observeForever(
            LiveDataObserver(
                onLoginSuccessObserver
            )
        )
        LovePluginServiceManager.loginService?.getOnLogout()
            ?.observeForever(LiveDataObserver(onLogoutObserver))
        LovePluginServiceManager.loginService?.getOnKickoff()
            ?.observeForever(LiveDataObserver(onKickoffObserver))
    }

    /**
     * 登录状态
     */
    override fun isLoggedIn(): Boolean {
        // Reports not logged in when the host service is absent.
        return LovePluginServiceManager.loginService?.isLogined() ?: false
    }

    /**
     * 弹出登录框
     */
    override fun showLoginDialog() {
        LovePluginServiceManager.loginService?.showLoginDialog()
    }

    override fun getUid(): Long {
        // Returns 0 when the host service is absent.
        return LovePluginServiceManager.loginService?.getCurrentLoginUid() ?: 0L
    }

    override fun getTicket(): String? {
        // The elvis covers both a missing service and a null ticket, so despite the nullable type
        // this returns "" rather than null; the cookie and web token getters below behave the same
        // way.
        return LovePluginServiceManager.loginService?.getTicket() ?: ""
    }

    override fun getCookies(): String? {
        return LovePluginServiceManager.loginService?.getCookie() ?: ""
    }

    override fun getWebToken(): String? {
        return LovePluginServiceManager.loginService?.getWebToken() ?: ""
    }
}
