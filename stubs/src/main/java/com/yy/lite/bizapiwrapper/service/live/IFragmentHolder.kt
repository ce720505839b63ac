// Stand-in for the host app's holder of a plug-in page, which the host shows when it wants it.
package com.yy.lite.bizapiwrapper.service.live

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

interface IFragmentHolder {
    fun getFragment(context: Context, lifecycleOwner: LifecycleOwner?): Fragment
}
