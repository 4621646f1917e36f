package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.SplashScreen;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;


import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** SplashScreen: the saved settings it applies and the hand-over to MainActivity. */
public class StartTest extends AppTest {

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Launches the activity the system resolves for the launcher intent. */
    private static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(SplashScreen.class.getName(), name);
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    /** The intent the splash starts when its 2200 ms are over. */
    private static Intent next(Activity splash) {
        ShadowLooper.idleMainLooper(Config.SPLASH_TIME, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensMainActivityAfter2200ms() {
        // Counted from onCreate, where the delay is posted; the rest of setup() moves the clock too.
        long created = SystemClock.uptimeMillis();
        Activity splash = launch();
        ShadowLooper.idleMainLooper(created + 2199 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
        assertTrue(splash.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void nightModeOnSetsNightAndClearsTask() {
        new SharedPref(RuntimeEnvironment.getApplication()).setNightModeState(true);
        Activity splash = launch();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next(splash).getFlags());
    }

    @Test
    public void amoledPaintsSplashBlackAndClearsTask() {
        new SharedPref(RuntimeEnvironment.getApplication()).setAmoled(true);
        Activity splash = launch();
        int black = splash.getColor(R.color.md_theme_dark_shadow);
        assertEquals(black, ((ColorDrawable) splash.findViewById(R.id.splash_bg).getBackground()).getColor());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next(splash).getFlags());
    }

    @Test
    public void savedFontSetsTheTheme() {
        new SharedPref(RuntimeEnvironment.getApplication()).setFont("lato");
        TypedValue font = new TypedValue();
        launch().getTheme().resolveAttribute(android.R.attr.fontFamily, font, false);
        assertEquals(R.font.lato_regular, font.data);
    }
}
