/*
 * Drives category browsing and search through real activities, each started from the intent the
 * previous screen fired. Covered: splash to main, the category list, a category's two tabs, pull
 * to refresh, paging by finger drags, empty and offline states, and search by typed term or
 * keyword. The helpers open activities from started intents and read the adapter's bound list
 * directly. await advances the main looper clock while polling, so asynchronous loads and posted
 * callbacks run as they would on a device. The tall screen qualifier lets more rows be laid out at
 * once.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnezo.wallpapers.pastelwall.activity.SplashScreen;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperCategory;
import com.zalnezo.wallpapers.pastelwall.adapter.CategoryWallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.model.Image;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Categories (CategoryFragment → WallpaperCategory's tabs) and search (SearchSuggestionRed → ActivitySearch). */
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
public class CategorySearchTest extends AppTest {

    @Test
    public void categoriesListWithImagesAndOpenOne() {
        // main() goes through SplashScreen, so this is the MainActivity the launcher path
        // produces.
        Activity main = main();
        main.findViewById(R.id.navigation_wall).performClick();
        View root = main.getWindow().getDecorView();
        // Loading is asynchronous, so the test waits for all four names before comparing their
        // order.
        await(() -> texts(root, R.id.cat_name).size() == 4);
        assertEquals(List.of("Pastel Sky", "Soft Florals", "Candy Gradients", "Calm Nature"), texts(root, R.id.cat_name));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Index 1 is the Soft Florals row, going by the order asserted above; its thumbnail counts
        // as loaded once it holds a decoded BitmapDrawable.
        ImageView image = list.getChildAt(1).findViewById(R.id.thumbnail);
        await(() -> image.getDrawable() instanceof BitmapDrawable);

        list.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperCategory.class.getName(), next.getComponent().getClassName());
        // The id travels as the string "2", the position of Soft Florals in the list.
        assertEquals("2", next.getStringExtra("category_id"));
        assertEquals("Soft Florals", next.getStringExtra("category_name"));
    }

    @Test
    public void categoryTabsListOnlyItsWallpapersRandomAndNewestFirst() {
        Activity cat = category("2", "Soft Florals");
        assertEquals("Soft Florals", ((Toolbar) cat.findViewById(R.id.toolbar)).getTitle());
        // Going by the assertions below, position 0 lists the category in random order and
        // position 1 newest first.
        View random = tab(cat, 0), recent = tab(cat, 1);
        List<Image> randomData = data(random), recentData = data(recent);
        assertEquals(41, recentData.size());
        List<String> ids = new ArrayList<>();
        for (Image image : recentData) {
            assertEquals("Soft Florals", image.getCategory_name());
            ids.add(image.getImage_id());
        }
        // Newest first: the highest id, 162, comes first and id 2 is last of the 41.
        assertEquals("162", ids.get(0));
        assertEquals("2", ids.get(40));
        assertEquals(List.of("Blush Petal", "Lemon Petal"), texts(recent, R.id.wallpaper_name).subList(0, 2));
        List<String> randomIds = new ArrayList<>();
        randomData.forEach(image -> randomIds.add(image.getImage_id()));
        // Random and recent hold the same wallpapers in different orders: unequal as lists, equal
        // once both are sorted in natural String order.
        assertNotEquals(ids, randomIds);
        randomIds.sort(null);
        ids.sort(null);
        assertEquals(ids, randomIds);

        ((RecyclerView) recent.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent details = shadowOf(cat).getNextStartedActivity();
        // The details intent carries the id, name and category under the extras "id", "w" and
        // "c_name".
        assertEquals("com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails", details.getComponent().getClassName());
        assertEquals("162", details.getStringExtra("id"));
        assertEquals("Blush Petal", details.getStringExtra("w"));
        assertEquals("Soft Florals", details.getStringExtra("c_name"));
    }

    @Test
    public void categoryTabRefreshesAndAsksForTheNextPage() throws Exception {
        View recent = tab(category("4", "Calm Nature"), 1);
        RecyclerView list = recent.findViewById(R.id.recyclerView);
        // The adapter is kept so the wait below can tell when the refresh has replaced it.
        RecyclerView.Adapter<?> first = list.getAdapter();
        refresh(recent.findViewById(R.id.swiperefreshlayout));
        await(() -> list.getAdapter() != first && data(recent).size() > 0);
        // Each await(() -> true) idles the looper at least 20 ms, so fifty rounds let about a
        // second of looper time pass before the count is checked.
        for (int i = 0; i < 50; i++) {
            await(() -> true);
        }
        // After the refresh the list again holds 38 items, not 76, so the reload replaced the
        // first page instead of appending to it.
        assertEquals(38, data(recent).size());
        assertEquals("Blush Valley", texts(recent, R.id.wallpaper_name).get(0));

        View bar = recent.findViewById(R.id.progress_bar);
        // toTheEnd asserts that the progress bar appeared, meaning a next page was requested. The
        // bar then hides and the size stays 38, so that request added nothing.
        toTheEnd(list, bar);
        await(() -> bar.getVisibility() == View.GONE);
        assertEquals(38, data(recent).size());
    }

    @Test
    public void categoryTabsShowEmptyAndConnectionStates() throws Exception {
        // Searching from the view pager covers both tabs; one no_found_walls text is enough here.
        View random = category("9", "Empty").findViewById(R.id.viewPager);
        await(() -> !texts(random, R.id.no_found_walls).isEmpty());
        assertEquals("No Wallpapers found", texts(random, R.id.no_found_walls).get(0));
        offline(() -> {
            View recent = category("3", "Candy Gradients").findViewById(R.id.viewPager);
            // Offline, both tabs fail, hence exactly two connection messages.
            await(() -> texts(recent, R.id.no_found_walls).size() == 2);
            assertEquals(List.of("Check Your Internet Connection", "Check Your Internet Connection"), texts(recent, R.id.no_found_walls));
        });
    }

    @Test
    public void searchOpensFromTheFeedWithATypedTermOrAKeyword() {
        Activity main = main();
        main.findViewById(R.id.img_search).performClick();
        Activity suggestion = open(shadowOf(main).getNextStartedActivity());
        EditText box = suggestion.findViewById(R.id.et_search);
        box.setText("coral");
        // onEditorAction with IME_ACTION_SEARCH goes through the field's editor-action listener,
        // as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
        // below still receives it.
        await(() -> shadowOf(suggestion).peekNextStartedActivity() != null);
        Activity search = open(shadowOf(suggestion).getNextStartedActivity());
        View root = search.getWindow().getDecorView();
        await(() -> !texts(root, R.id.wallpaper_name).isEmpty());
        assertEquals("coral", ((Toolbar) search.findViewById(R.id.toolbar)).getTitle());
        assertEquals("coral", ((TextView) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(25, data(root).size());
        assertEquals(List.of("Coral Rainbow", "Coral Hill"), texts(root, R.id.wallpaper_name).subList(0, 2));

        View nature = null;
        // The keyword chips are found among the touchables of lyt_content by their text. The cast
        // assumes each touchable there is a TextView, and nature stays null if no chip reads
        // "Nature".
        for (View v : suggestion.findViewById(R.id.lyt_content).getTouchables()) {
            if (((TextView) v).getText().toString().equals("Nature")) nature = v;
        }
        nature.performClick();
        Intent keyword = shadowOf(suggestion).getNextStartedActivity();
        // A keyword travels in the "bt_search" extra, while a typed term (see search()) uses
        // "search".
        assertEquals("Nature", keyword.getStringExtra("bt_search"));
        Activity byKeyword = open(keyword);
        await(() -> !data(byKeyword.getWindow().getDecorView()).isEmpty());
        assertEquals("Nature", ((Toolbar) byKeyword.findViewById(R.id.toolbar)).getTitle());
        assertEquals(41, data(byKeyword.getWindow().getDecorView()).size());
    }

    @Test
    public void searchTakesANewTermAfterNoMatchAndAnEmptyBoxClearsTheList() throws Exception {
        Activity search = search("unicorn");
        View root = search.getWindow().getDecorView();
        // The no-match state comes first, so the next step checks that the same activity can still
        // run a new search.
        await(() -> !texts(root, R.id.no_found_walls).isEmpty());
        EditText box = search.findViewById(R.id.et_search);
        box.setText("peach");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> data(root).size() == 28);
        assertEquals("Peach Valley", texts(root, R.id.wallpaper_name).get(0));
        // Once results are shown, the no-match text is gone.
        assertEquals(List.of(), texts(root, R.id.no_found_walls));
        refresh(search.findViewById(R.id.swiperefreshlayout)); // reloads the typed term
        await(() -> data(root).size() == 28);
        assertEquals("Peach Valley", texts(root, R.id.wallpaper_name).get(0));

        // An empty box in this screen clears the list. This contrasts with an empty term passed in
        // the starting intent, which lists everything (next test).
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int i = 0; i < 50; i++) {
            await(() -> true);
        }
        assertEquals(List.of(), texts(root, R.id.wallpaper_name));
        assertEquals(0, data(root).size());
    }

    @Test
    public void searchLoadsTheNextPageOnScroll() throws Exception {
        // the empty term (SearchSuggestionRed sends it for an empty box) matches all 165: a second page
        Activity search = search("");
        View root = search.getWindow().getDecorView();
        // The first page is 150 items; 165 in all leaves 15 for the second page.
        await(() -> data(root).size() == 150);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        View bar = search.findViewById(R.id.progress_bar);
        offline(() -> {
            // Jumping to three before the last item puts the end within one drag.
            list.scrollToPosition(list.getAdapter().getItemCount() - 3);
            drag(list, -600); // asks for the next page, which fails
            await(() -> bar.getVisibility() == View.GONE);
        });
        list.scrollToPosition(0);
        await(() -> true);
        // Back online, a fresh scroll and drag request the second page again. 150 + 15 = 165, and
        // the last item is id "1".
        toTheEnd(list, bar);
        await(() -> bar.getVisibility() == View.GONE);
        assertEquals(165, data(root).size());
        assertEquals("1", data(root).get(164).getImage_id());
    }

    @Test
    public void searchShowsNoFoundAndNoConnection() throws Exception {
        Activity none = search("unicorn");
        await(() -> !texts(none.getWindow().getDecorView(), R.id.no_found_walls).isEmpty());
        // A failed search gives both a toast and the inline no-found text.
        assertEquals("No Found", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("No Wallpapers found"), texts(none.getWindow().getDecorView(), R.id.no_found_walls));
        offline(() -> {
            Activity search = search("mint");
            await(() -> !texts(search.getWindow().getDecorView(), R.id.no_found_walls).isEmpty());
            assertEquals(List.of("Check Your Internet Connection"), texts(search.getWindow().getDecorView(), R.id.no_found_walls));
        });
    }

    // ---- helpers ----

    private static Activity category(String id, String name) {
        // These extras are the ones the category list sends (first test), so the activity starts
        // as if tapped there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperCategory.class)
                .putExtra("category_id", id).putExtra("category_name", name);
        return open(intent);
    }

    private static Activity search(String term) {
        return open(new Intent(RuntimeEnvironment.getApplication(), com.zalnezo.wallpapers.pastelwall.activity.ActivitySearch.class)
                .putExtra("search", term));
    }

    /** The view of a WallpaperCategory tab, once its first page is listed. */
    private static View tab(Activity category, int position) {
        for (Fragment f : ((FragmentActivity) category).getSupportFragmentManager().getFragments()) {
            // Tabs are matched by the ":" + position suffix that FragmentPagerAdapter puts in its
            // fragment tags.
            if (f.getTag().endsWith(":" + position)) {
                await(() -> !data(f.getView()).isEmpty());
                return f.getView();
            }
        }
        // Reached when no fragment of the activity has a tag ending in that position.
        throw new AssertionError("no tab " + position);
    }

    /** The wallpapers bound to the grid below the root. */
    private static List<Image> data(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // A null adapter means nothing is bound yet and yields an empty list. Otherwise the
        // adapter's own mData is returned, not a copy, and the cast assumes a
        // CategoryWallpapersAdapter.
        return list.getAdapter() == null ? List.of() : ((CategoryWallpapersAdapter) list.getAdapter()).mData;
    }

    /** Scrolls the grid near its end, then drags it with a finger until the next page is asked for. */
    private static void toTheEnd(RecyclerView list, View progress) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 3);
        // At most ten drags, stopping as soon as the progress bar shows; the assertion fails if
        // ten drags never bring it up.
        for (int i = 0; i < 10 && progress.getVisibility() != View.VISIBLE; i++) {
            drag(list, -600);
        }
        assertEquals(View.VISIBLE, progress.getVisibility());
    }

    /** A finger drag over the view by dy pixels (negative: upwards). */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        // An upward drag starts at 80% of the height and a downward one at 20%, so the whole dy
        // fits: at height 1000, dy -600 runs from 800 to 200.
        float x = view.getWidth() / 2f, y = dy < 0 ? view.getHeight() * 0.8f : view.getHeight() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart, each a tenth of dy further: with y 800 and dy -600, the moves
            // reach 740, 680, … 200.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + dy, 0));
        // One looper round lets the scroll listeners and any posted page request run.
        await(() -> true);
    }

    /** A pull to refresh: the layout's listener (a drawn pull can't end here: no frames are drawn). */
    private static void refresh(View layout) throws Exception {
        // The listener is read from the private field mListener, so this depends on that internal
        // name in SwipeRefreshLayout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Waits for the condition as the device would: the main looper's clock moves on meanwhile. */
    private static void await(BooleanSupplier condition) {
        waitFor(() -> {
            // Each poll advances the main looper clock by 20 ms before checking, so looping
            // await(() -> true) lets a fixed amount of time pass.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** MainActivity as the start reaches it: the launcher's SplashScreen and the activity it opens. */
    private static Activity main() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advancing the clock by the splash delay lets the splash start its next activity.
        ShadowLooper.idleMainLooper(Config.SPLASH_TIME, TimeUnit.MILLISECONDS);
        return open(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) {
        try {
            // The unchecked cast is what lets callers assign the result straight to a concrete
            // activity type.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
