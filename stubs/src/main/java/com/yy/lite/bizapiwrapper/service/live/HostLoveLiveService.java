// Stand-in for the host app's love-room service: LiveData the host and the plug-in set.
package com.yy.lite.bizapiwrapper.service.live;

import androidx.lifecycle.MutableLiveData;

import com.yy.lite.bizapiwrapper.service.love.ILiveApiProvider;

public class HostLoveLiveService implements ILoveLiveService {
    private final MutableLiveData<IFragmentHolder> loveUiHolder = new MutableLiveData<>();
    private final MutableLiveData<ILiveApiProvider> liveApiProvider = new MutableLiveData<>();

    @Override
    public MutableLiveData<IFragmentHolder> getLoveUiHolderLiveData() {
        return loveUiHolder;
    }

    @Override
    public MutableLiveData<ILiveApiProvider> getLiveApiProviderLiveData() {
        return liveApiProvider;
    }
}
