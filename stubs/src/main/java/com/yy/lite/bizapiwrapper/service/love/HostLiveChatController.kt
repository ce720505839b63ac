// Stand-in for the host app's room chat: LiveData the host sets, and a record of what it was
// asked to show.
package com.yy.lite.bizapiwrapper.service.love

import androidx.lifecycle.MutableLiveData
import com.yy.mobile.sdkwrapper.yylive.chat.ChatMessage

class HostLiveChatController : ILiveChatController {
    override val publicChatLiveData = MutableLiveData<ChatMessage?>()
    override val keyboardHeightLiveData = MutableLiveData<Int>()
    override val privateChatUnreadCountLiveData = MutableLiveData<Int>()
    /** "chatInput", "privateChat" in the order asked. */
    val shown = mutableListOf<String>()

    override fun showChatInput() {
        shown.add("chatInput")
    }

    override fun showPrivateChat() {
        shown.add("privateChat")
    }
}
