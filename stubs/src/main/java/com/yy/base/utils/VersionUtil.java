// Stand-in for the host app's version helper: reads the version name from PackageManager.
package com.yy.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    public static Ver getLocalVer(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return new Ver(name == null ? "" : name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static class Ver {
        private final String originalVersion;

        Ver(String originalVersion) {
            this.originalVersion = originalVersion;
        }

        /** The version name as the package declares it, e.g. "7.1.0-SNAPSHOT". */
        public String getOriginalVersion() {
            return originalVersion;
        }

        /** The version name without a "-SNAPSHOT" suffix, e.g. "7.1.0". */
        public String getVersionNameWithoutSnapshot() {
            return originalVersion.replace("-SNAPSHOT", "");
        }
    }
}
