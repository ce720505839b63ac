// Stand-in for the host app's room chat API.
package com.yy.lite.bizapiwrapper.service.love

import androidx.lifecycle.LiveData
import com.yy.mobile.sdkwrapper.yylive.chat.ChatMessage

interface ILiveChatController {
    /** Public chat messages of the room. */
    val publicChatLiveData: LiveData<ChatMessage?>

    /** Height in px of the soft keyboard of the host's chat input (0 when hidden). */
    val keyboardHeightLiveData: LiveData<Int>

    /** Number of unread private chat messages. */
    val privateChatUnreadCountLiveData: LiveData<Int>

    fun showChatInput()

    fun showPrivateChat()
}
