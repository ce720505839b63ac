// Stand-in for the host app's login service: starts logged out; the host or a test logs a user in.
package com.yy.appbase.service;

import androidx.lifecycle.MutableLiveData;

import com.yy.yylite.login.event.KickoffAuthEventArgs;
import com.yy.yylite.login.event.LoginSuccessAuthEventArgs;
import com.yy.yylite.login.event.LogoutAuthEventArgs;

/** Events are set on the LiveData, so login and logout run on the main thread. */
public class HostLoginPluginService implements ILoginPluginService {
    private final MutableLiveData<LoginSuccessAuthEventArgs> onLoginSuccess = new MutableLiveData<>();
    private final MutableLiveData<LogoutAuthEventArgs> onLogout = new MutableLiveData<>();
    private final MutableLiveData<KickoffAuthEventArgs> onKickoff = new MutableLiveData<>();
    private long uid;
    private String ticket = "";
    private String cookie = "";
    private String webToken = "";
    private int loginDialogCount;

    public void login(long uid, String ticket, String cookie, String webToken) {
        this.uid = uid;
        this.ticket = ticket;
        this.cookie = cookie;
        this.webToken = webToken;
        onLoginSuccess.setValue(new LoginSuccessAuthEventArgs(uid));
    }

    public void logout() {
        long old = uid;
        clear();
        onLogout.setValue(new LogoutAuthEventArgs(old));
    }

    private void clear() {
        uid = 0;
        ticket = "";
        cookie = "";
        webToken = "";
    }

    /** How many times the login dialog was asked for. */
    public int getLoginDialogCount() {
        return loginDialogCount;
    }

    @Override
    public MutableLiveData<LoginSuccessAuthEventArgs> getOnLoginSuccess() {
        return onLoginSuccess;
    }

    @Override
    public MutableLiveData<LogoutAuthEventArgs> getOnLogout() {
        return onLogout;
    }

    @Override
    public MutableLiveData<KickoffAuthEventArgs> getOnKickoff() {
        return onKickoff;
    }

    @Override
    public boolean isLogined() {
        return uid != 0;
    }

    @Override
    public void showLoginDialog() {
        loginDialogCount++;
    }

    @Override
    public long getCurrentLoginUid() {
        return uid;
    }

    @Override
    public String getTicket() {
        return ticket;
    }

    @Override
    public String getCookie() {
        return cookie;
    }

    @Override
    public String getWebToken() {
        return webToken;
    }
}
