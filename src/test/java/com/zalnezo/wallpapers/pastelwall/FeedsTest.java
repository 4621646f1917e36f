/*
 * Drives the four wallpaper feeds of MainActivity under Robolectric and checks what their lists
 * show against rows parsed out of the server's seed SQL. seed and expected turn the seed file into
 * the text each row should show. list and find locate a feed's RecyclerView once its first page is
 * bound, and drag and dragToEnd simulate finger gestures and the loading of the next page. rows
 * and shown read the bound rows back in adapter order. Each test builds a fresh MainActivity
 * through main, and states stops and restarts the shared server, restarting it in its finally
 * block so later tests get the default seed again.
 */
package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySearch;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperCategory;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.fragments.FeaturedFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.PopularFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.RandomFragment;
import com.zalnezo.wallpapers.pastelwall.fragments.RecentFragment;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.stub.ApiServer;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The Recent, Featured, Popular and Random feeds, run from MainActivity against the stand-in. */
public class FeedsTest extends AppTest {

    /** A listable seed wallpaper: id, name, views, featured, last update. */
    record W(int id, String name, int views, boolean featured, String update) {
        /**
         * Formats a row the way a list row reads: name, a space, the view count, and a trailing "
         * *" when featured, so a featured Blush Valley with 243 views gives "Blush Valley 243 *".
         */
        String shown() {
            return name + " " + views + (featured ? " *" : "");
        }
    }

    /**
     * A relative path, resolved against the test process's working directory, so the tests must
     * run from the directory that holds stubs/.
     */
    private static final Path SEED = Paths.get("stubs/server/data/seed.sql");

    private static List<W> seed() throws Exception {
        // Rereads the whole file on every call; captured groups are, in order, id, name, views,
        // the featured word, a word compared with "all", and the update text, while the numeric
        // and quoted fields between them are matched but not kept.
        Matcher m = Pattern.compile("\\((\\d+),\\d+,'([^']*)','[^']*',(\\d+),\\d+,'(\\w+)','(\\w+)','([^']*)'\\)")
                .matcher(Files.readString(SEED));
        List<W> out = new ArrayList<>();
        while (m.find()) {
            // Rows whose fifth group is "all" are left out, so only listable wallpapers take part
            // in any comparison.
            if (!m.group(5).equals("all")) {
                // featured is true only for the exact word "yes".
                out.add(new W(Integer.parseInt(m.group(1)), m.group(2), Integer.parseInt(m.group(3)),
                        m.group(4).equals("yes"), m.group(6)));
            }
        }
        return out;
    }

