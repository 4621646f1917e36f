/*
 * Covers the premium screen and the ad gating that follows SharedPref's subs flag. The first test
 * opens PremiumActivity from MainActivity's img_pro button, checks the billing-unavailable
 * message, then feeds purchase results straight into the activity as a PurchasesUpdatedListener.
 * counts builds ActivitySearch or WallpaperCategory six times, recording the stored visit counter
 * and whether the banner is visible after each visit. The last test checks the application class
 * and that OneSignal has device state.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.onesignal.OneSignal;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySearch;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.PremiumActivity;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperCategory;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.notification.OneSignalNorif;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * app and pref are instance fields, so each test method gets them fresh, both over the Robolectric
 * application.
 */
public class PremiumAdsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPref pref = new SharedPref(app);

    private static Purchase purchase(int state, boolean acknowledged) throws JSONException {
        // Builds a purchase from JSON with a fixed product id and token, the given state and
        // acknowledged flag, and a fixed signature.
        return new Purchase("{\"productId\":\"subs_id1\",\"purchaseToken\":\"t\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    private static BillingResult result(int code) {
        // Only the response code is set; the result carries nothing else.
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Test
    public void premiumFromImgProShowsBillingUnavailableAndOnlyAnAcknowledgedPurchaseTurnsAdsOff() throws Exception {
        // Starts with subs true so the switch to false can be seen at the end.
        pref.setSubs(true);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_pro).performClick();
        Intent tap = shadowOf(main).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), tap.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, tap).setup().get();
        TextView sub1 = premium.findViewById(R.id.sub1_text);
        waitFor(() -> sub1.getText().toString().equals("In-app billing is not available"));
        assertEquals("In-app billing is not available", ((TextView) premium.findViewById(R.id.price_life_time)).getText());

        premium.findViewById(R.id.premium_btn).performClick();
        assertEquals("In-app billing is not available", ShadowToast.getTextOfLatestToast());
        PurchasesUpdatedListener listener = premium;
        // An ERROR result is ignored even though its purchase has state 0 and is acknowledged.
        listener.onPurchasesUpdated(result(BillingResponseCode.ERROR), Arrays.asList(purchase(0, true)));
        // An OK result where neither purchase is both state 0 and acknowledged leaves the flag as
        // it was.
        listener.onPurchasesUpdated(result(BillingResponseCode.OK),
                Arrays.asList(purchase(4, true), purchase(0, false)));
        // Advances the looper by one second so delayed work runs before the flag is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pref.getSubs());

        // Only an OK result carrying a state-0 acknowledged purchase turns the flag off.
        listener.onPurchasesUpdated(result(BillingResponseCode.OK), Arrays.asList(purchase(0, true)));
        assertFalse(pref.getSubs());
    }

    /** Visits each screen six times; returns the visit counter after each visit. */
    private String counts(Class<? extends Activity> type, Intent intent) {
        // The counter lives in ActivitySearch's preference file under its TEXT key, opened in mode
        // 0 (private).
        SharedPreferences counter = app.getSharedPreferences(ActivitySearch.SHARED_PREFS, 0);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            // Advances the looper by the ad delay so work scheduled with it runs before reading.
            ShadowLooper.idleMainLooper(Config.DELAY_ADS, TimeUnit.MILLISECONDS);
            // Reads "-" when nothing is stored under the key.
            out.append(counter.getString(ActivitySearch.TEXT, "-"));
            // Adds " " when the banner is visible and "x " when it is not.
            out.append(a.findViewById(R.id.adView).getVisibility() == View.VISIBLE ? " " : "x ");
        }
        return out.toString();
    }

    @Test
    public void bannerAndInterstitialFollowSubsAndTheSixthVisitShowsTheAd() {
        Intent search = new Intent(app, ActivitySearch.class).putExtra("search", "pastel");
        Intent category = new Intent(app, WallpaperCategory.class).putExtra("category_id", "1")
                .putExtra("category_name", "Pastel Sky").putExtra("category_image", "pastel_sky.png")
                .putExtra("total_wallpaper", "40");
        pref.setSubs(false);
        // With subs false the counter is never written and the banner stays hidden on every visit.
        assertEquals("-x -x -x -x -x -x ", counts(ActivitySearch.class, search));
        assertEquals("-x -x -x -x -x -x ", counts(WallpaperCategory.class, category));
        pref.setSubs(true);
        // With subs true the banner shows each time and the counter reads 2 through 6, then
        // nothing after the sixth visit; that is why the WallpaperCategory run starts from 2
        // again.
        assertEquals("2 3 4 5 6 - ", counts(ActivitySearch.class, search));
        assertEquals("2 3 4 5 6 - ", counts(WallpaperCategory.class, category));
    }

    /** getDeviceState() is null until initWithContext has run. */
    @Test
    public void appStartsWithOneSignalInitialised() {
        // The application Robolectric built must be the OneSignalNorif class.
        assertTrue(app instanceof OneSignalNorif);
        assertNotNull(OneSignal.getDeviceState());
    }
}
