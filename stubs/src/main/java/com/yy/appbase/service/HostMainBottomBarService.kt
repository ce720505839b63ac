// Stand-in for the host app's main bottom bar: keeps the selected tab.
package com.yy.appbase.service

class HostMainBottomBarService : IMainBottomBarService {
    var selectedTab: IMainTabItem? = null
        private set

    override fun selectTab(tab: IMainTabItem) {
        selectedTab = tab
    }
}
