package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 导航服务，用于打开页面、链接和弹窗
 */
abstract class NavigationService : ServiceBase() {
    /**
     * 打开房间在线用户列表
     */
    abstract fun showRoomUserListPage()

    /**
     * 打开网页
     */
    abstract fun showWebPage(url: String, winType: Int, ratio: Float, pageType: Int)

    /**
     * 打开紫水晶充值
     */
    abstract fun gotoAmethystRecharge()

    /**
     * 打开子频道列表
     */
    abstract fun showSubRoomListPage()

    /**
     * 打开链接
     * @param url
     */
    abstract fun openLink(url: String)

    /**
     * 打开底部更多面板
     */
    abstract fun showBottomMoreSheet()

    /**
     * 打开绑定手机页面
     */
    abstract fun gotoBindPhoneNumberPage()

    /**
     * 打开分享面板
     * @param avatarUrl
     */
    abstract fun showShareSheet(avatarUrl: String)
}
