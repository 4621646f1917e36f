/*
 * Holds one lazily created Volley RequestQueue and an ImageLoader built on it, shared through
 * getInstance. The first call creates the pair, and every later call returns the same pair,
 * whatever context is passed. Requests and image loads therefore all go through the one queue and
 * the one memory cache.
 */
package com.zalnezo.wallpapers.pastelwall.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue and image loader for the whole app.
 */
public class MySingleton {
    private static MySingleton instance;
    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    private MySingleton(Context context) {
        // Uses the application context so the queue does not hold on to the first caller's
        // activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // sizeOf is not overridden, so the cache counts entries: it keeps at most 20 bitmaps,
            // keyed by the string the loader passes, and evicts the least recently used.
            private final LruCache<String, Bitmap> cache = new LruCache<>(20);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized MySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new MySingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        requestQueue.add(req);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
