/*
 * Formats dates with a pattern such as birthdayFormat, using the US locale so digits stay ASCII.
 */
package com.yy.lite.plugin.love.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ProfileUtils {
    const val birthdayFormat = "yyyy-MM-dd"

    fun formatDate(date: Date, format: String): String = SimpleDateFormat(format, Locale.US).format(date)
}
