package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 房间通用服务
 */
abstract class CommonService : ServiceBase() {
    /**
     * 最小化房间
     */
    abstract fun roomMinimize()

    /**
     * 打开顶部更多面板
     */
    abstract fun showTopMoreSheet()

    /**
     * 更新主持人
     * @param uid 主持人uid
     * @param avatarUrl 主持人头像
     */
    abstract fun updateCompere(uid: Long, avatarUrl: String)

    /**
     * 获取键盘高度
     */
    abstract fun getKeyboardHeight(): Double
}
