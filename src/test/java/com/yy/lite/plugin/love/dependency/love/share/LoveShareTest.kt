/*
 * Checks the share sheet flow from Flutter to the host's share API. The share helper shows the
 * room, sets the host's channel info and platform, reports a compere through BaseRoom
 * updateCompere, then calls BaseBiz showShareSheet with an avatar and waits for the host to record
 * a new request. The request must carry the platform, a page address built from the compere uid
 * and the room id, a fixed text and an image. A blank avatar falls back to the channel logo, or to
 * an empty string when there is no channel.
 */
package com.yy.lite.plugin.love.dependency.love.share

import androidx.fragment.app.FragmentActivity
import com.yy.base.share.SharePlatform
import com.yy.base.share.ShareRequest
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.captureStdout
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.model
import com.yy.lite.plugin.love.showRoom
import com.yy.yylite.baseapi.live.LiveChannelInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoveShareTest {

    /**
     * The host is shared across tests, so its recorded share requests accumulate.
     */
    private val host = LoveHost.started()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun leaveRoom() {
        activity.destroy()
    }

    /** The room shown, the compere reported through BaseRoom, then BaseBiz showShareSheet with the avatar: the host's request. */
    private fun share(avatarUrl: String, channel: LiveChannelInfo? = LiveChannelInfo(subSid = 7, topASid = 3456, channelLogo = "http://logo.example/c.png")): ShareRequest {
        showRoom(activity)
        host.channel.setCurrentChannelInfo(channel)
        host.liveApi.sharePlatform = SharePlatform.Wechat
        // The compere uid sent here, 42, is what the share address carries.
        callDart("com.yy.flutterchannel.BaseRoom", "updateCompere", model("CompereInfo", "uid" to 42, "avatarUrl" to "http://media.cdn.example/compere.jpg")).value
        // Requests from earlier calls are still recorded, so the wait below compares against this
        // count.
        val before = host.share.requests.size
        callDart("com.yy.flutterchannel.BaseBiz", "showShareSheet", avatarUrl).value
        // The request is sent asynchronously, so the test waits on the main looper until it is
        // recorded.
        awaitMain { host.share.requests.size > before }
        return host.share.requests.last()
    }

    /** The request carries the platform picked, the room id, the compere uid and avatar; the outcome is logged. */
    @Test
    fun shareSheetSendsRequestWithCompere() {
        lateinit var request: ShareRequest
        // The block receives the live buffer, so it can wait for the outcome line while still
        // capturing.
        captureStdout { out ->
            request = share("http://media.cdn.example/a.jpg")
            // The outcome is logged after the request is made, so the test waits for that debug
            // line to appear.
            awaitMain { "D/LoveShareApi: shrChl: 2" in out.toString() }
        }

        assertEquals(SharePlatform.Wechat, request.plateform)
        // The address combines uid 42 from updateCompere and room id 3456 from the channel's
        // topASid.
        assertEquals("http://share.example/cg_sharepage/#/room?uid=42&roomId=3456", request.url)
        assertEquals("快来房间[3456]牵手你最喜欢的主播吧", request.text)
        // The given avatar keeps its address with a fixed image parameter suffix appended.
        assertEquals("http://media.cdn.example/a.jpg?imageview/4/0/w/60/h/60/blur/1", request.imageUrl)
    }

    @Test
    fun shareWithoutImageFallsBackToChannelLogo() {
        // An empty avatar falls back to the channel's logo.
        assertEquals("http://logo.example/c.png", share("").imageUrl)
    }

    @Test
    fun shareWithoutImageOrChannelHasNoImage() {
        // With neither an avatar nor channel info, the image is the empty string, not null.
        assertEquals("", share("", null).imageUrl)
    }
}
