// Stand-in for Flutter's path helpers.
package io.flutter.util;

import android.content.Context;

public final class PathUtils {
    public static String getDataDirectory(Context applicationContext) {
        return applicationContext.getDir("flutter", Context.MODE_PRIVATE).getPath();
    }
}
