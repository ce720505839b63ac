package tv.athena.util.permissions.request

/**
 * RequestPermissions callback
 *
 */
interface PermissionsRequestCallback {
    /**
     * @param permissions 返回的权限结果
     * @param grantResults 返回的实际权限结果
     */
    fun onPermissionsResult(permissions: Array<String>,grantResults: IntArray)
}
