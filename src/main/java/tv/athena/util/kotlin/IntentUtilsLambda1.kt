/*
 * Singleton function that takes an Intent receiver and does nothing with it.
 */
package tv.athena.util.kotlin

import android.content.Intent

object IntentUtilsLambda1 : Function1<Intent, Unit> {
    override fun invoke(receiver: Intent) {}
}
