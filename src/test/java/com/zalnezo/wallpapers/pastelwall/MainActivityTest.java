/*
 * Checks MainActivity's navigation under Robolectric: bottom items and the favourites button swap
 * the fragment in fragment_container, and drawer items and each screen's overflow menu start
 * activities or show the About dialog. start must run first, because every helper reads the main
 * field it sets. tap switches screens, opens that screen's drawer through its toolbar button,
 * drawing frames until it is open, and closes it again. started idles the looper and pops the next
 * started intent, and overflow finds the popup list in the newest window to click an item by id.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySettings;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.SearchSuggestionRed;
import com.zalnezo.wallpapers.pastelwall.fragments.CategoryFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.FavouriteFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.MoreFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.RandomFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.WallpapersFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The main screen: bottom navigation, favourites button, drawer, About, toolbar menu and search. */
public class MainActivityTest extends AppTest {

    /**
     * The package name expected at the end of the share and rate links.
     */
    private static final String PKG = "com.zalnezo.wallpapers.pastelwall";

    /**
     * Set by start; the helpers below dereference it, so it must not be null when they run.
     */
    private MainActivity main;

    private MainActivity start() {
        return main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View screen() {
        // The view of whichever fragment currently fills fragment_container.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    /** Taps the view (a bottom item or the favourites button); returns the screen then shown. */
    private Fragment tap(int id, Class<? extends Fragment> expected) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(expected, shown.getClass());
        // The screen's toolbar navigation button opens the drawer.
        Toolbar toolbar = shown.getView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            // The navigation button is found as the ImageButton whose drawable is the toolbar's
            // navigation icon.
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                child.performClick();
            }
        }
        // The drawer slides in frame by frame, as drawn (Robolectric draws nothing by itself).
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // At most 60 frames of 16 ms, about 960 ms of simulated time, before the assertion below
        // decides.
        for (int i = 0; i < 60 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            main.getWindow().getDecorView().draw(new Canvas());
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
        assertTrue(expected.getSimpleName(), drawer.isDrawerOpen(GravityCompat.START));
        // Closed without animation, so the next tap starts from a closed drawer.
        drawer.closeDrawer(GravityCompat.START, false);
        return shown;
    }

    private Intent started() {
        // Idles first so work posted by the click has run before the intent is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The About dialog is shown with the version, its links open the store; close dismisses it. */
    private void assertAbout() {
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Version 2.5", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // Both links are expected to open the same more_apps URI.
        for (int link : new int[] {R.id.bt_more_apps, R.id.dev_page}) {
            about.findViewById(link).performClick();
            assertEquals(main.getString(R.string.more_apps), started().getDataString());
        }
        about.findViewById(R.id.bt_close).performClick();
        assertFalse(about.isShowing());
    }

    /** Taps the screen's overflow button, then the menu item with this id in the popup list. */
    private void overflow(int itemId) {
        screen().findViewById(R.id.img_vert).performClick();
        ShadowLooper.idleMainLooper();
        // The last root name is taken as the most recently added window, the overflow popup.
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        ListView list = find(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]));
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // Clicks by position, with no row view passed.
                list.performItemClick(null, i, 0);
                return;
            }
        }
        // Fails when no item has the id, reporting how many items the popup held.
        throw new AssertionError("no menu item " + itemId + " in " + list.getAdapter().getCount());
    }

    /**
     * Depth-first search returning the first ListView found, or null when there is none; the loop
     * ends at once for a view that is not a ViewGroup.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = find(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private int rows(Fragment fragment) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter();
        // Gives 0 while no adapter is set, so wait conditions can be checked before the list is
        // filled.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void bottomItemsAndFavouritesShowTheirScreensAndOpenTheDrawer() {
        View root = start().getWindow().getDecorView();
        tap(R.id.navigation_home, WallpapersFragment.class);
        waitFor(() -> texts(root, R.id.wallpaper_name).contains("Coral Rainbow"));

        Fragment categories = tap(R.id.navigation_wall, CategoryFragment.class);
        waitFor(() -> rows(categories) == 4 && !texts(root, R.id.cat_name).isEmpty());
        assertEquals("Pastel Sky", texts(root, R.id.cat_name).get(0));

        tap(R.id.navigation_random, RandomFragment.class);
        waitFor(() -> !texts(root, R.id.wallpaper_name).isEmpty());
        // No row may still show the placeholder name string.
        assertFalse(texts(root, R.id.wallpaper_name).contains(main.getString(R.string.wallaper_name)));

        Fragment more = tap(R.id.navigation_more, MoreFragment.class);
        waitFor(() -> rows(more) == 3);

        tap(R.id.fav_fragment, FavouriteFragment.class);
        // With no favourites stored, the empty-state view is shown.
        assertTrue(screen().findViewById(R.id.no_found).isShown());
        // No subscription flag in this release build: no banner.
        assertFalse(main.findViewById(R.id.adView).isShown());
    }

    @Test
    public void everyDrawerItemActs() {
        start();
        Menu drawer = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);

        // Starts on Random so the switch to the wallpapers screen can be seen on the bottom
        // navigation.
        tap(R.id.navigation_random, RandomFragment.class);
        drawer.performIdentifierAction(R.id.drawer_wallpapers, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.navigation_home, nav.getSelectedItemId());
        assertEquals(WallpapersFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());

        drawer.performIdentifierAction(R.id.drawer_setting, 0);
        assertEquals(ActivitySettings.class.getName(), started().getComponent().getClassName());

        drawer.performIdentifierAction(R.id.drawer_share, 0);
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PKG));

        drawer.performIdentifierAction(R.id.drawer_rate, 0);
        assertEquals("market://details?id=" + PKG, started().getDataString());

        drawer.performIdentifierAction(R.id.drawer_about, 0);
        assertAbout();

        // Exit comes last, as it finishes the activity.
        drawer.performIdentifierAction(R.id.drawer_exit_app, 0);
        assertTrue(main.isFinishing());
    }

    @Test
    public void toolbarMenuAndSearchWork() {
        start();
        // Lets the first screen finish its posted work before its overflow button is used.
        ShadowLooper.idleMainLooper();
        overflow(R.id.menu_top_setting);
        assertEquals(ActivitySettings.class.getName(), started().getComponent().getClassName());
        overflow(R.id.menu_top_rate);
        assertEquals("market://details?id=" + PKG, started().getDataString());
        overflow(R.id.menu_top_moreapps);
        assertEquals(main.getString(R.string.more_apps), started().getDataString());
        overflow(R.id.menu_top_share);
        assertTrue(started().getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PKG));
        overflow(R.id.menu_top_about);
        assertAbout();
        screen().findViewById(R.id.img_search).performClick();
        assertEquals(SearchSuggestionRed.class.getName(), started().getComponent().getClassName());

        // The other screens' buttons are wired to the same menu (Random also to the search).
        for (int id : new int[] {R.id.navigation_random, R.id.navigation_wall, R.id.fav_fragment}) {
            main.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
            overflow(R.id.menu_top_about);
            assertAbout();
            if (id == R.id.navigation_random) {
                screen().findViewById(R.id.img_search).performClick();
                assertEquals(SearchSuggestionRed.class.getName(), started().getComponent().getClassName());
            }
        }
    }
}
