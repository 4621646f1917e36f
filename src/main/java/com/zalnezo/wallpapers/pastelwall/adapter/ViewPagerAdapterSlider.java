/*
 * Turns a list of slider entries into ViewPager pages that each show a remote image and a caption,
 * and opens a link, a search or a category screen when tapped. ViewPager calls getCount for the
 * page total, and instantiateItem to build each page and add it to the container. It calls
 * destroyItem to remove pages it no longer keeps. The page view itself is the key object, which is
 * why isViewFromObject compares by identity. Theme and placeholder choices come from SharedPref
 * each time a page is built.
 */
package com.zalnezo.wallpapers.pastelwall.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.toolbox.ImageLoader;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.ActivitySearch;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperCategory;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.helper.SliderUtils;

import java.util.List;

public class ViewPagerAdapterSlider extends PagerAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Page order follows list order; the click handlers read entries back by their page position.
     */
    private final List<SliderUtils> sliderImg;
    private ImageLoader imageLoader;
    SharedPref sharedPref;
    private final Context context;

    /**
     * The raw List is stored without a check, so any element that is not a SliderUtils fails only
     * when its page is built.
     */
    public ViewPagerAdapterSlider(List img, Context context) {
        this.sliderImg = img;
        this.context = context;
    }

    @Override
    public int getCount() {
        return sliderImg.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is attached to the pager by hand further down.
        @SuppressLint("InflateParams") final View view = layoutInflater.inflate(R.layout.custom_layout, null);
        final SliderUtils utils = sliderImg.get(position);

        sharedPref = new SharedPref(context);
        // Each pair ORs a value with its negation, so this test passes for every stored state and
        // only the font string decides the style. A font matching none of the names leaves the
        // theme as it was. The page view was already inflated above, so the style reaches only
        // views inflated later through this context.
        if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState()
                | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
            if (sharedPref.getFont().equals("unisans")) {
                context.setTheme(R.style.uni_sans);
            } else if (sharedPref.getFont().equals("helvetica")) {
                context.setTheme(R.style.helvetica);
            } else if (sharedPref.getFont().equals("lato")) {
                context.setTheme(R.style.lato);
            } else if (sharedPref.getFont().equals("manrope")) {
                context.setTheme(R.style.manrope);
            } else if (sharedPref.getFont().equals("titillium")) {
                context.setTheme(R.style.titleium);
            } else if (sharedPref.getFont().equals("nothing")) {
                context.setTheme(R.style.nothing);
            }
        }

        ImageView imageView = view.findViewById(R.id.imageView);
        CardView start = view.findViewById(R.id.view_start);
        TextView textSlider = view.findViewById(R.id.textSlider);

        textSlider.setText(sliderImg.get(position).getSliderName());
        textSlider.setAllCaps(true);
        imageLoader = MySingleton.getInstance(context).getImageLoader();
        // The AMOLED setting picks which drawable is shown while loading and on failure; the same
        // drawable serves both roles.
        if (sharedPref.loadAmoled()) {
            imageLoader.get(utils.getSliderImageUrl(), ImageLoader.getImageListener(imageView,
                    R.drawable.loading_shape, R.drawable.loading_shape));
        } else {
            imageLoader.get(utils.getSliderImageUrl(), ImageLoader.getImageListener(imageView,
                    R.drawable.loading_shape_day_night, R.drawable.loading_shape_day_night));
        }

        start.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Dispatch is by exact type string; any other type makes the tap do nothing.
                if (utils.getType().equals("url")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(sliderImg.get(position).getUrl()));
                    // NEW_TASK lets startActivity work when the context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (utils.getType().equals("collection")) {
                    Intent intent = new Intent(context, ActivitySearch.class);
                    intent.putExtra("bt_search", sliderImg.get(position).getCollection());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else if (utils.getType().equals("cat")) {
                    Intent intent = new Intent(context, WallpaperCategory.class);
                    intent.putExtra("category_id", String.valueOf(sliderImg.get(position).getCat_id()));
                    intent.putExtra("category_name", sliderImg.get(position).getSliderName());
                    intent.putExtra("category_image", sliderImg.get(position).getSliderImageUrl());
                    // The wallpaper total sent to the category screen is the fixed string "10",
                    // not a count taken from the entry.
                    intent.putExtra("total_wallpaper", "10");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        ViewPager vp = (ViewPager) container;
        // The view is added at index 0 and returned as the page key that isViewFromObject and
        // destroyItem receive.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }
}
