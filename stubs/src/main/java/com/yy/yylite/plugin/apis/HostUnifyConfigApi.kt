// Stand-in for the host app's remote config: one LiveData per key, set by the host.
package com.yy.yylite.plugin.apis

import androidx.lifecycle.MutableLiveData

class HostUnifyConfigApi : UnifyConfigApi {
    private val values = HashMap<String, MutableLiveData<String>>()

    override fun liveDataOf(key: String): MutableLiveData<String> = values.getOrPut(key) { MutableLiveData() }

    /** Call on the main thread. */
    fun setConfig(key: String, value: String?) {
        liveDataOf(key).value = value
    }
}
