// Stand-in for the host app's live channel (room) service API.
package com.yy.lite.bizapiwrapper.service.live;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.yy.yylite.baseapi.live.LiveChannelInfo;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ILiveChannelService {
    LiveData<JoinChannelSuccess> getJoinChannelSuccess();

    LiveData<LiveChannelInfo> getLeaveCurrentChannelSuccess();

    LiveData<String> getCurrentTemplateId();

    LiveData<LiveChannelInfo> getOnChannelChanged();

    LiveData<ChannelMicDragMicAddInfo> getChannelMicDragMicAddLiveData();

    LiveData<ChannelMicStateListInfo> getChannelMicStateListLiveData();

    LiveData<ChannelOnlineNum> getOnlineUsersCount();

    /** Null while not in a channel. */
    LiveChannelInfo getCurrentChannelInfo();

    void goSubChannelList();

    void gotoChannelOnlineUserPage();

    /** The host's activity bar view shown in the room, if any. */
    View getActBarContainerView();

    /** Answers the user's roles through callback (null when unknown). */
    void getChannelRoleInfo(long uid, long sid, Function1<ChannelRoleInfo, Unit> callback);

    /** Noble levels of those uids that have one. */
    Map<Long, NobleLevelInfo> batchGetNobelLevelInfo(List<Long> uids, long topSid);
}
