// Stand-in for the host app's user service API.
package com.yy.appbase.service;

import androidx.lifecycle.LiveData;

import com.garvato.core.user.DetailUserInfoResp;
import com.garvato.core.user.PatchBasicUserInfoResp;
import com.yy.appbase.user.UserInfo;

import java.util.List;

public interface IUserService {
    LiveData<DetailUserInfoResp> getOnDetailUserInfoRespLiveData();

    LiveData<PatchBasicUserInfoResp> getOnPatchBasicUserInfoRespLiveData();

    UserInfo getCacheUserInfoByUid(long uid);

    /** The answer comes later through getOnDetailUserInfoRespLiveData. */
    void requestDetailUserInfo(long uid, boolean fromServer);

    /** Returns the context that the answer on getOnPatchBasicUserInfoRespLiveData carries. */
    String requestBasicUserInfo(List<Long> uids, boolean fromServer);

    UserInfo getCacheLoginUserInfo();
}
