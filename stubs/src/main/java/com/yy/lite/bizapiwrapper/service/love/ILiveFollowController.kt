// Stand-in for the host app's follow (subscribe to a compere) API.
package com.yy.lite.bizapiwrapper.service.love

import androidx.lifecycle.MutableLiveData

interface ILiveFollowController {
    interface IFollowStateChangeReceiver {
        fun onFollowChange(uid: Long, isFollow: Boolean)
    }

    /** The plug-in sets who hears of follow changes. */
    val followStateChangeReceiverLiveData: MutableLiveData<IFollowStateChangeReceiver?>

    /** Null when unknown. Blocking. */
    fun checkIsFollow(uid: Long): Boolean?

    /** Follows or unfollows; answers the new state, null on failure. Blocking. */
    fun updateFollowState(follow: Boolean, uid: Long): Boolean?
}
