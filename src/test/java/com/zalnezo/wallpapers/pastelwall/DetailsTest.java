/*
 * Opens WallpaperDetails as a user would, by tapping the first card of MainActivity's feed, and
 * waits until the image has loaded. Native graphics mode gives real decoded bitmaps, so the pixel
 * at (30, 50) can be compared across plain, edited and set images. The tests cover the shown
 * facts, setting through the set dialog's buttons (checked per flag on the shadow
 * WallpaperManager), the edit sliders, favourites, sharing and the info sheet. favourites()
 * cross-checks the two screens that list favourites.
 */
package com.zalnezo.wallpapers.pastelwall;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.zalnezo.wallpapers.pastelwall.activity.ActivityFavorite;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySearch;
import com.zalnezo.wallpapers.pastelwall.activity.MainActivity;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

/** Wallpaper details (issue 7), opened by a tap on the first wallpaper of the Recent feed: Coral Rainbow. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest extends AppTest {

    /**
     * The server base comes from the pastelwall.server system property; the share text must end
     * with this image URL.
     */
    static final String URL = System.getProperty("pastelwall.server") + "/img/wallpaper_165.png";

    @Test
    public void showsTheTappedWallpaperAndItsFactsAndBackCloses() {
        WallpaperDetails d = open();
        assertEquals("Coral Rainbow", text(d.findViewById(R.id.title_toolbar)));
        assertEquals("Pastel Sky", text(d.findViewById(R.id.sub_title_toolbar)));
        // The 60x100 resolution shown matches the decoded bitmap's width of 60 checked below.
        assertEquals("60x100 | 1 KB", text(d.findViewById(R.id.res_size)));
        assertEquals("upload", text(d.findViewById(R.id.image_type)));
        assertEquals(60, shown(d).getWidth());
        d.findViewById(R.id.btn_back).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void setsLockThenHomeAndSetWithOffersTheImage() throws Exception {
        WallpaperDetails d = open();
        ShadowWallpaperManager wm = shadowOf(WallpaperManager.getInstance(d));
        // Sampled before any setting, so each manager bitmap can be compared with the unedited
        // image.
        int plain = shown(d).getPixel(30, 50);
        set(d, R.id.button_mid);
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
        // button_mid sets only the lock screen, so no system bitmap exists yet; button_first then
        // sets the home screen.
        assertNull(wm.getBitmap(FLAG_SYSTEM));
        assertEquals(plain, wm.getBitmap(FLAG_LOCK).getPixel(30, 50));
        set(d, R.id.button_first);
        assertEquals(plain, wm.getBitmap(FLAG_SYSTEM).getPixel(30, 50));

        set(d, R.id.button_set_with);
        Intent chooser = shadowOf(d).getNextStartedActivity();
        // The chooser wraps the real ACTION_ATTACH_DATA intent in EXTRA_INTENT. Its FileProvider
        // URI to cache/wallpaper.jpg must decode back to the 60-pixel-wide image.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        Uri uri = attach.getData();
        assertEquals("content://com.zalnezo.wallpapers.pastelwall.fileprovider/cache/wallpaper.jpg", uri.toString());
        assertEquals(60, BitmapFactory.decodeStream(d.getContentResolver().openInputStream(uri)).getWidth());
    }

    @Test
    public void slidersEditTheImageAndTheEditedOneIsSetOnBoth() {
        WallpaperDetails d = open();
        d.findViewById(R.id.btn_edit).performClick();
        // btn_edit reveals the editing panel, blurview2.
        assertEquals(View.VISIBLE, d.findViewById(R.id.blurview2).getVisibility());
        int plain = shown(d).getPixel(30, 50);

        slide(d, R.id.brightnesss_sliderbar, 50);
        int half = shown(d).getPixel(30, 50);
        // Brightness 50 halves each channel, e.g. red 200 becomes about 100; the 1.5 tolerance
        // absorbs rounding.
        assertEquals(Color.red(plain) / 2f, Color.red(half), 1.5f);
        assertEquals(Color.blue(plain) / 2f, Color.blue(half), 1.5f);

        // set_default must restore the exact plain pixel before the next slider is tried, so each
        // effect is tested alone.
        d.findViewById(R.id.set_default).performClick();
        assertEquals(plain, shown(d).getPixel(30, 50));
        slide(d, R.id.saturation_sliderbar, 0);
        int grey = shown(d).getPixel(30, 50);
        // At saturation 0 the pixel is grey: all three channels within 1 of each other.
        assertEquals(Color.red(grey), Color.green(grey), 1);
        assertEquals(Color.red(grey), Color.blue(grey), 1);

        d.findViewById(R.id.set_default).performClick();
        slide(d, R.id.hue_sliderbar, 180);
        int turned = shown(d).getPixel(30, 50);
        // half a turn: the strongest channel of the plain colour becomes the weakest
        assertEquals(order(plain)[0], order(turned)[2]);

        set(d, R.id.button_end);
        ShadowWallpaperManager wm = shadowOf(WallpaperManager.getInstance(d));
        assertEquals(turned, wm.getBitmap(FLAG_SYSTEM).getPixel(30, 50));
        assertEquals(turned, wm.getBitmap(FLAG_LOCK).getPixel(30, 50));
    }

    @Test
    public void favouriteAddedIsListedAndRemovedGoes() {
        WallpaperDetails d = open();
        ImageView fav = d.findViewById(R.id.favBtn);
        fav.performClick();
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        // The shadow reports which drawable resource the icon was created from: filled when added,
        // outline when removed.
        assertEquals(R.drawable.fav_filled, shadowOf(fav.getDrawable()).getCreatedFromResId());
        assertEquals(List.of("Coral Rainbow"), favourites());

        fav.performClick();
        assertEquals("Removed from Favorites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_favorite_vd_theme_24px, shadowOf(fav.getDrawable()).getCreatedFromResId());
        assertEquals(List.of(), favourites());
    }

    @Test
    public void shareSendsNameAndLink() {
        WallpaperDetails d = open();
        d.findViewById(R.id.btn_share).performClick();
        Intent send = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Coral Rainbow\n" + URL, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void infoSheetShowsFactsAndATagSearchesIt() {
        WallpaperDetails d = open();
        d.findViewById(R.id.btn_info).performClick();
        // The sheet's root view is reached through one of its views in the latest dialog.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.lyt_tags).getRootView();
        assertEquals(List.of("Coral Rainbow"), texts(sheet, R.id.wallpaper_name));
        assertEquals(List.of("Category: Pastel Sky"), texts(sheet, R.id.category_name));
        assertEquals(List.of("Resolution: 60x100"), texts(sheet, R.id.res_size));
        assertEquals(List.of("Size: 1 KB"), texts(sheet, R.id.file_size));
        assertEquals(List.of("Type: upload"), texts(sheet, R.id.image_type));
        assertEquals(List.of("Views: 1780"), texts(sheet, R.id.views));
        assertEquals(List.of("sky"), texts(sheet, R.id.materialButton4));
        assertEquals(List.of("coral"), texts(sheet, R.id.materialButton5));
        assertEquals(List.of("rainbow"), texts(sheet, R.id.materialButton6));
        // The wallpaper has three tags, filling buttons 4 to 6, so the fourth gives no text.
        assertEquals(List.of(), texts(sheet, R.id.materialButton7));

        sheet.findViewById(R.id.materialButton5).performClick();
        Intent search = shadowOf(d).getNextStartedActivity();
        assertEquals(ActivitySearch.class.getName(), search.getComponent().getClassName());
        // A tag is passed as a keyword, in "bt_search".
        assertEquals("coral", search.getStringExtra("bt_search"));
    }

    /** Starts the main screen and taps the first wallpaper of its feed; waits for the image. */
    static WallpaperDetails open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.wallpapers_card) != null);
        // findViewById returns the first matching card in the tree, the first wallpaper of the
        // feed.
        main.findViewById(R.id.wallpapers_card).performClick();
        WallpaperDetails d = Robolectric.buildActivity(WallpaperDetails.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The load indicator disappearing marks the image as shown.
        waitFor(() -> d.findViewById(R.id.load).getVisibility() == View.GONE);
        return d;
    }

    /** The names the favourites list shows, in MainActivity's favourites fragment and in ActivityFavorite. */
    static List<String> favourites() {
        // A new MainActivity each call, so the list is read from storage, not from an earlier
        // screen's state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fav_fragment).performClick();
        // Idling commits the fragment switch and lays out its list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = texts(main.findViewById(R.id.fragment_container), R.id.wallpaper_name);
        ActivityFavorite f = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        assertEquals(names, texts(f.getWindow().getDecorView(), R.id.wallpaper_name));
        return names;
    }

    private static void set(WallpaperDetails d, int button) {
        d.findViewById(R.id.btn_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // Idling runs work the button posted, so the wallpaper manager and toast can be checked
        // right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void slide(WallpaperDetails d, int slider, float value) {
        ((Slider) d.findViewById(slider)).setValue(value);
    }

    private static Bitmap shown(WallpaperDetails d) {
        return ((BitmapDrawable) ((ImageView) d.findViewById(R.id.image_view)).getDrawable()).getBitmap();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The channels 0 red, 1 green, 2 blue from strongest to weakest. */
    private static int[] order(int c) {
        int[] v = {Color.red(c), Color.green(c), Color.blue(c)};
        // Channel indexes are sorted by value, descending: (200, 100, 50) gives [0, 1, 2]. The
        // stream sort is stable, so tied channels keep red, green, blue order.
        return java.util.stream.IntStream.range(0, 3).boxed().sorted((a, b) -> v[b] - v[a])
                .mapToInt(Integer::intValue).toArray();
    }
}
