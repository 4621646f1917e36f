package com.zalnezo.wallpapers.pastelwall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnezo.wallpapers.pastelwall.activity.ActivityFavorite;
import com.zalnezo.wallpapers.pastelwall.adapter.CategoryWallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.adapter.RecentAdapter;
import com.zalnezo.wallpapers.pastelwall.adapter.WallpapersAdapter;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.model.Image;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The feed adapters put an ad row every getLoadmore() positions (RecentAdapter also a slider row
 * first): at every list size, the wallpaper rows show each wallpaper once, in order, and the
 * count runs neither short of the list nor past it.
 */
public class AdapterPositionsTest extends AppTest {

    @Test
    public void everyWallpaperIsShownOnceAtListSizesAroundTheAdRows() {
        // The activity serves only as the context and theme for the adapters and views.
        Activity activity = Robolectric.buildActivity(ActivityFavorite.class).setup().get();
        // Both values of subs, so lists with and without ad rows are checked.
        for (boolean subs : new boolean[]{false, true}) {
            new SharedPref(activity).setSubs(subs);
            // Sizes in pairs on either side of where ad rows fall, plus the smallest lists.
            for (int n : new int[]{1, 2, 31, 32, 61, 62, 92, 93}) {
                List<Image> data = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    Image image = new Image();
                    image.setImage_name("w" + i);
                    image.setFeatured("no");
                    data.add(image);
                    names.add("w" + i);
                }
                // RecentAdapter's first entry is the slider's
                assertEquals("recent " + n, names.subList(1, n), shown(activity, new RecentAdapter(activity, data), 1));
                assertEquals("feed " + n, names, shown(activity, new WallpapersAdapter(activity, data, null), 0));
                assertEquals("category " + n, names, shown(activity, new CategoryWallpapersAdapter(activity, data), 0));
            }
        }
    }

    /** The names that the adapter's wallpaper rows show, from the first wallpaper position on. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> shown(Activity activity, RecyclerView.Adapter adapter, int first) {
        RecyclerView parent = new RecyclerView(activity);
        // The holders are inflated against this parent; it is never laid out or attached.
        parent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The type at the first wallpaper position is taken as the wallpaper row type; positions
        // of any other type, such as ads or the slider, are skipped.
        int wallpaperRow = adapter.getItemViewType(first);
        List<String> out = new ArrayList<>();
        for (int position = first; position < adapter.getItemCount(); position++) {
            if (adapter.getItemViewType(position) == wallpaperRow) {
                // A fresh holder for each position, so nothing from an earlier bind carries over.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, wallpaperRow);
                adapter.bindViewHolder(holder, position);
                out.add(((TextView) holder.itemView.findViewById(R.id.wallpaper_name)).getText().toString());
            }
        }
        return out;
    }
}
