/*
 * Class whose only state is a private constant name string; PermissionsRegistry shares one
 * instance.
 */
package tv.athena.util.permissions.checker

class StrictChecker {

    private val name: String = "permissions_AddVoicemailTest"
}
