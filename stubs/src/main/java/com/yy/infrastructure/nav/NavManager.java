// Stand-in for the host app's page navigation: keeps the page the host shows and goes back to main.
package com.yy.infrastructure.nav;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class NavManager {
    private static Fragment currentFragment;

    /** Called by the host when it shows a page; null means the main page. */
    public static void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public static Fragment getCurrentFragment() {
        return currentFragment;
    }

    /** Pops every page above the main page. */
    public static void goBackToMain() {
        Fragment fragment = currentFragment;
        if (fragment != null && fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        currentFragment = null;
    }
}
