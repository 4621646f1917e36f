/*
 * Sets the colours of an activity's status and navigation bars, handing the window-flag and AMOLED
 * work to static methods of ActivityFavorite.
 */
package com.zalnezo.wallpapers.pastelwall.helper;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

import com.zalnezo.wallpapers.pastelwall.activity.ActivityFavorite;

/**
 * Colours of the system bars.
 */
public class Helper {

    /** Lets the content draw behind see-through status and navigation bars. */
    public static void transparentStatusBarNavigation(Activity activity) {
        // Passes both translucent flags with false to ActivityFavorite.setWindowFlag; only after
        // that are both bar colours set to Color.TRANSPARENT.
        ActivityFavorite.setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Delegates entirely to ActivityFavorite's method of the same name.
     */
    public static void amoledStatusBarNavigation(Activity activity) {
        ActivityFavorite.amoledStatusBarNavigation(activity);
    }
}
