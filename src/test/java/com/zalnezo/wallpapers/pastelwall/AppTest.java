package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnezo.wallpapers.pastelwall.stub.ApiServer;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: one API server stand-in for the whole run, which Config points at
 * through pastelwall.server, and a wait that lets Volley and Glide deliver to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so one server serves every test of the run. It stays null when pastelwall.server was
     * set before this class loaded.
     */
    static ApiServer server;

    static {
        // System properties are JVM-wide, so once this is set, a later load of this class starts
        // no second server.
        if (System.getProperty("pastelwall.server") == null) {
            try {
                server = ApiServer.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pastelwall.server", server.url());
        }
    }

    /**
     * AppCompatDelegate keeps the activities of earlier tests of this sandbox; a night mode
     * change would recreate them, long after their test.
     */
    @Before
    public void forgetEarlierTestsActivities() throws Exception {
        // A private AppCompat field read by name. If it is absent, getDeclaredField throws
        // NoSuchFieldException and every test fails here.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    /** Runs the body with the API server stopped, then starts it again on the same port. */
    public static void offline(Runnable body) throws Exception {
        String url = System.getProperty("pastelwall.server");
        server.stop();
        try {
            body.run();
        } finally {
            // Restarts in finally, so later tests have the server even if the body throws. The
            // port is the text after the last ':' of the URL, e.g. 41234 for a URL ending
            // ":41234".
            server = ApiServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        }
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked first; if it already holds, the looper is not run at all.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Volley and Glide post their results from background threads; the sleep gives them
            // time, and idle runs what they posted.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The texts of the shown views with this id below the root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // The root itself counts too. A shown view with this id that is not a TextView throws
        // ClassCastException.
        if (root.getId() == id && root.isShown()) {
            out.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
