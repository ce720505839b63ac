/*
 * Singleton no-argument function that does nothing when invoked and returns Unit.
 */
package tv.athena.util.image

internal object ImageUtilsLambda1 : Function0<Unit> {
    override fun invoke() {}
}
