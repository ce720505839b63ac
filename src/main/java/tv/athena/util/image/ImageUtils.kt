/*
 * Holds private image constants: a log tag, a default quality, and 800 px size limits.
 */
package tv.athena.util.image

/**
 * Image utilities.
 */
@Deprecated("old stuff")
object ImageUtils {
    private const val TAG = "YYImageUtils"
    private const val DEFAULT_QUALITY = 75
    private const val MAX_WIDTH = 800
    private const val MAX_HEIGHT = 800

}
