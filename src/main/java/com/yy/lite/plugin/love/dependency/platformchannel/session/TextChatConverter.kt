/*
 * Converts an SDK TextChatInfo into the channel model ChannelTextChat. It copies the ids, uid and
 * type fields, and it turns the datas array into a map keyed by array index.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.mobile.gen.model.ChannelTextChat
import com.yy.mobile.sdkwrapper.yylive.chat.TextChatInfo

fun TextChatInfo.toChannelTextChat(): ChannelTextChat {
    val datasMap = LinkedHashMap<Long,ByteArray>()
    if(datas()!=null && datas().isNotEmpty()){
       for(i in 0 until datas().size){
           val it = datas()[i]
           if(it!=null){
               // Keys are the original indices, so a skipped null leaves a gap: [a, null, b] gives
               // {0=a, 2=b}. LinkedHashMap keeps them in index order.
               datasMap[i.toLong()] = it
           }
       }
    }


    return ChannelTextChat(
        topSid(),
        subSid(),
        uid(),
        reliabilityLevelType(),
        showType(),
        datasMap
    )
}
