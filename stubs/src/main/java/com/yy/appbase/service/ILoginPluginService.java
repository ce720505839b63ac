// Stand-in for the host app's login service API.
package com.yy.appbase.service;

import androidx.lifecycle.LiveData;

import com.yy.yylite.login.event.KickoffAuthEventArgs;
import com.yy.yylite.login.event.LoginSuccessAuthEventArgs;
import com.yy.yylite.login.event.LogoutAuthEventArgs;

public interface ILoginPluginService {
    LiveData<LoginSuccessAuthEventArgs> getOnLoginSuccess();

    LiveData<LogoutAuthEventArgs> getOnLogout();

    LiveData<KickoffAuthEventArgs> getOnKickoff();

    boolean isLogined();

    void showLoginDialog();

    /** 0 while logged out. */
    long getCurrentLoginUid();

    String getTicket();

    String getCookie();

    String getWebToken();
}
