/*
 * Empty class; PermissionsRegistry creates one shared instance eagerly on load.
 */
package tv.athena.util.permissions.checker

class StandardChecker {
}
