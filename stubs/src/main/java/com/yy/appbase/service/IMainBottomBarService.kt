// Stand-in for the host app's main bottom bar service API.
package com.yy.appbase.service

interface IMainBottomBarService {
    fun selectTab(tab: IMainTabItem)
}
