/*
 * Runs a foreground service that keeps replacing the device wallpaper with a random image from the
 * wallpaper API. onStartCommand loads preferences into sharedPref, shows a low-importance
 * notification, and posts a runnable on handler that calls jsonRequest and then re-posts itself
 * after the saved duration. jsonRequest fetches one random post through the shared Volley queue
 * and passes its image_url to setwall. setwall loads the image with Glide and applies it to the
 * home screen, the lock screen or both, as the saved choice says. sharedPref must be set by
 * onStartCommand before any of these callbacks run.
 */
package com.zalnezo.wallpapers.pastelwall.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyForegroundService extends Service {
    /**
     * Set in onStartCommand; the loop reads the interval from it and setwall reads the target
     * screen from it.
     */
    SharedPref sharedPref;

    private JsonObjectRequest request;
    /**
     * Holds the repeating change loop; onDestroy and each new start clear it, so only one loop
     * runs at a time.
     */
    private final Handler handler = new Handler();

    private void setwall(String imgurl) {
        // Spaces are encoded before loading, e.g. "a b.jpg" becomes "a%20b.jpg"; the zero delay
        // only defers the load to a later message on the calling thread's looper.
        new Handler().postDelayed(() -> Glide.with(MyForegroundService.this).load(imgurl.replace(" ", "%20")).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Requires Glide to deliver a BitmapDrawable; any other Drawable type fails this
                // cast.
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // Putting the literal first means a null preference reaches the else branch
                    // instead of throwing.
                    if ("home_screen_conf".equals(sharedPref.getApplyScreen())) {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                    } else if("lock_screen_conf".equals(sharedPref.getApplyScreen())){
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    } else {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        // Any value other than the two known keys applies the image to both
                        // screens in two separate calls.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            // Nothing to release, because this target keeps no reference to the bitmap.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        }), 0);
    }

    public void jsonRequest(){
        // Requests exactly one post (count=1, page=1) in random order; the filter drops rows whose
        // image_extension is 'all'.
        request = new JsonObjectRequest(Request.Method.GET,
                Config.MAN+ "get_wallpapers"
                +"&order=ORDER BY RAND()"
                +"&count=1"
                +"&filter=g.image_extension%20!=%20%27all%27"
                +"&page=1"
                , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A missing or empty posts array raises a JSONException that is only printed,
                    // so that cycle leaves the wallpaper unchanged.
                    JSONArray jsonArray = response.getJSONArray("posts");
                    try {
                        JSONObject posts = jsonArray.getJSONObject(0);
                        String imageUrl = posts.getString("image_url");
                        Log.d("HABHAIBHA", imageUrl);
                        setwall(imageUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored; the loop reschedules on its own, so the next cycle simply tries
            // again.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    @Override
    public void onDestroy() {
        // Clears the pending runnable so no wallpaper change fires after the service is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * NotificationChannel and the channel-id Notification.Builder below need API 26.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sharedPref = new SharedPref(getApplicationContext());
        // Changes the wallpaper now and then again after every configured duration; a repeated
        // start replaces the running loop
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("Service", String.valueOf(sharedPref.getDuration()));
                jsonRequest();
                // Re-reads the duration every cycle and treats it as milliseconds, so a value of
                // 3600000 changes the wallpaper hourly.
                handler.postDelayed(this, sharedPref.getDuration());
            }
        });
        String NOTIFICATION_CHANNEL_ID = "Auto Wallpaper Change Service";
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Auto Wallpaper Change Service",
                NotificationManager.IMPORTANCE_LOW);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification.Builder notificationBuilder = new Notification.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setContentText(getResources().getString(R.string.app_name))
                .setContentTitle("Auto Wallpaper Change Service")
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();
        // Must be called after startForegroundService from the boot receiver; 2053 is the fixed
        // notification id reused on every start.
        startForeground(2053, notification);
        return super.onStartCommand(intent, flags, startId);
    }
}
