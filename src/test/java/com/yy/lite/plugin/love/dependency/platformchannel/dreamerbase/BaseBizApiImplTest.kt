/*
 * Checks the BaseBiz methods that Flutter calls on the host: login and platform info, user queries
 * from cache or network, web pages, links and recharge, reports, statistics, keyboard height,
 * album and upload, and wallet balance. Each call goes through callDart and must answer without
 * error, except where the test reads the error code. Effects are read back from the example host's
 * recorders, such as login dialog counts, shown pages, statistic events and opened pages. The host
 * is shared, so the tests look at the last or newly added entries.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase

import android.os.Build
import com.yy.appbase.user.UserInfo
import com.yy.base.env.RuntimeContext
import com.yy.lite.bizapiwrapper.service.love.HostLiveChatController
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.lite.plugin.love.model
import com.yy.mobile.gen.model.CurrencyType
import com.yy.yylite.pay.info.MoneyBalance
import com.yy.yylite.pay.info.PayMoneyInfo
import com.yy.yylite.plugin.apis.HostStatisticApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseBizApiImplTest {
    private val host = LoveHost.started()

    @Test
    fun loginAndPlatformFromTheHost() {
        // Listening starts before the logout and login, so the auth change event is captured.
        val events = listenDart("com.yy.flutterchannel.BaseBizEvent")
        // Logging out first gives a known state, whatever an earlier test left.
        host.login.logout()
        assertEquals(false, call("isLogined"))
        // The count is read as a baseline, since the shared host keeps counting across tests.
        val dialogs = host.login.loginDialogCount
        call("showLoginDlg")
        assertEquals(dialogs + 1, host.login.loginDialogCount)
        // The uid is passed as an Int but getUid answers a Long.
        host.login.login(10001, "ticket", "cookie", "token")
        assertEquals(listOf(true, "ticket", "cookie", "token", 10001L),
            listOf("isLogined", "getTicket", "getCookies", "getWebToken", "getUid").map { call(it) })
        val platform = call("getPlatformInfo") as Map<*, *>
        // isRelease is the opposite of the debuggable flag, and device and os come from Build.
        assertEquals(listOf(!RuntimeContext.sIsDebuggable, Build.MODEL, Build.VERSION.RELEASE),
            listOf(platform["isRelease"], platform["device"], platform["os"]))

        // The auth event is posted asynchronously, so the test waits before comparing.
        awaitMain { events.isNotEmpty() }
        // distinct collapses repeated sends, so only the login's event with uid 10001 must appear.
        assertEquals(listOf(event("onAuthStatusChange", 10001L)), events.distinct())
    }

    @Test
    fun userInfoFromCacheOrNetworkWithBlanksAndErrors() {
        // The cached user is answered from the cache and the other one through the network lookup;
        // both answer the nickname under the key nickname.
        host.users.putCachedUser(UserInfo().apply { userId = 10001; nickName = "cached" })
        host.users.putUser(UserInfo().apply { userId = 20002; nickName = "net" })
        assertEquals("cached", (call("queryUserInfo", 10001) as Map<*, *>)["nickname"])
        assertEquals("net", (call("queryUserInfo", 20002) as Map<*, *>)["nickname"])
        assertEquals("-1", callDart(BIZ, "queryUserInfo", 0).code) // uid 0: no such user

        // Results are keyed by Long uid even though the uids were sent as Int.
        val users = call("batchQueryUserInfo", arrayListOf(20002, 30003)) as Map<*, *>
        assertEquals("net", (users[20002L] as Map<*, *>)["nickname"])
        assertEquals(mapOf("yyuid" to 30003L), users[30003L]) // blank for the missing uid
        // A batch in which no uid is found answers error code -1 rather than an empty map.
        assertEquals("-1", callDart(BIZ, "batchQueryUserInfo", arrayListOf(40004)).code)
    }

    @Test
    fun pagesLinksAndRechargeReachTheHost() {
        // Each call picks a presentation: winType 1 is full screen, winType 3 a window sized by
        // ratio, winType 0 a plain address, and pageType 1 an external browser.
        page(1, 0.0, 0, "https://full")
        page(3, 0.5, 0, "https://window")
        page(0, 0.0, 0, "https://plain")
        page(1, 0.0, 1, "https://browser")
        val width = host.app.resources.displayMetrics.widthPixels
        // Traced: full screen gives mode 0 and height -1; the window gives mode 1 and height width
        // / 2, so 160 when the width is 320 px.
        assertEquals(listOf("0 -1 https://full", "1 ${width / 2} https://window"), host.web.pages.takeLast(2).map { "${it.mWebMode} ${it.mHeight} ${it.url}" })
        // A plain page is opened as an address, not as a page record.
        assertEquals("https://plain", host.web.urls.last())
        assertEquals("链接错误或无浏览器", ShadowToast.getTextOfLatestToast()) // no browser here
        // openLink answers true for an address, and a null argument answers error -1.
        assertEquals(true, call("openLink", "https://link"))
        assertEquals("-1", callDart(BIZ, "openLink", null).code)

        host.liveApi.shown.clear()
        call("gotoRechargePage")
        call("gotoAmethystRecharge")
        // Both recharge methods open the same host recharge page.
        assertEquals(listOf("recharge", "recharge"), host.liveApi.shown)
        call("gotoBindPhoneNumberPage")
        assertEquals("bindPhone", host.navigation.openedPages.last())
        // These calls only need to answer without error, as value asserts.
        listOf("popCurrentPage", "closeAllPopupPage").forEach { call(it) }
        call("closePopupPage", "page")
    }

    @Test
    fun reportsKeyboardAndAlbumReachTheHost() {
        assertEquals(true, call("report", model("ReportUserModel", "type" to 0, "reporterUid" to 10001, "reportedUid" to 20002)))
        call("reportHiidoEvent", model("HiidoReportEventInfo", "event" to "e", "label" to "l", "map" to hashMapOf("k" to "v")))
        // The product id exceeds the Int range, so it must be kept as a Long.
        call("setHeartStatProdId", 3000000000L)
        assertEquals(HostStatisticApi.Event("e", "l", mapOf("k" to "v")), host.statistic.events.last())
        assertEquals(3000000000L, host.statistic.heartbeatProductId)
        (host.liveApi.chatController as HostLiveChatController).keyboardHeightLiveData.value = 640
        // The keyboard height is answered as a Double, read from the host's chat controller.
        assertEquals(640.0, call("getKeyboardHeight"))
        // With no album and no upload service behind them here, both calls answer empty lists.
        assertEquals(emptyList<Any>(), call("pickAlbumImage", 9))
        assertEquals(emptyList<Any>(), call("uploadToBs2Service", arrayListOf("/sdcard/a.png")))
    }

    @Test
    fun balanceIsUnpaidUntilTheHostSetsAWallet() {
        // Before the host sets a wallet, both currencies answer 0.0.
        assertEquals(listOf(wallet(CurrencyType.yyCoin, 0.0), wallet(CurrencyType.redDiamond, 0.0)), call("queryBalance"))
        host.liveApi.walletBalance = MoneyBalance(1, 250, mapOf(
            1 to listOf(PayMoneyInfo(100)), 2 to listOf(), 7 to listOf(PayMoneyInfo(3), PayMoneyInfo(1)), 8 to listOf(PayMoneyInfo(4)), 9 to listOf(PayMoneyInfo(5))))
        // The expected 2.5 equals 250 / 100, and 13.0 equals 3 + 1 + 4 + 5, the amounts listed
        // under keys 7, 8 and 9.
        assertEquals(listOf(wallet(CurrencyType.yyCoin, 2.5), wallet(CurrencyType.redDiamond, 13.0)), call("queryBalance"))
    }

    /**
     * Currency types travel as ordinals and balances as Double.
     */
    private fun wallet(type: CurrencyType, balance: Double) = mapOf("currencyType" to type.ordinal, "balance" to balance)

    /**
     * Reads value, so any error or notImplemented reply fails the test.
     */
    private fun call(method: String, args: Any? = null) = callDart(BIZ, method, args).value

    /**
     * The page model carries every field showWebPage reads, even when a test only varies one of
     * them.
     */
    private fun page(winType: Int, ratio: Double, pageType: Int, url: String) =
        call("showWebPage", model("WebPage", "url" to url, "winType" to winType, "ratio" to ratio, "pageType" to pageType))

    private companion object {
        const val BIZ = "com.yy.flutterchannel.BaseBiz"
    }
}
