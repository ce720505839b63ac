// Stand-in for the host app's room APIs: an unpaid wallet unless the host sets one, the platform
// the user would pick in the share sheet, and a record of what it was asked to show.
package com.yy.lite.bizapiwrapper.service.love

import com.yy.base.share.SharePlatform
import com.yy.yylite.pay.info.MoneyBalance

class HostLiveApiProvider(
    override val followController: ILiveFollowController? = HostLiveFollowController(),
    override val chatController: ILiveChatController? = HostLiveChatController()
) : ILiveApiProvider {
    @Volatile
    var walletBalance: MoneyBalance = MoneyBalance()
    var sharePlatform: SharePlatform? = null
    /** What was shown, e.g. "recharge", "userCard:<uid>:<showPrivateChatBtn>", "shareSheet". */
    val shown: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf<String>())

    override fun showRecharge() {
        shown.add("recharge")
    }

    override fun getWallet(): MoneyBalance? = walletBalance

    override fun showUserCard(uid: Long, showPrivateChatBtn: Boolean) {
        shown.add("userCard:$uid:$showPrivateChatBtn")
    }

    override fun showShareDialog(): SharePlatform? {
        shown.add("shareSheet")
        return sharePlatform
    }

    override fun showTopMoreSheet() {
        shown.add("topMoreSheet")
    }

    override fun showBottomMoreSheet() {
        shown.add("bottomMoreSheet")
    }

    override fun minimizeRoom() {
        shown.add("minimize")
    }
}
