/*
 * Builds the wallet list from the live API provider's balance data. queryWallets starts a
 * coroutine on the main dispatcher and fetches the balance on the default dispatcher. It then
 * turns the balance into two WalletInfo entries and invokes the callback back on the main
 * dispatcher.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.WalletService
import com.yy.mobile.gen.model.CurrencyType
import com.yy.mobile.gen.model.WalletInfo
import com.yy.yylite.pay.info.PayMoneyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletServiceImpl : WalletService() {
    companion object {
        private const val T = "RevenueServiceImpl"
    }

    override fun queryWallets(callback: WalletListener) {
        GlobalScope.launch(Dispatchers.Main) {
            // Yields null when the live service, its LiveData or the provider value is absent, and
            // both wallets then report 0.0.
            val moneyBalance = withContext(Dispatchers.Default) {
                val apiProvider =
                    LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value
                        ?: return@withContext null
                return@withContext apiProvider.getWallet()
            }
            val amount = moneyBalance?.amount ?: 0
            val balance = moneyBalance?.balance ?: 0
            // The balance is divided by 100.0, so a balance of 1250 becomes 12.5.
            val realYB = balance / 100.0
            var allRedDiamond = 0.0
            // Entries under keys 7, 8 and 9 of infos are concatenated and their amounts summed; a
            // missing key contributes nothing.
            arrayListOf<PayMoneyInfo>().apply {
                moneyBalance?.infos?.get(7)?.let {
                    this.addAll(it)
                }
                moneyBalance?.infos?.get(8)?.let {
                    this.addAll(it)
                }
                moneyBalance?.infos?.get(9)?.let {
                    this.addAll(it)
                }
            }.forEach {
                allRedDiamond += it.amount
            }

            // A negative sum is reported as 0.0 rather than passed on.
            if (allRedDiamond < 0) {
                allRedDiamond = 0.0
            }
            MLog.debug(T, "amount: ${moneyBalance?.amount}, balance:${moneyBalance?.balance}，" +
                    " realYB:$realYB, allRedDiamond:$allRedDiamond")

            moneyBalance?.infos?.entries?.forEach {
                MLog.debug(T, "entries: ${it.key}, entries:${it.value.firstOrNull()}")
            }

            val walletInfoList = mutableListOf<WalletInfo>().also {
                it.add(WalletInfo(CurrencyType.yyCoin, realYB))
                it.add(WalletInfo(CurrencyType.redDiamond, allRedDiamond))
            }
            callback.onWalletsLoaded(walletInfoList)
        }
    }
}
