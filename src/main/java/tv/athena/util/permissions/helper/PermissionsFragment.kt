/*
 * Routes permission and activity results back to callbacks that are stored by request code, then
 * drops each entry so a code is answered only once.
 */
package tv.athena.util.permissions.helper

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import tv.athena.util.permissions.request.PermissionsRequestCallback
import tv.athena.util.permissions.result.ActivityResultCallback

class PermissionsFragment : Fragment(){

    /**
     * Values are PermissionsRequestCallback or ActivityResultCallback, and the stored type decides
     * which result handler acts on an entry.
     */
    private var callbacks = SparseArray<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment, and so this callback map, alive across configuration changes.
        retainInstance = true
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // A missing key, or a callback of the other type, is ignored, but the entry is still
        // removed.
        when (val cb = callbacks.get(requestCode)) {
            is PermissionsRequestCallback -> cb.onPermissionsResult(permissions, grantResults)
        }
        callbacks.remove(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (val cb = callbacks.get(requestCode)) {
            is ActivityResultCallback -> cb.onActivityResult()
        }
        callbacks.remove(requestCode)
    }

    companion object {
        private var nextRequestCode = 128
    }

}
