/*
 * Holds one main-thread Handler and one shared instance of each checker. The standard checker is
 * built when the object loads, and the others are built on first access.
 */
package tv.athena.util.permissions.helper

import android.os.Handler
import android.os.Looper
import tv.athena.util.permissions.checker.DoubleChecker
import tv.athena.util.permissions.checker.StandardChecker
import tv.athena.util.permissions.checker.StrictChecker

object PermissionsRegistry {

    private val MAIN_HANDLER: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val STANDARD_CHECKER: StandardChecker = StandardChecker()

    private val STRICT_CHECKER: StrictChecker by lazy {
        StrictChecker()
    }

    private val DOUBLE_CHECKER: DoubleChecker by lazy {
        DoubleChecker()
    }


}
