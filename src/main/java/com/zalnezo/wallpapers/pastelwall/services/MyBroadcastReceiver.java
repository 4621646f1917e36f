/*
 * Restarts automatic wallpaper changing after the device finishes booting by starting the
 * foreground service, but only if the saved auto setting is "On".
 */
package com.zalnezo.wallpapers.pastelwall.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;

public class MyBroadcastReceiver extends BroadcastReceiver {
    SharedPref sharedPref;
    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPref = new SharedPref(context);
        // Both conditions must hold; any other broadcast or auto value leaves the service stopped.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) && sharedPref.getAuto().equals("On")){
            Intent intents = new Intent(context, MyForegroundService.class);
            context.startForegroundService(intents);
        }
    }
}
