/*
 * Application subclass that initializes the OneSignal push SDK once per app process, before any
 * activity or service starts.
 */
package com.zalnezo.wallpapers.pastelwall.notification;

import android.app.Application;

import com.onesignal.OneSignal;

public class OneSignalNorif extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize with your OneSignal App ID
        OneSignal.initWithContext(this);
        OneSignal.setAppId("your_onesignal_app_id");
    }
}
