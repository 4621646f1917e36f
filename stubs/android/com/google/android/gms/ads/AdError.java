/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not served here in a
 * version with this API. There is no ad server: nothing is fetched and nothing is drawn.
 */
package com.google.android.gms.ads;

public class AdError {
    private String message;

    public String getMessage() {
        return message;
    }
}
