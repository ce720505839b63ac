/*
 * One shared Gson instance serializes every value; a null value gives the text null.
 */
package tv.athena.util

import com.google.gson.Gson

/**
 * Turns a value into its JSON text, e.g. 123L into "123" and a String into a quoted string.
 */
object ValueSerializer {
    private val gson = Gson()

    fun serialize(value: Any?): String = gson.toJson(value)
}