    private static List<String> expected(Comparator<W> order, boolean featuredOnly) throws Exception {
        // With featuredOnly false the filter keeps every wallpaper; with true only the featured
        // ones, which are then sorted and formatted like list rows.
        return seed().stream().filter(w -> w.featured() || !featuredOnly).sorted(order)
                .map(W::shown).collect(Collectors.toList());
    }

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume before the looper is idled.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper during setup.
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The feed's list once its first page is shown. */
    private static RecyclerView list(FragmentActivity a, Class<? extends Fragment> type) {
        // A one-element array lets the lambda hand the found view back out.
        RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            Fragment f = find(a.getSupportFragmentManager().getFragments(), type);
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
            // Needs at least one attached child, so the first page has been bound, not just the
            // view created.
            return rv[0] != null && rv[0].getChildCount() > 0;
        });
        return rv[0];
    }

    private static Fragment find(List<Fragment> fs, Class<? extends Fragment> type) {
        for (Fragment f : fs) {
            // Searches child fragment managers as well, depth first, and returns the first
            // fragment of the type found.
            Fragment c = type.isInstance(f) ? f : find(f.getChildFragmentManager().getFragments(), type);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    private static MotionEvent ev(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, with no meta state.
        return MotionEvent.obtain(t, t, action, x, y, 0);
    }

    /** A finger drag over the view by dy (negative: content moves up, the list scrolls on). */
    private static void drag(View v, float from, float dy) {
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x, from));
        // Splits the drag into four equal MOVE steps; with dy = -1_000_000 the finger goes to from
        // - 250000, - 500000, - 750000 and - 1000000.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x, from + dy * i / 4));
        }
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x, from + dy));
        idle();
    }

    /** Drags the list to its end and lets the delayed next-page request answer. */
    private static void dragToEnd(RecyclerView rv) {
        rv.scrollBy(0, -rv.getHeight());
        drag(rv, rv.getHeight() - 5, -1_000_000);
        // Advances the main looper's clock by 1.1 s so work posted with a delay inside that window
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The progress bar sits in the list's grandparent; the list's parent is the swipe layout
        // used for pull to refresh.
        View bar = ((View) rv.getParent().getParent()).findViewById(R.id.progress_bar);
        // Per the test comments, the bar is GONE again once a page has answered or failed.
        waitFor(() -> bar.getVisibility() == View.GONE);
    }

    /** Adds what each attached wallpaper row shows to the rows by adapter position. */
    private static TreeMap<Integer, String> rows(RecyclerView rv, TreeMap<Integer, String> rows) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            TextView name = v.findViewById(R.id.wallpaper_name);
            // Skips children without a name view (the slider and ad rows) and children with no
            // adapter position (-1), such as rows being removed.
            if (name != null && rv.getChildAdapterPosition(v) >= 0) {
                TextView views = v.findViewById(R.id.viewCount);
                boolean badge = v.findViewById(R.id.featured).getVisibility() == View.VISIBLE;
                // Keyed by adapter position, so rereading rows after a scroll overwrites the same
                // entries instead of adding duplicates, and the TreeMap yields them in adapter
                // order.
                rows.put(rv.getChildAdapterPosition(v), name.getText() + " " + views.getText() + (badge ? " *" : ""));
            }
        }
        return rows;
    }

    /** What each wallpaper row shows, in adapter order, scrolling the list from top to end. */
    private static List<String> shown(RecyclerView rv) {
        // Scrolls up a list height at a time until the top is reached.
        while (rv.canScrollVertically(-1)) {
            rv.scrollBy(0, -rv.getHeight());
        }
        TreeMap<Integer, String> rows = new TreeMap<>();
        // rows runs before canScrollVertically, so the last screen is read too; the loop also
        // stops at once if no wallpaper row has been read at all.
        while (!rows(rv, rows).isEmpty() && rv.canScrollVertically(1)) {
            rv.scrollBy(0, rv.getHeight());
        }
        return new ArrayList<>(rows.values());
    }

    /** Taps the view and gives the activity intent it started. */
    private static Intent tap(FragmentActivity a, View v) {
        v.performClick();
        // getNextStartedActivity consumes the intent and gives null when nothing was started.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertDetails(Intent i, int id) throws Exception {
        W w = seed().stream().filter(x -> x.id() == id).findFirst().get();
        // For id 164 this is the server base followed by /img/wallpaper_164.png, expected in both
        // the "u" and "t" extras.
        String img = System.getProperty("pastelwall.server") + "/img/wallpaper_" + id + ".png";
        assertEquals(WallpaperDetails.class.getName(), i.getComponent().getClassName());
        // Views travel as a string and the featured flag as "yes" or "no".
        assertEquals(List.of("" + id, w.name(), img, img, "" + w.views(), w.featured() ? "yes" : "no"),
                List.of(i.getStringExtra("id"), i.getStringExtra("w"), i.getStringExtra("u"),
                        i.getStringExtra("t"), i.getStringExtra("views"), i.getStringExtra("f")));
    }

    private static TabLayout.Tab tab(FragmentActivity a, int i) {
        return ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i);
    }

    @Test
    public void recentShowsNewestFirstAndItsSlidesRefreshesAndOpensAWallpaper() throws Exception {
        MainActivity a = main();
        RecyclerView rv = list(a, RecentFragment.class);
        // Position 0 is the slider, which rows skips, so the first two values are the first two
        // wallpaper rows.
        assertEquals(List.of("Coral Rainbow 1780", "Blush Valley 243 *"),
                new ArrayList<>(rows(rv, new TreeMap<>()).values()).subList(0, 2));

        ViewPager slider = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewPagerForSlider);
        waitFor(() -> slider.getAdapter() != null);
        List<Intent> opened = new ArrayList<>();
        for (String name : List.of("Sunset collection", "Soft Florals", "Pastel site")) {
            // The page index follows the number of intents opened so far, bringing each name's
            // page up in turn.
            slider.setCurrentItem(opened.size(), false);
            idle();
            // The pager also keeps neighbouring pages as children, so the page is picked by its
            // text rather than by child index.
            for (int i = 0; i < slider.getChildCount(); i++) {
                if (texts(slider.getChildAt(i), R.id.textSlider).equals(List.of(name))) {
                    opened.add(tap(a, slider.getChildAt(i)));
                }
            }
        }
        assertEquals(3, slider.getAdapter().getCount());
        assertEquals(ActivitySearch.class.getName(), opened.get(0).getComponent().getClassName());
        assertEquals("sunset", opened.get(0).getStringExtra("bt_search"));
        assertEquals(WallpaperCategory.class.getName(), opened.get(1).getComponent().getClassName());
        assertEquals(List.of("2", "Soft Florals"), List.of(opened.get(1).getStringExtra("category_id"),
                opened.get(1).getStringExtra("category_name")));
        assertEquals(Intent.ACTION_VIEW, opened.get(2).getAction());
        assertEquals("https://example.com/pastel", opened.get(2).getDataString());

        // Position 2 is the second wallpaper row.
        assertDetails(tap(a, rv.findViewHolderForAdapterPosition(2).itemView), 164);

        offline(() -> dragToEnd(rv)); // the page that failed hides its bar
        dragToEnd(rv); // and is asked for again
        assertEquals(166, rv.getAdapter().getItemCount()); // 161 (slider + 160) and 5 ad rows
        // SwipeRefreshLayout only starts a pull when its child cannot scroll further up, so the
        // list goes back to the top first.
        while (rv.canScrollVertically(-1)) {
            rv.scrollBy(0, -rv.getHeight());
        }
        // Adapter and timer thread count are taken before the refresh so the checks after it can
        // compare against them.
        RecyclerView.Adapter<?> before = rv.getAdapter();
        long timers = timers();
        ViewGroup swipe = (ViewGroup) rv.getParent();
        // Starts 5 px below the top of the swipe layout and pulls 2000 px down.
        drag(swipe, 5, 2000); // pull to refresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the spinner's move has ended; Robolectric runs it without the view's onAnimationEnd, which
        // a device calls and which tells the refresh listener
        ReflectionHelpers.callInstanceMethod(swipe.getChildAt(swipe.getChildAt(0) == rv ? 1 : 0), "onAnimationEnd");
        waitFor(() -> rv.getAdapter() != before && rv.getAdapter().getItemCount() == 155); // page 1 again
        ViewPager again = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewPagerForSlider);
        waitFor(() -> again.getAdapter() != null);
        waitFor(() -> timers() == timers); // the replaced adapter's slider timer is stopped
    }

    private static long timers() {
        // java.util.Timer names its thread "Timer-" plus a serial number by default; this counts
        // the live ones.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void featuredShowsOnlyFeaturedLatestUpdateFirst() throws Exception {
        MainActivity a = main();
        tab(a, 1).view.performClick();
        RecyclerView rv = list(a, FeaturedFragment.class);
        // Update values are compared as strings and reversed, so the largest string comes first.
        List<String> featured = expected(Comparator.comparing(W::update).reversed(), true);
        assertEquals(featured, shown(rv));
        dragToEnd(rv); // page 2 is empty
        // The unchanged list shows the empty second page appended nothing.
        assertEquals(featured, shown(rv));
    }

    @Test
    public void popularShowsMostViewedFirstOverTwoPagesWithAdRows() throws Exception {
        // The subscription flag is set before the activity is built.
        new SharedPref(RuntimeEnvironment.getApplication()).setSubs(true);
        MainActivity a = main();
        tab(a, 2).view.performClick();
        RecyclerView rv = list(a, PopularFragment.class);
        dragToEnd(rv);
        assertEquals(expected(Comparator.comparingInt(W::views).reversed(), false), shown(rv));
        int last = rv.getAdapter().getItemCount() - 1; // 164: 160 rows and 5 ad rows
        // Ties go to the first such wallpaper in seed order, as min keeps the earliest minimum.
        int leastViewed = seed().stream().min(Comparator.comparingInt(W::views)).get().id();
        // The list is sorted by views descending, so the last row is the least viewed wallpaper.
        assertDetails(tap(a, rv.findViewHolderForAdapterPosition(last).itemView), leastViewed);
    }

    @Test
    public void randomShowsListableWallpapersAndAppendsThe2ndPage() throws Exception {
        MainActivity a = main();
        a.findViewById(R.id.navigation_random).performClick();
        RecyclerView rv = list(a, RandomFragment.class);
        HashSet<String> all = new HashSet<>(expected(Comparator.comparingInt(W::id), false));
        List<String> page1 = shown(rv);
        // The first page holds 150 distinct rows.
        assertEquals(150, new HashSet<>(page1).size());
        assertTrue(all.containsAll(page1));
        dragToEnd(rv);
        List<String> both = shown(rv);
        // The second page is appended: the first 150 rows stay as they were and 10 more follow.
        assertEquals(page1, both.subList(0, 150));
        assertEquals(160, both.size());
        assertTrue(all.containsAll(both));
    }

    @Test
    public void everyFeedTellsAnEmptyFeedAndAnUnreachableServer() throws Exception {
        String c = "Check your Internet Connection";
        // Order is Recent, Featured, Popular, Random; with the server down three feeds share one
        // wording and Random capitalises it differently.
        assertEquals(List.of(c, c, c, "Check Your Internet Connection"), states(null));
        String n = "No Wallpapers found";
        // After every wallpaper is deleted, Featured is the one using different capitals.
        assertEquals(List.of(n, "No Wallpapers Found", n, n), states("DELETE FROM wallpapers;"));
    }

    /** The messages of Recent, Featured, Popular and Random with the server down or reseeded. */
    private static List<String> states(String extraSql) throws Exception {
        // The port is kept so each restart listens where the app already points.
        int port = URI.create(System.getProperty("pastelwall.server")).getPort();
        // With extraSql null the server stays stopped, which gives the unreachable case.
        server.stop();
        try {
            if (extraSql != null) {
                Path dir = Files.createTempDirectory("seed");
                // The extra SQL is appended after the seed, so it runs on the already seeded data.
                Files.writeString(dir.resolve("seed.sql"), Files.readString(SEED) + "\n" + extraSql);
                System.setProperty("pastelwall.stubdata", dir.toString());
                server = ApiServer.start(port);
                // Cleared straight after start, so the restart in finally does not pick up the
                // temporary seed directory.
                System.clearProperty("pastelwall.stubdata");
            }
            MainActivity a = main();
            List<String> out = new ArrayList<>();
            for (Class<? extends Fragment> type : List.of(RecentFragment.class, FeaturedFragment.class,
                    PopularFragment.class, RandomFragment.class)) {
                // Popular needs its tab and Random its bottom item, while Recent and Featured are
                // found without switching.
                if (type == PopularFragment.class) {
                    tab(a, 2).view.performClick();
                } else if (type == RandomFragment.class) {
                    a.findViewById(R.id.navigation_random).performClick();
                }
                waitFor(() -> {
                    Fragment f = find(a.getSupportFragmentManager().getFragments(), type);
                    // Waits until the feed's message view holds text, then reads it below.
                    return f != null && f.getView() != null && !texts(f.getView(), R.id.no_found_walls).isEmpty();
                });
                out.addAll(texts(find(a.getSupportFragmentManager().getFragments(), type).getView(), R.id.no_found_walls));
            }
            return out;
        } finally {
            // Stops whichever server is running, the original or the reseeded one, and starts a
            // fresh one on the same port.
            server.stop();
            server = ApiServer.start(port);
        }
    }
}
