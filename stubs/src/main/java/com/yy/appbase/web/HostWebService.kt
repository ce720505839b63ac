// Stand-in for the host app's web page service: records the pages it was asked to show.
package com.yy.appbase.web

class HostWebService : IWebService {
    /** Pages shown with settings. */
    val pages = mutableListOf<WebEnvSettings>()
    /** Pages shown by plain url. */
    val urls = mutableListOf<String>()

    override fun loadUrl(settings: WebEnvSettings) {
        pages.add(settings)
    }

    override fun loadUrl(url: String, title: String) {
        urls.add(url)
    }
}
