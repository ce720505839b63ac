/*
 * Empty class with no members, state or behaviour of its own.
 */
package tv.athena.util.kotlin

class IntentUtils {
}
