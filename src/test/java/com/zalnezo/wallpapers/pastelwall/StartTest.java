/*
 * Checks the splash screen as the app's launcher entry with default settings. It must be the
 * activity resolved for MAIN/LAUNCHER, and it must start MainActivity exactly when its delay ends,
 * with only FLAG_ACTIVITY_NEW_TASK. It must then finish and leave the night mode light. A splash
 * left before the delay must start nothing at all.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.SplashScreen;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** SplashScreen: the saved settings it applies and the hand-over to MainActivity. */
public class StartTest extends AppTest {

    /**
     * The splash sets the process-wide default night mode, so each test puts it back to following
     * the system.
     */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Launches the activity the system resolves for the launcher intent. */
    private static Activity launch() {
        // Limiting the intent to this package makes resolution pick from the app's own manifest;
        // the name assertion proves the manifest declares SplashScreen as the launcher.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name;
        assertEquals(SplashScreen.class.getName(), name);
        return Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
    }

    @Test
    public void opensMainActivityAfter2200ms() {
        // Counted from onCreate, where the delay is posted; the rest of setup() moves the clock too.
        long created = SystemClock.uptimeMillis();
        Activity splash = launch();
        // Stops one millisecond short of the delay. For example, if setup() moved the clock 10 ms
        // past created, this idles 2189 ms, ending at created + 2199.
        ShadowLooper.idleMainLooper(created + 2199 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The last millisecond reaches the delay exactly and fires the hand-over.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
        assertTrue(splash.isFinishing());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void aSplashLeftBeforeTheDelayOpensNothing() {
        // Back press and then pause, stop and destroy leave the splash before its delay. Idling a
        // full SPLASH_TIME afterwards must start nothing, so the pending hand-over must not
        // outlive the screen.
        ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(Config.SPLASH_TIME, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
