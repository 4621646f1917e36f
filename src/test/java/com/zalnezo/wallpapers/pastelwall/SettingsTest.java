/*
 * Drives the settings screen through Robolectric and checks each choice three ways: what it writes
 * to SharedPref, what a reopened screen shows, and what other components then do with it. The
 * splash, main and other screens must apply the saved theme and font. The foreground service must
 * set wallpapers on the saved screen at the saved interval. A boot broadcast must start the
 * service only when auto-change is on. The helpers open fully set-up activities, pick dialog
 * items, read text and the theme font, and wait on wall-clock time for work done off the main
 * looper.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;

import com.android.volley.CacheDispatcher;

import com.zalnezo.wallpapers.pastelwall.activity.ActivityFavorite;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySearch;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySettings;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.SearchSuggestionRed;
import com.zalnezo.wallpapers.pastelwall.activity.SplashScreen;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperCategory;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.services.MyForegroundService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

public class SettingsTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the same application context the activities run in, so the test reads back exactly
     * what the screens saved.
     */
    private final SharedPref pref = new SharedPref(app);

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so its
     * views and click listeners exist before the test touches them.
     */
    private static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Taps the row, then the item of the single-choice dialog it opens. */
    private static void choose(Activity a, int row, int item) {
        a.findViewById(row).performClick();
        // Runs anything the click posted to the main looper before the latest dialog is read.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With a null view, the position is passed as both position and id; positions count from
        // zero, so 2 picks the third entry.
        dialog.getListView().performItemClick(null, item, item);
        // Lets the choice's handler finish before the caller asserts on prefs or on text.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits on real elapsed time rather than Robolectric's paused clock, giving work on other
     * threads time to run; end is fixed first, so sleepIdle(500) returns once the wall clock
     * passes the start plus 500 ms.
     */
    private static void sleepIdle(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Resolves android:fontFamily through the activity's theme, following references, and returns
     * the font resource it ends at, or 0 if there is none.
     */
    private static int font(Activity a) {
        TypedValue v = new TypedValue();
        a.getTheme().resolveAttribute(android.R.attr.fontFamily, v, true);
        return v.resourceId;
    }

    @Test
    public void themeAmoledAndFontAreSavedShownAndFollowedBySplashAndMain() throws Exception {
        // The default night mode is static for the whole process; restoring it in finally keeps a
        // failed assertion from leaving dark mode set for later tests.
        int nightMode = AppCompatDelegate.getDefaultNightMode();
        try {
            themeAmoledAndFont();
        } finally {
            AppCompatDelegate.setDefaultNightMode(nightMode);
        }
    }

    private void themeAmoledAndFont() throws Exception {
        Activity settings = open(ActivitySettings.class);
        assertEquals("Uni Sans", text(settings, R.id.font_selected));
        assertFalse(settings.findViewById(R.id.switch_to_amoled).isEnabled());
        settings.findViewById(R.id.switch_theme).performClick();
        // checkedPerformClick fails unless the view is shown and enabled, so this also proves that
        // turning on the dark theme enabled the AMOLED switch.
        shadowOf((View) settings.findViewById(R.id.switch_to_amoled)).checkedPerformClick();
        // Item 2, the third font, is saved as "lato" and shown as "Lato".
        choose(settings, R.id.font_change, 2);
        assertTrue(pref.loadNightModeState());
        assertTrue(pref.loadAmoled());
        assertEquals("lato", pref.getFont());

        // A new instance, so what it shows comes from the stored preferences and not from the
        // earlier screen's views.
        settings = open(ActivitySettings.class);
        assertEquals("Dark Theme", text(settings, R.id.theme_text_mode));
        assertEquals("Lato", text(settings, R.id.font_selected));
        assertTrue(((CompoundButton) settings.findViewById(R.id.switch_to_amoled)).isChecked());

        // Forcing MODE_NIGHT_NO first proves that the splash itself switches the default to YES
        // from the saved preference.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Activity splash = open(SplashScreen.class);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(R.font.lato_regular, font(splash));
        assertEquals(app.getColor(R.color.md_theme_dark_shadow),
                ((ColorDrawable) splash.findViewById(R.id.splash_bg).getBackground()).getColor());
        // Advancing the looper by the splash delay fires the posted hand-over to MainActivity.
        ShadowLooper.idleMainLooper(Config.SPLASH_TIME, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        // Built from the exact intent the splash started, with the same flags.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(R.font.lato_regular, font(main));
        // Only the night bits of uiMode are compared; the other bits hold the device type and
        // would break an exact comparison.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(app.getColor(R.color.md_theme_dark_shadow),
                ((ColorDrawable) main.findViewById(R.id.navigation_view).getBackground()).getColor());
        // the other screens' own views take the font, their window AMOLED's black
        Typeface lato = ResourcesCompat.getFont(app, R.font.lato_regular);
        // WallpaperDetails is built with id and w extras, not through open().
        Intent details = new Intent(app, WallpaperDetails.class).putExtra("id", "165").putExtra("w", "Coral Rainbow");
        Map<Activity, Integer> shown = Map.of(open(ActivitySearch.class), R.id.et_search,
                open(SearchSuggestionRed.class), R.id.et_search, open(ActivityFavorite.class), R.id.no_found,
                open(WallpaperCategory.class), R.id.tab_layout,
                Robolectric.buildActivity(WallpaperDetails.class, details).setup().get(), R.id.sub_title_toolbar);
        for (Map.Entry<Activity, Integer> screen : shown.entrySet()) {
            Activity a = screen.getKey();
            // The activity's class name is the failure message, so a failure names the screen
            // whose first text lacks Lato.
            assertEquals(a.getLocalClassName(), lato, firstText(a.findViewById(screen.getValue())).getTypeface());
            assertEquals(app.getColor(R.color.md_theme_dark_shadow),
                    ((ColorDrawable) a.getWindow().getDecorView().getBackground()).getColor());
        }

        forgetEarlierTestsActivities(); // only the last settings screen is recreated
        open(ActivitySettings.class).findViewById(R.id.switch_theme).performClick();
        ShadowLooper.idleMainLooper(); // the recreated screen restores its switches
        // Turning the dark theme off also clears the AMOLED flag.
        assertFalse(pref.loadNightModeState());
        assertFalse(pref.loadAmoled());
    }

    /**
     * Searches depth-first in child order and returns the first TextView at or below v, or null if
     * there is none. A non-group view skips the loop and is returned only if it is itself a
     * TextView.
     */
    private static TextView firstText(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return v instanceof TextView ? (TextView) v : null;
    }

    @Test
    public void autoChangeStartsAndStopsTheServiceAndSavesIntervalAndScreen() {
        Activity settings = open(ActivitySettings.class);
        // Robolectric records started services in a queue, so getNextStartedService pops the start
        // caused by this click.
        settings.findViewById(R.id.switch_to_start_autochange).performClick();
        assertEquals("On", pref.getAuto());
        assertEquals(MyForegroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        settings.findViewById(R.id.switch_to_start_autochange).performClick();
        assertEquals("Off", pref.getAuto());
        assertEquals(MyForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Duration item 0 is the five-minute interval; on the next choice, screen item 1 is the
        // lock screen.
        choose(settings, R.id.select_duration, 0);
        assertEquals(Config.five_min, pref.getDuration());
        assertEquals("5 Minutes", text(settings, R.id.select_duration));
        choose(settings, R.id.apply_selection, 1);
        assertEquals("lock_screen_conf", pref.getApplyScreen());
        assertEquals("Lock Screen", text(settings, R.id.apply_text));
    }

    @Test
    public void cacheSizeBeforeAndAfterClearAndTheLinks() throws Exception {
        // 2048 bytes is exactly 2 KiB, which must show as "2.0 KB"; the emptied cache must show "0
        // B" with no decimal.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img"))) {
            out.write(new byte[2048]);
        }
        Activity settings = open(ActivitySettings.class);
        assertEquals("2.0 KB", text(settings, R.id.txt_cache_size));
        settings.findViewById(R.id.btn_clear_cache).performClick();
        assertEquals("0 B", text(settings, R.id.txt_cache_size));

        // Nothing opens under Robolectric; the started intents are recorded and checked for their
        // action and data.
        settings.findViewById(R.id.btn_privacy_policy).performClick();
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy-policy", privacy.getDataString());
        settings.findViewById(R.id.btn_ask).performClick();
        assertEquals("mailto:developer@example.com", shadowOf(settings).getNextStartedActivity().getDataString());
        assertEquals(View.GONE, settings.findViewById(R.id.copyright_contant).getVisibility());
        settings.findViewById(R.id.rel_copyright).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.copyright_contant).getVisibility());
    }

    @Test
    public void serviceSetsARandomWallpaperOnTheChosenScreenNowAndAfterEachInterval() {
        // Lock screen and five minutes are saved before the service starts, so the first change,
        // made at start, must land on FLAG_LOCK only.
        pref.setApplyScreen("lock_screen_conf");
        pref.setDuration(Config.five_min);
        var wm = shadowOf(WallpaperManager.getInstance(app));
        var service = Robolectric.buildService(MyForegroundService.class).create().startCommand(0, 1);
        // The first wallpaper arrives asynchronously after startCommand, so the test polls the
        // shadow manager until a lock bitmap appears.
        waitFor(() -> wm.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM));

        pref.setApplyScreen("both");
        // Half the interval plus 500 ms of real time must bring no home wallpaper, proving nothing
        // runs before the full interval; the second half completes it, and that change uses the
        // newly saved "both".
        ShadowLooper.idleMainLooper(pref.getDuration() / 2, TimeUnit.MILLISECONDS);
        sleepIdle(500);
        assertNull(wm.getBitmap(WallpaperManager.FLAG_SYSTEM));
        ShadowLooper.idleMainLooper(pref.getDuration() / 2, TimeUnit.MILLISECONDS);
        waitFor(() -> wm.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(wm.getBitmap(WallpaperManager.FLAG_LOCK));

        service.destroy(); // stopped: no change follows
        // Wallpaper ids rise by one with each set, as the later changed + 1 check shows. An
        // unchanged id after a full interval and 1.5 s of real time therefore means no change ran
        // after destroy.
        int home = WallpaperManager.getInstance(app).getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        ShadowLooper.idleMainLooper(pref.getDuration(), TimeUnit.MILLISECONDS);
        sleepIdle(1500);
        assertEquals(home, WallpaperManager.getInstance(app).getWallpaperId(WallpaperManager.FLAG_SYSTEM));

        // started twice: one change per interval, all through the app's one request queue
        pref.setApplyScreen("home_screen_conf");
        service = Robolectric.buildService(MyForegroundService.class).create().startCommand(0, 1).startCommand(0, 2);
        waitFor(() -> WallpaperManager.getInstance(app).getWallpaperId(WallpaperManager.FLAG_SYSTEM) > home);
        sleepIdle(1500);
        int changed = WallpaperManager.getInstance(app).getWallpaperId(WallpaperManager.FLAG_SYSTEM);
        // Volley starts one CacheDispatcher thread per started RequestQueue. Counting them before
        // and after the next interval shows that no new queue is made for a change.
        long queues = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count();
        ShadowLooper.idleMainLooper(pref.getDuration(), TimeUnit.MILLISECONDS);
        sleepIdle(1500);
        // One more than before means exactly one set in the interval, despite the second
        // startCommand.
        assertEquals(changed + 1, WallpaperManager.getInstance(app).getWallpaperId(WallpaperManager.FLAG_SYSTEM));
        assertEquals(queues, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count());
        service.destroy();
    }

    @Test
    public void bootStartsTheServiceOnlyWhenAutoIsOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // Robolectric delivers the broadcast through the main looper, hence the idle. With
        // auto-change never set, the broadcast must start nothing.
        app.sendBroadcast(boot);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
        pref.setAuto("On");
        app.sendBroadcast(boot);
        ShadowLooper.idleMainLooper();
        assertEquals(MyForegroundService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
