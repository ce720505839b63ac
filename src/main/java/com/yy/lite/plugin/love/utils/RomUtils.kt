/*
 * Reports the vendor ROM version by reading known system properties through reflection, falling
 * back to the build display id.
 */
package com.yy.lite.plugin.love.utils

import android.os.Build

object RomUtils {
    // Version properties of the common vendor ROMs, checked in this order.
    private val VERSION_KEYS = arrayOf(
        "ro.miui.ui.version.name", "ro.build.version.emui", "ro.build.version.opporom",
        "ro.vivo.os.version", "ro.build.version.oneui"
    )

    class RomInfo(val version: String)

    /**
     * The first vendor ROM version found, else the build's display id.
     */
    fun getRomInfo(): RomInfo {
        for (key in VERSION_KEYS) {
            val version = systemProperty(key)
            if (version.isNotEmpty()) {
                return RomInfo(version)
            }
        }
        return RomInfo(Build.DISPLAY ?: "")
    }

    /**
     * Any failure, including a missing SystemProperties class, yields an empty string, which
     * getRomInfo treats as not found.
     */
    private fun systemProperty(key: String): String = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String
    } catch (e: Exception) {
        ""
    }
}
