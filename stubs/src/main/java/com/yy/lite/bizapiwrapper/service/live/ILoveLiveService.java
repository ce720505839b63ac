// Stand-in for the host app's love-room service API: where the plug-in hands over its room page
// and finds the host's room APIs.
package com.yy.lite.bizapiwrapper.service.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.yy.lite.bizapiwrapper.service.love.ILiveApiProvider;

public interface ILoveLiveService {
    /** The plug-in sets its page holder here (null takes it away); the host shows its fragment. */
    MutableLiveData<IFragmentHolder> getLoveUiHolderLiveData();

    LiveData<ILiveApiProvider> getLiveApiProviderLiveData();
}
