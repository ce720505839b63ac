/*
 * Checks that a BaseBiz showUserCard call from Flutter reaches the host's showUserCard with the
 * uid and the private chat flag, once the room is shown.
 */
package com.yy.lite.plugin.love.dependency.love.usercard

import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.model
import com.yy.lite.plugin.love.showRoom
import com.yy.mobile.gen.model.UserCardRoleType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCardFragmentTest {

    /** BaseBiz showUserCard reaches the host's showUserCard(uid, showPrivateChatBtn). */
    @Test
    fun flutterShowUserCardReachesHost() {
        // The room has to be shown first, since the user card business is registered by the room.
        showRoom()
        // The uid lies above the Int range, so it must arrive at the host as a Long; the role type
        // travels as its ordinal.
        callDart("com.yy.flutterchannel.BaseBiz", "showUserCard", model("UserCardRequest",
            "uid" to 5_000_000_001L, "roleType" to UserCardRoleType.guest.ordinal, "showPrivateChatBtn" to true)).value

        // The host records each user card as userCard:uid:showPrivateChatBtn, and the last entry
        // is this call's.
        assertEquals("userCard:5000000001:true", LoveHost.started().liveApi.shown.last())
    }
}
