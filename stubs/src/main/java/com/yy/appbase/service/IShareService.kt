// Stand-in for the host app's share service API.
package com.yy.appbase.service

import com.yy.base.share.BasePlatformActionListener
import com.yy.base.share.ShareRequest

interface IShareService {
    fun share(request: ShareRequest, listener: BasePlatformActionListener?)
}
