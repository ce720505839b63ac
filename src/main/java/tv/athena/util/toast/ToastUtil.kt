/*
 * Shows text as a short toast using the application context that AppContextHolder returns.
 */
package tv.athena.util.toast

import android.widget.Toast
import tv.athena.util.AppContextHolder

object ToastUtil {
    /** A short toast on the application context; call it on the main thread. */
    fun showToast(msg: String) {
        Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
