// Stand-in for the host app's web page settings.
package com.yy.appbase.web;

public class WebEnvSettings {
    public int mWebMode;
    public int mGravity;
    public int mWidth;
    public int mHeight;
    public boolean needRemoveBackWindow;
    public boolean webViewtransparent;
    public boolean isNeedTitle;
    public String backgroundColor;
    public boolean disablePullRefresh;
    public boolean showProgress;
    public String url;

    public static WebEnvSettings obtain() {
        return new WebEnvSettings();
    }
}
