// Stand-in for the host app's web page service API.
package com.yy.appbase.web

interface IWebService {
    fun loadUrl(settings: WebEnvSettings)
    fun loadUrl(url: String, title: String)
}
