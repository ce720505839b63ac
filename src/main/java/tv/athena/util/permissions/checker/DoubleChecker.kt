/*
 * Empty class; PermissionsRegistry keeps one lazily created shared instance of it.
 */
package tv.athena.util.permissions.checker

class DoubleChecker {
}
