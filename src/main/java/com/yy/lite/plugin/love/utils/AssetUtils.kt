/*
 * Clears extracted Flutter assets from a data directory so they are extracted again.
 */
package com.yy.lite.plugin.love.utils

import java.io.File

object AssetUtils {

    /**
     * Deletes the Flutter assets extracted into dataDir and their timestamp marker, so the engine
     * extracts the plug-in's current assets again on its next start.
     */
    fun resetAssets(dataDir: String) {
        File(dataDir, "flutter_assets").deleteRecursively()
        // listFiles returns null for a missing directory, and then nothing is deleted.
        File(dataDir).listFiles { _, name -> name.startsWith("res_timestamp-") }?.forEach { it.delete() }
    }
}
