// Stand-in for the host app's navigation service API.
package com.yy.appbase.service

interface IBaseNavigationService {
    fun gotoBindPhoneWindow()
}
