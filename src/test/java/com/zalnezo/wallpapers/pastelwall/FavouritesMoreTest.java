/*
 * Covers favourites and the More tab. Favourites are added from the details screen or seeded
 * straight into the database, then opened and deleted from MainActivity's favourites fragment.
 * After each deletion both the shown rows and the database rows are checked, including quick
 * deletions before the list is laid out again. Other tests cover the empty state, the More tab's
 * three entries with loaded images and their links, and the toast shown when the server cannot be
 * reached. card() finds a row by its wallpaper name, and saved() reads the names back from the
 * database.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalnezo.wallpapers.pastelwall.activity.ActivityFavorite;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.helper.DatabaseHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Favourites and More apps (issue 8), on a screen tall enough to show three feed rows and the three More entries. */
@Config(qualifiers = "w360dp-h1200dp")
public class FavouritesMoreTest extends AppTest {

    @Test
    public void favouritesFromDetailsAreListedOpenAndDeleteTheRightOneTwice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> three = List.of("Coral Rainbow", "Blush Valley", "Blush Petal");
        // The three names must all be shown in the feed before their cards can be tapped.
        waitFor(() -> texts(main.getWindow().getDecorView(), R.id.wallpaper_name).containsAll(three));
        for (String name : three) {
            card(main.getWindow().getDecorView(), name).performClick();
            WallpaperDetails d = Robolectric.buildActivity(WallpaperDetails.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            // Each details screen is built from the intent its card started, then its favourite
            // button adds that wallpaper.
            d.findViewById(R.id.favBtn).performClick();
        }
        main.findViewById(R.id.fav_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = main.findViewById(R.id.fragment_container);
        // Favourites are listed in the order they were added.
        assertEquals(three, texts(list, R.id.wallpaper_name));

        card(list, "Blush Valley").performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperDetails.class.getName(), open.getComponent().getClassName());
        // Opening from the favourites list carries the stored id, 164 for Blush Valley.
        assertEquals("164", open.getStringExtra("id"));
        assertEquals("Blush Valley", open.getStringExtra("w"));

        delete(list, "Coral Rainbow");
        assertEquals(List.of("Blush Valley", "Blush Petal"), texts(list, R.id.wallpaper_name));
        // The database must lose the same row the list lost, not merely the same number of rows.
        assertEquals(List.of("Blush Valley", "Blush Petal"), saved(main));
        delete(list, "Blush Valley"); // the DB lookup used the row's stale bind-time position
        assertEquals(List.of("Blush Petal"), texts(list, R.id.wallpaper_name));
        assertEquals(List.of("Blush Petal"), saved(main));

        // the row left after two deletions opens its own wallpaper (it threw IndexOutOfBounds)
        card(list, "Blush Petal").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("162", next.getStringExtra("id"));
        assertEquals("Blush Petal", next.getStringExtra("w"));
    }

    @Test
    public void quickDeletionsBeforeTheListIsLaidOutAgainRemoveTheTappedRows() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        for (String[] w : new String[][]{{"165", "Coral Rainbow"}, {"164", "Blush Valley"}, {"162", "Blush Petal"}}) {
            // The id and name come first, followed by thirteen blank fields.
            db.addFavourite(w[0], w[1], "", "", "", "", "", "", "", "", "", "", "", "", "");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fav_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View list = main.findViewById(R.id.fragment_container);
        // Both delete buttons are taken before any deletion, so the later clicks hit views still
        // bound at their original positions.
        View coral = card(list, "Coral Rainbow").findViewById(R.id.fav_del_Btn);
        View petal = card(list, "Blush Petal").findViewById(R.id.fav_del_Btn);
        coral.performClick();
        coral.performClick(); // its row is on its way out
        petal.performClick(); // bound as the third row, now the second
        // A second of looper time lets the removals and their animations finish before the rows
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Blush Valley"), texts(list, R.id.wallpaper_name));
        assertEquals(List.of("Blush Valley"), saved(main));
    }

    @Test
    public void noFavouritesShowsNoFound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fav_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("No Wallpapers found"), texts(main.findViewById(R.id.fragment_container), R.id.no_found));
        ActivityFavorite f = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        // The standalone ActivityFavorite shows the same empty state as the fragment.
        assertEquals(List.of("No Wallpapers found"), texts(f.getWindow().getDecorView(), R.id.no_found));
    }

    @Test
    public void moreListsTheEntriesWithImagesAndATapOpensTheLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
        View list = main.findViewById(R.id.fragment_container);
        waitFor(() -> views(list, R.id.thumbnail).stream().filter(
                v -> ((ImageView) v).getDrawable() instanceof BitmapDrawable).count() == 3);
        views(list, R.id.container).get(1).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The second entry opens its link with ACTION_VIEW.
        assertEquals("https://example.com/apps/calm-clock", view.getDataString());
    }

    @Test
    public void moreTellsAnUnreachableServer() throws Exception {
        offline(() -> {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_more);
            waitFor(() -> "Check your Internet Connection".equals(ShadowToast.getTextOfLatestToast()));
            View more = main.findViewById(R.id.fragment_container);
            // On failure the loading indicator must also be hidden, not left spinning.
            assertEquals(View.GONE, more.findViewById(R.id.circular_indicator).getVisibility());
        });
    }

    private static View card(View list, String name) {
        // The first card whose only shown name is exactly this one; get() throws if no card
        // matches.
        return views(list, R.id.wallpapers_card).stream().filter(
                v -> texts(v, R.id.wallpaper_name).equals(List.of(name))).findFirst().get();
    }

    private static void delete(View list, String name) {
        card(list, name).findViewById(R.id.fav_del_Btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The names of the favourites' database rows. */
    private static List<String> saved(MainActivity main) {
        List<String> names = new ArrayList<>();
        // Column 2 holds the wallpaper name, going by the assertions. Try-with-resources closes
        // the cursor.
        try (Cursor c = new DatabaseHelper(main).readAllData()) {
            while (c.moveToNext()) names.add(c.getString(2));
        }
        return names;
    }

    /** The shown views with this id below the root, in layout order. */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // isShown excludes hidden views and views under hidden parents. Visiting the parent before
        // its children in order gives layout order.
        if (root.getId() == id && root.isShown()) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }
}
