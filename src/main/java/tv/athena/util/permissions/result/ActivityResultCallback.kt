/*
 * No-argument callback that PermissionsFragment invokes when an activity result arrives for its
 * request code.
 */
package tv.athena.util.permissions.result

interface ActivityResultCallback {
    /**
     * get result
     */
    fun onActivityResult()
}
