// Stand-in for the host app's navigation service: records the pages it was asked to open.
package com.yy.appbase.service

class HostNavigationService : IBaseNavigationService {
    val openedPages = mutableListOf<String>()

    override fun gotoBindPhoneWindow() {
        openedPages.add("bindPhone")
    }
}
