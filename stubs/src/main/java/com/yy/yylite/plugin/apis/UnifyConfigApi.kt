// Stand-in for the host app's remote config API.
package com.yy.yylite.plugin.apis

import androidx.lifecycle.LiveData

interface UnifyConfigApi {
    fun liveDataOf(key: String): LiveData<String>
}
