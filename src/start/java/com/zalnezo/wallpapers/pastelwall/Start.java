/*
 * Runs the app's launch path end to end under Robolectric. main starts a local ApiServer when no
 * server URL is configured, publishes its URL as pastelwall.server and runs this class's test
 * through JUnit. The test launches the launcher activity, advances the main looper past the splash
 * delay and then launches the activity the splash started. It polls the looper until wallpaper
 * names appear and the first thumbnail has a drawable. Finally it prints the toolbar title and the
 * names and draws the decor view into a PNG under target/.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import com.zalnezo.wallpapers.pastelwall.stub.ApiServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app in Robolectric against the API server stand-in. It launches the
 * launcher activity with the launcher intent, hands the activity it starts on as the system would,
 * waits for the feed, prints what the main screen shows and saves a screenshot under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    public static void main(String[] args) throws Exception {
        ApiServer server = null;
        // An existing pastelwall.server value is kept; only a server started here is stopped at
        // the end.
        if (System.getProperty("pastelwall.server") == null) {
            // Given port 0; the address actually used is read back through url().
            server = ApiServer.start(0);
            System.setProperty("pastelwall.server", server.url());
        }
        System.out.println("API server stand-in: " + System.getProperty("pastelwall.server"));
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        if (server != null) {
            server.stop();
        }
        // The exit status carries the result: 0 when every test passed, 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launcher);
        System.out.println("started " + splash.getClass().getSimpleName());
        // Moves the main looper clock forward by Config.SPLASH_TIME so work delayed by that
        // interval runs before the started intent is read.
        ShadowLooper.idleMainLooper(com.zalnezo.wallpapers.pastelwall.Config.SPLASH_TIME, TimeUnit.MILLISECONDS);
        // Robolectric records startActivity calls instead of performing them; this reads the
        // intent the splash sent, and launch resolves and starts it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = launch(next);
        System.out.println("then " + main.getClass().getSimpleName());

        List<String> names = new ArrayList<>();
        // Polls up to 500 times at 20 ms, about 10 s, idling the main looper each round so
        // callbacks delivered to it run. It stops as soon as any visible name is collected.
        for (int i = 0; i < 500 && names.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            names.clear();
            collect(main.getWindow().getDecorView(), names);
        }
        // The thumbnails arrive later than the names: wait for the first one's image.
        ImageView thumb = main.findViewById(R.id.wallpaper_thumb);
        // Skipped when no view has the thumbnail id; otherwise it waits for a drawable with the
        // same 10 s cap.
        for (int i = 0; i < 500 && thumb != null && thumb.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        System.out.println("toolbar: " + (toolbar == null ? null : toolbar.getTitle()));
        System.out.println("wallpapers shown: " + names);

        View root = main.getWindow().getDecorView();
        // Uses the decor view's laid-out size, so the picture covers the whole window as set up.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** Starts the activity that the system resolves for this intent. */
    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The package manager's resolution picks the class, so the manifest decides which activity
        // runs; a null info would throw on the next line.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // before they are inspected.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void collect(View view, List<String> names) {
        // Only shown name views count, so hidden rows are skipped; the recursion visits children
        // in index order.
        if (view.getId() == R.id.wallpaper_name && view.isShown()) {
            names.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}
