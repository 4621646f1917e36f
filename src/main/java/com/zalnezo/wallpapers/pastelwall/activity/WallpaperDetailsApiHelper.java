/*
 * Static one-line wrappers around three platform calls: looking up a system service by class on
 * MyForegroundService, creating a Notification.Builder tied to a channel id, and constructing a
 * NotificationChannel with a name and importance level.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zalnezo.wallpapers.pastelwall.services.MyForegroundService;

public final class WallpaperDetailsApiHelper {
    /**
     * The private constructor keeps this holder from being instantiated, so callers use only its
     * static methods.
     */
    private WallpaperDetailsApiHelper() {
    }

    public static Object getSystemService(MyForegroundService myForegroundService, Class<?> serviceClass) {
        return myForegroundService.getSystemService(serviceClass);
    }

    @NonNull
    public static Notification.Builder newBuilder(@NonNull Context context, @NonNull String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel newChannel(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }
}
