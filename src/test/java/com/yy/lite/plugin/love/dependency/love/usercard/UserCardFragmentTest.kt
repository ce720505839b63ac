package com.yy.lite.plugin.love.dependency.love.usercard

import com.yy.lite.plugin.love.dependency.love.callFromDart
import com.yy.lite.plugin.love.dependency.love.showRoom
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.mobile.gen.model.UserCardRoleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCardFragmentTest {

    /** Job 8: BaseBiz showUserCard reaches the host's showUserCard(uid, showPrivateChatBtn). */
    @Test
    fun flutterShowUserCardReachesHost() {
        showRoom()
        callFromDart("com.yy.flutterchannel.BaseBiz", "showUserCard", hashMapOf("flyConcreteType" to "UserCardRequest",
            "uid" to 5_000_000_001L, "roleType" to UserCardRoleType.guest.ordinal, "showPrivateChatBtn" to true))
        LoveHost.idle()

        assertEquals("userCard:5000000001:true", LoveHost.started().liveApi.shown.last())
    }
}
