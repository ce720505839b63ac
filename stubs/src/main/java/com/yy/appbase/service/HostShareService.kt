// Stand-in for the host app's share service: records the share requests it was given and reports
// each one completed on the request's platform.
package com.yy.appbase.service

import com.yy.base.share.BasePlatform
import com.yy.base.share.BasePlatformActionListener
import com.yy.base.share.ShareRequest

class HostShareService : IShareService {
    val requests: MutableList<ShareRequest> = java.util.Collections.synchronizedList(mutableListOf<ShareRequest>())

    override fun share(request: ShareRequest, listener: BasePlatformActionListener?) {
        requests.add(request)
        listener?.onComplete(BasePlatform(request.plateform?.name), 0, HashMap())
    }
}
