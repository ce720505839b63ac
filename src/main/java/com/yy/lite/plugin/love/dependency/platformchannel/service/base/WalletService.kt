package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase
import com.yy.mobile.gen.model.WalletInfo

/**
 * wallet服务
 */
abstract class WalletService : ServiceBase() {
    /**
     * Wallet接口回调
     */
    interface WalletListener {
        /**
         * 获取到钱包列表回调
         * @param walletInfo WalletInfo list
         */
        fun onWalletsLoaded(walletInfo: List<WalletInfo>?)
    }

    /**
     * 获取Wallet数据
     * @param callback WalletListener
     */
    abstract fun queryWallets(callback: WalletListener)
}
