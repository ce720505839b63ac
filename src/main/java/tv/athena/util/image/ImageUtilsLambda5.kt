/*
 * Singleton no-argument function that does nothing when invoked and returns Unit.
 */
package tv.athena.util.image

internal object ImageUtilsLambda5 : Function0<Unit> {
    override fun invoke() {}
}
