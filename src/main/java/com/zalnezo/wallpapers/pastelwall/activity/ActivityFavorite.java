/*
 * Shows the wallpapers stored in the local favourites database in a two-column grid. Each row of
 * the database cursor becomes one index across sixteen parallel string lists, which are handed to
 * FavouriteAdapter. onCreate applies the font and AMOLED themes from SharedPref before inflating
 * the layout and fills the lists once. onStart then replaces every list with a new empty one,
 * binds a new adapter to the RecyclerView and reloads, so the grid is rebuilt each time the screen
 * becomes visible.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.adapter.FavouriteAdapter;
import com.zalnezo.wallpapers.pastelwall.helper.DatabaseHelper;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

public class ActivityFavorite extends AppCompatActivity {

    SharedPref sharedPref;
    int position ;
    DatabaseHelper myDB;
    /**
     * Parallel lists: index i in each list holds a value from the same cursor row, with cursor
     * columns 0 to 15 in the order these lists are declared.
     */
    ArrayList<String> image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id ,category_name,views;
    MaterialToolbar materialToolbar;

    /**
     * Turns off the translucent status and navigation bars so the solid colors set next are shown.
     * In night mode both bars get the dark shadow color. Otherwise both get the light background
     * color plus the light-status-bar flag, which draws dark status icons on the light bar. Being
     * public and static, any Activity can call it; here onCreate calls it only when AMOLED is on.
     */
    public static void amoledStatusBarNavigation(Activity activity) {


        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, false);
        if (new SharedPref(activity).loadNightModeState()) {
            //dark_mode
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.md_theme_dark_shadow));

            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.md_theme_dark_shadow));

        } else {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.md_theme_light_background));

            activity.getWindow().setNavigationBarColor(activity.getResources().getColor(R.color.md_theme_light_background));
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }



    /**
     * Changes the window's layout parameters and writes them back with setAttributes, which is
     * what applies the change. For example, flags 0b1110 with bits 0b0110 and on false gives
     * 0b1000. With on true, the bits are ORed in and all other flags are kept.
     */
    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * After the activity closes, the pending transition is replaced with a slide to the right.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Helper.transparentStatusBarNavigation(this);

        sharedPref = new SharedPref(ActivityFavorite.this);
        // The non-short-circuit ORs make this condition true whatever the night-mode and AMOLED
        // settings, so the saved font name alone picks the style. A name matching none of the six
        // leaves the current theme unchanged.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState() | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            // check if the user select the font manually
            if (sharedPref.getFont().equals("unisans")) {
                setTheme(R.style.uni_sans);
            } else if (sharedPref.getFont().equals("helvetica")) {
                setTheme(R.style.helvetica);
            }else if (sharedPref.getFont().equals("lato")) {
                setTheme(R.style.lato);
            } else if (sharedPref.getFont().equals("manrope")) {
                setTheme(R.style.manrope);
            }else if (sharedPref.getFont().equals("titillium")) {
                setTheme(R.style.titleium);
            }else if (sharedPref.getFont().equals("nothing")) {
                setTheme(R.style.nothing);
            }
        }
        // The font and AMOLED themes are set before the layout is inflated, so its views take them.
        if (sharedPref.loadAmoled()) setTheme(R.style.amoled_theme);
        setContentView(R.layout.fragment_favourite);

        materialToolbar = findViewById(R.id.toolbar);
        materialToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            } });

        // The AMOLED colors are also painted directly onto the views.
        if (sharedPref.loadAmoled()) {
            findViewById(R.id.constraint_bg).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));

            findViewById(R.id.appbarlayout).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.md_theme_dark_shadow));
            amoledStatusBarNavigation(this);
        }
        ImageButton imgButton = findViewById(R.id.img_vert);

        imgButton.setVisibility(View.GONE);
        // The lists filled here are replaced in onStart, which runs right after onCreate and
        // before the grid is shown.
        myDB = new DatabaseHelper(ActivityFavorite.this);
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();
        storeDataInArreys();
    }

    @Override
    protected void onResume() {
        FavouriteAdapter adapter = new FavouriteAdapter(ActivityFavorite.this, image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id,category_name, views);
        adapter.notifyItemRemoved(position);
        super.onResume();
    }

    /**
     * New lists are created first so that reloading does not append the rows again onto those
     * loaded by onCreate or an earlier start. The adapter receives these list objects before
     * storeDataInArreys fills them, and the grid uses two columns.
     */
    @Override
    protected void onStart() {
        myDB = new DatabaseHelper(ActivityFavorite.this);
        image_id_local = new ArrayList<>();
        image_id = new ArrayList<>();
        image_name = new ArrayList<>();
        image_upload = new ArrayList<>();
        image_url = new ArrayList<>();
        thumb_url = new ArrayList<>();
        type = new ArrayList<>();
        resolution = new ArrayList<>();
        size = new ArrayList<>();
        mime = new ArrayList<>();
        downloads = new ArrayList<>();
        featured = new ArrayList<>();
        tags = new ArrayList<>();
        category_id = new ArrayList<>();
        category_name = new ArrayList<>();
        views = new ArrayList<>();
        FavouriteAdapter adapter = new FavouriteAdapter(ActivityFavorite.this, image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id,category_name, views);
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        ((RecyclerView) findViewById(R.id.recyclerView)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findViewById(R.id.recyclerView)).setHasFixedSize(true);
        storeDataInArreys();

        super.onStart();
    }

    /**
     * Appends to the lists rather than clearing them, so callers must start from empty lists. With
     * three saved favourites, each list gets three entries, and index 2 in every list belongs to
     * the third row. An empty table instead shows the no_found text and animation, and the cursor
     * is closed on both paths.
     */
    void storeDataInArreys() {
        Cursor cursor = myDB.readAllData();
        if (cursor.getCount() == 0) {
            findViewById(R.id.no_found).setVisibility(View.VISIBLE);
            findViewById(R.id.no_found_anim).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.no_found).setVisibility(View.GONE);
            findViewById(R.id.no_found_anim).setVisibility(View.GONE);
            // The cursor starts before the first row, so moveToNext visits each row once and the
            // loop ends after the last.
            while (cursor.moveToNext()) {
                image_id_local.add(cursor.getString(0));
                image_id.add(cursor.getString(1));
                image_name.add(cursor.getString(2));
                image_upload.add(cursor.getString(3));
                image_url.add(cursor.getString(4));
                thumb_url.add(cursor.getString(5));
                type.add(cursor.getString(6));
                resolution.add(cursor.getString(7));
                size.add(cursor.getString(8));
                mime.add(cursor.getString(9));
                downloads.add(cursor.getString(10));
                featured.add(cursor.getString(11));
                tags.add(cursor.getString(12));
                category_id.add(cursor.getString(13));
                category_name.add(cursor.getString(14));
                views.add(cursor.getString(15));
            }
        }
        cursor.close();
    }
}
