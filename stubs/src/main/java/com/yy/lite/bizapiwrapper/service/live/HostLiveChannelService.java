// Stand-in for the host app's live channel service: LiveData and room state the host sets, and a
// record of the pages it was asked to open.
package com.yy.lite.bizapiwrapper.service.live;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.yy.yylite.baseapi.live.LiveChannelInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HostLiveChannelService implements ILiveChannelService {
    private final MutableLiveData<JoinChannelSuccess> joinChannelSuccess = new MutableLiveData<>();
    private final MutableLiveData<LiveChannelInfo> leaveCurrentChannelSuccess = new MutableLiveData<>();
    private final MutableLiveData<String> currentTemplateId = new MutableLiveData<>();
    private final MutableLiveData<LiveChannelInfo> onChannelChanged = new MutableLiveData<>();
    private final MutableLiveData<ChannelMicDragMicAddInfo> micDragMicAdd = new MutableLiveData<>();
    private final MutableLiveData<ChannelMicStateListInfo> micStateList = new MutableLiveData<>();
    private final MutableLiveData<ChannelOnlineNum> onlineUsersCount = new MutableLiveData<>();
    private final Map<Long, ChannelRoleInfo> roles = new HashMap<>();
    private final Map<Long, NobleLevelInfo> nobleLevels = new HashMap<>();
    private final List<String> openedPages = new ArrayList<>();
    private LiveChannelInfo currentChannelInfo;
    private View actBarContainerView;

    /** Joins: sets the current channel, then tells the observers. Main thread. */
    public void join(LiveChannelInfo info, boolean isSubChannelChange) {
        currentChannelInfo = info;
        joinChannelSuccess.setValue(new JoinChannelSuccess(info, isSubChannelChange));
    }

    /** Leaves the current channel, then tells the observers. Main thread. */
    public void leave() {
        LiveChannelInfo left = currentChannelInfo;
        currentChannelInfo = null;
        leaveCurrentChannelSuccess.setValue(left != null ? left : new LiveChannelInfo());
    }

    public void setCurrentChannelInfo(LiveChannelInfo info) {
        currentChannelInfo = info;
    }

    public void setActBarContainerView(View view) {
        actBarContainerView = view;
    }

    public void putChannelRole(ChannelRoleInfo role) {
        roles.put(role.getUid(), role);
    }

    public void putNobleLevel(NobleLevelInfo level) {
        nobleLevels.put(level.getUid(), level);
    }

    /** Pages opened: "subChannelList", "onlineUsers". */
    public List<String> getOpenedPages() {
        return openedPages;
    }

    @Override
    public MutableLiveData<JoinChannelSuccess> getJoinChannelSuccess() {
        return joinChannelSuccess;
    }

    @Override
    public MutableLiveData<LiveChannelInfo> getLeaveCurrentChannelSuccess() {
        return leaveCurrentChannelSuccess;
    }

    @Override
    public MutableLiveData<String> getCurrentTemplateId() {
        return currentTemplateId;
    }

    @Override
    public MutableLiveData<LiveChannelInfo> getOnChannelChanged() {
        return onChannelChanged;
    }

    @Override
    public MutableLiveData<ChannelMicDragMicAddInfo> getChannelMicDragMicAddLiveData() {
        return micDragMicAdd;
    }

    @Override
    public MutableLiveData<ChannelMicStateListInfo> getChannelMicStateListLiveData() {
        return micStateList;
    }

    @Override
    public MutableLiveData<ChannelOnlineNum> getOnlineUsersCount() {
        return onlineUsersCount;
    }

    @Override
    public LiveChannelInfo getCurrentChannelInfo() {
        return currentChannelInfo;
    }

    @Override
    public void goSubChannelList() {
        openedPages.add("subChannelList");
    }

    @Override
    public void gotoChannelOnlineUserPage() {
        openedPages.add("onlineUsers");
    }

    @Override
    public View getActBarContainerView() {
        return actBarContainerView;
    }

    @Override
    public void getChannelRoleInfo(long uid, long sid, Function1<ChannelRoleInfo, Unit> callback) {
        callback.invoke(roles.get(uid));
    }

    @Override
    public Map<Long, NobleLevelInfo> batchGetNobelLevelInfo(List<Long> uids, long topSid) {
        Map<Long, NobleLevelInfo> result = new LinkedHashMap<>();
        for (Long uid : uids) {
            NobleLevelInfo level = nobleLevels.get(uid);
            if (level != null) {
                result.put(uid, level);
            }
        }
        return result;
    }
}
