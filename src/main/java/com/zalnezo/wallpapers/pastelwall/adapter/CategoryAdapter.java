/*
 * Binds a list of category images into RecyclerView rows: each row loads its thumbnail with Glide,
 * applies the saved font theme and opens WallpaperCategory with the category's details when
 * tapped. A second holder type hosts a ViewPager whose slides are fetched as JSON through Volley
 * and then advanced by a Timer, with each page change posted back through a Handler. Holders are
 * created at 70% scale and grow to full size when attached to the window. The slider holder and
 * the request callback share the adapter's sliderImg, currentPage and timer fields.
 */
package com.zalnezo.wallpapers.pastelwall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperCategory;
import com.zalnezo.wallpapers.pastelwall.helper.MySingleton;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.zalnezo.wallpapers.pastelwall.helper.SliderUtils;
import com.zalnezo.wallpapers.pastelwall.model.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants; onCreateViewHolder picks the layout from them and returns null for any
     * other value.
     */
    private static final int ITEM_VIEW = 0;
    private static final int SLIDER_VIEW = 1;

    private final Context mContext;
    public List<Image> mData;
    RequestOptions option;
    ViewPagerAdapterSlider viewPagerAdapterSlider;
    /**
     * Slide models filled by the response in sendRequest; bindSliderData assigns a new empty list
     * before each request.
     */
    List<SliderUtils> sliderImg;
    private ImageView[] dots;
    private int dotscount;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 6000; // time in milliseconds between successive task executions.
    /**
     * Starts at 1 because the pager first shows item 0, so the first timer tick moves to the
     * second slide; it wraps to 0 when it reaches the slide count.
     */
    int currentPage = 1;
    /**
     * Replaced with a fresh Timer on each successful slide response.
     */
    Timer timer;

    public CategoryAdapter(Context mContext, List<Image> mData) {
        this.mContext = mContext;
        this.mData = mData;
        // One center-crop option set shared by every bindData call.
        option = new RequestOptions().centerCrop();

    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports 0 (ITEM_VIEW), so row creation and binding take the category-row
        // branch.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.bindData(holder, mData.get(position), mContext, option);

            // The listener captures the position given to this bind and reads the category fields
            // from mData only when the card is tapped.
            myViewHolder.category_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WallpaperCategory.class);
                    intent.putExtra("category_id", mData.get(position).getCat_category_id());
                    intent.putExtra("category_name", mData.get(position).getCat_category_name());
                    intent.putExtra("category_image", mData.get(position).getCat_category_image());
                    intent.putExtra("total_wallpaper", mData.get(position).getTotal_wall());
                    // NEW_TASK lets startActivity run from a non-Activity context, but the cast
                    // below still requires mContext to be an Activity or it throws
                    // ClassCastException.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });
        } else if (holder.getItemViewType() == SLIDER_VIEW) {
            SliderViewHolder myViewHolder = (SliderViewHolder) holder;
            myViewHolder.bindSliderData();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        if (viewType == ITEM_VIEW) {
            v = mInflater.inflate(R.layout.category, parent, false);
            MyViewHolder vh = new MyViewHolder(v);
            // The scale is set on the inflated view itself, so the holder returned below, built on
            // the same view, starts at 70% size until onViewAttachedToWindow enlarges it.
            vh.itemView.setScaleX(0.7f);
            vh.itemView.setScaleY(0.7f);
            return new MyViewHolder(v);
        } else if (viewType == SLIDER_VIEW) {
            v = mInflater.inflate(R.layout.custom_layout, parent, false);
            SliderViewHolder vh = new SliderViewHolder(v);
            vh.itemView.setScaleX(0.7f);
            vh.itemView.setScaleY(0.7f);
            return new SliderViewHolder(v);
        }
        // Reached only for a view type other than ITEM_VIEW or SLIDER_VIEW.
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == ITEM_VIEW) {
            // Animates from the 0.7 scale set at creation up to full size over 500 ms each time a
            // holder is attached.
            holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
        } else {
            holder.itemView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(500);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from mData, which is held by reference, so outside changes to
        // the list need a notify call to show.
        return mData.size();
    }


    /**
     * Fetches the slide list from Config.SM, fills sliderImg, installs the pager adapter and
     * starts the auto-advance timer; nothing is shown until the response arrives.
     */
    private void sendRequest(ViewPager viewPagerForSlider, TextView textSlider) {

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, Config.SM, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    // A response without a "slides" array jumps to the outer catch, leaving the
                    // pager with no adapter and no timer.
                    JSONArray array = response.getJSONArray("slides");
                    Log.d("OHOHOH", String.valueOf(array));
                    for (int i = 0; i < array.length(); i++) {
                        SliderUtils sliderUtils = new SliderUtils();
                        try {
                            JSONObject jsonObject = array.getJSONObject(i);

                            sliderUtils.setSliderImageUrl(jsonObject.getString("slider_image"));
                            sliderUtils.setUrl(jsonObject.getString("url"));
                            sliderUtils.setSlider_name(jsonObject.getString("slider_name"));
                            sliderUtils.setType(jsonObject.getString("slider_type"));
                            sliderUtils.setCat_id(jsonObject.getInt("cat_id"));
                            sliderUtils.setCollection(jsonObject.getString("collection"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Added even when parsing threw, so a malformed entry becomes a slide with
                        // only the fields read before the failing one.
                        sliderImg.add(sliderUtils);
                    }
                    viewPagerAdapterSlider = new ViewPagerAdapterSlider(sliderImg, mContext);

                    viewPagerForSlider.setAdapter(viewPagerAdapterSlider);
                    // The slide count sets both the dots array size and the point where
                    // currentPage wraps.
                    dotscount = viewPagerAdapterSlider.getCount();
                    dots = new ImageView[dotscount];
                    // The Handler binds to the looper of the thread running this callback; Volley
                    // delivers responses on the main thread, so Update runs there.
                    final Handler handler = new Handler();
                    final Runnable Update = () -> {
                        // Example with 3 slides: ticks show pages 1 and 2, then currentPage is 3,
                        // is reset to 0 and page 0 is shown, after which the cycle repeats; the
                        // post-increment moves the index forward after each call.
                        if (currentPage == dotscount) {
                            currentPage = 0;
                        }
                        viewPagerForSlider.setCurrentItem(currentPage++, true);
                    };
                    // The TimerTask runs on the Timer's own thread and only posts Update, so the
                    // ViewPager is changed on the handler's thread, first after 500 ms and then
                    // every 6000 ms.
                    timer = new Timer(); // This will create a new Thread
                    timer.schedule(new TimerTask() { // task to be scheduled

                        @Override
                        public void run() {
                            handler.post(Update);
                        }
                    }, DELAY_MS, PERIOD_MS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {


            // The error callback does nothing, so a failed request leaves the slider without
            // slides, adapter or timer.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        // Queues the request through MySingleton; the listeners above run when it completes.
        MySingleton.getInstance(mContext).addToRequestQueue(jsonArrayRequest);
    }

    /**
     * Holds the views of one category row, found once from the category layout; being static, it
     * keeps no reference to the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView cat_name;
        MaterialCardView category_card;
        RelativeLayout cat_view;
        ImageView img_thumbnail;
        LottieAnimationView circularProgressIndicator;

        public MyViewHolder(View itemView) {
            super(itemView);

            cat_view = itemView.findViewById(R.id.cat_view);
            cat_name = itemView.findViewById(R.id.cat_name);
            category_card = itemView.findViewById(R.id.category_card);
            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            circularProgressIndicator = itemView.findViewById(R.id.circular_indicator);
        }

        /**
         * Applies a theme from the saved font name, starts the Glide thumbnail load and sets the
         * category name; the Lottie indicator stays visible until Glide reports success or
         * failure.
         */
        public void bindData(RecyclerView.ViewHolder holder, Image image, Context mContext, RequestOptions option) {

            SharedPref sharedPref = new SharedPref(mContext);
            if (sharedPref.loadNightModeState() == true | sharedPref.loadNightModeState() == false | sharedPref.loadAmoled() == true | sharedPref.loadAmoled() == false) {

                // setTheme acts on the shared mContext, not just this row; a font name matching
                // none of these branches leaves the theme unchanged.
                if (sharedPref.getFont().equals("unisans")) {
                    mContext.setTheme(R.style.uni_sans);
                } else if (sharedPref.getFont().equals("helvetica")) {
                    mContext.setTheme(R.style.helvetica);
                } else if (sharedPref.getFont().equals("lato")) {
                    mContext.setTheme(R.style.lato);
                } else if (sharedPref.getFont().equals("manrope")) {
                    mContext.setTheme(R.style.manrope);
                } else if (sharedPref.getFont().equals("titillium")) {
                    mContext.setTheme(R.style.titleium);
                } else if (sharedPref.getFont().equals("nothing")) {
                    mContext.setTheme(R.style.nothing);
                }

            }

            // The URL joins Config.CAT_IMAGE_URL with the category's image name; loading_shape is
            // drawn if the load fails.
            Glide.with(mContext).load(Config.CAT_IMAGE_URL + image.getCat_category_image()).apply(option).error(R.drawable.loading_shape)

                    .listener(new RequestListener<Drawable>() {

                        // Both callbacks hide the indicator and return false, so Glide still
                        // places the loaded image or the error drawable into img_thumbnail.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean
                                isFirstResource) {
                            circularProgressIndicator.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                                dataSource, boolean isFirstResource) {
                            circularProgressIndicator.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .centerCrop().into(img_thumbnail);

            // With the AMOLED preference on, the row background switches to the dark theme's
            // inverseOnSurface color.
            if (new SharedPref(mContext).loadAmoled()) {
                cat_view.setBackgroundColor(mContext.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
            }

            cat_name.setText(image.getCat_category_name());

        }
    }

    /**
     * An inner (non-static) class, so bindSliderData and sendRequest can reach the adapter's
     * sliderImg, timer and currentPage.
     */
    public class SliderViewHolder extends RecyclerView.ViewHolder {

        ViewPager viewPagerForSlider;
        DotsIndicator dots_indicator;
        ImageView imageView;
        TextView textSlider;

        public SliderViewHolder(@NonNull View itemView) {
            super(itemView);
            viewPagerForSlider = itemView.findViewById(R.id.viewPagerForSlider);
            dots_indicator = itemView.findViewById(R.id.dots_indicator);
            imageView = itemView.findViewById(R.id.imageView);
            textSlider = itemView.findViewById(R.id.textSlider);

        }

        /**
         * Resets sliderImg, registers the page listener, then sends the slide request; each call
         * adds another page listener to the same pager.
         */
        public void bindSliderData() {
            sliderImg = new ArrayList<>();

            viewPagerForSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    // The dots indicator is attached to the pager on each page selection, so it
                    // appears only after the first timed or manual page change.
                    dots_indicator.setViewPager(viewPagerForSlider);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            sendRequest(viewPagerForSlider, textSlider);
        }
    }

}
