// Stand-in for the host app's room APIs lent to the plug-in.
package com.yy.lite.bizapiwrapper.service.love

import com.yy.base.share.SharePlatform
import com.yy.yylite.pay.info.MoneyBalance

interface ILiveApiProvider {
    val followController: ILiveFollowController?
    val chatController: ILiveChatController?

    fun showRecharge()

    /** Blocking; null when unknown. */
    fun getWallet(): MoneyBalance?

    fun showUserCard(uid: Long, showPrivateChatBtn: Boolean)

    /** Shows the share sheet; answers the platform the user picked, null when cancelled. */
    fun showShareDialog(): SharePlatform?

    fun showTopMoreSheet()

    fun showBottomMoreSheet()

    fun minimizeRoom()
}
