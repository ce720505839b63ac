// Stand-in for the host app's user service: an in-memory user store the host fills, a cache,
// and answers posted to the main looper as the real service's network answers are.
package com.yy.appbase.service;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.garvato.core.user.DetailUserInfoResp;
import com.garvato.core.user.PatchBasicUserInfoResp;
import com.garvato.core.user.RespError;
import com.yy.appbase.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostUserService implements IUserService {
    public static final int ERROR_NOT_FOUND = 404;

    private final MutableLiveData<DetailUserInfoResp> detailResp = new MutableLiveData<>();
    private final MutableLiveData<PatchBasicUserInfoResp> basicResp = new MutableLiveData<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** What the server knows. */
    private final Map<Long, UserInfo> users = new HashMap<>();
    private final Map<Long, UserInfo> cache = new HashMap<>();
    private UserInfo loginUserInfo;
    private int requestCount;

    public void putUser(UserInfo user) {
        users.put(user.getUserId(), user);
    }

    public void putCachedUser(UserInfo user) {
        cache.put(user.getUserId(), user);
    }

    public void setCacheLoginUserInfo(UserInfo user) {
        loginUserInfo = user;
    }

    @Override
    public UserInfo getCacheLoginUserInfo() {
        return loginUserInfo;
    }

    @Override
    public MutableLiveData<DetailUserInfoResp> getOnDetailUserInfoRespLiveData() {
        return detailResp;
    }

    @Override
    public MutableLiveData<PatchBasicUserInfoResp> getOnPatchBasicUserInfoRespLiveData() {
        return basicResp;
    }

    @Override
    public UserInfo getCacheUserInfoByUid(long uid) {
        return cache.get(uid);
    }

    /** uid 0 asks for the logged-in user; logged out, that is a blank user. */
    @Override
    public void requestDetailUserInfo(long uid, boolean fromServer) {
        UserInfo found;
        if (uid == 0) {
            found = loginUserInfo != null ? loginUserInfo : new UserInfo();
        } else {
            found = users.get(uid);
        }
        if (found != null && found.getUserId() != 0) {
            cache.put(found.getUserId(), found);
        }
        DetailUserInfoResp resp = new DetailUserInfoResp(found == null ? new RespError(ERROR_NOT_FOUND) : null, found);
        mainHandler.post(() -> detailResp.setValue(resp));
    }

    /** Unknown uids are left out of the answer. */
    @Override
    public String requestBasicUserInfo(List<Long> uids, boolean fromServer) {
        String context = "basic-" + (++requestCount);
        List<UserInfo> result = new ArrayList<>();
        for (Long uid : uids) {
            UserInfo user = users.get(uid);
            if (user != null) {
                cache.put(uid, user);
                result.add(user);
            }
        }
        PatchBasicUserInfoResp resp = new PatchBasicUserInfoResp(context, null, result);
        mainHandler.post(() -> basicResp.setValue(resp));
        return context;
    }
}
