/*
 * Reads RuntimeContext.sApplicationContext on every call rather than keeping its own copy.
 */
package tv.athena.util

import android.content.Context
import com.yy.base.env.RuntimeContext

/**
 * The application context, as the host set it at start-up.
 */
object AppContextHolder {
    fun getContext(): Context = RuntimeContext.sApplicationContext
}
