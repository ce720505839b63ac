// Stand-in for the host app's follow API: an in-memory set of followed uids.
package com.yy.lite.bizapiwrapper.service.love

import androidx.lifecycle.MutableLiveData

class HostLiveFollowController : ILiveFollowController {
    override val followStateChangeReceiverLiveData = MutableLiveData<ILiveFollowController.IFollowStateChangeReceiver?>()
    val followed: MutableSet<Long> = java.util.Collections.synchronizedSet(mutableSetOf<Long>())

    override fun checkIsFollow(uid: Long): Boolean? = followed.contains(uid)

    override fun updateFollowState(follow: Boolean, uid: Long): Boolean? {
        if (follow) followed.add(uid) else followed.remove(uid)
        followStateChangeReceiverLiveData.value?.onFollowChange(uid, follow)
        return follow
    }
}
