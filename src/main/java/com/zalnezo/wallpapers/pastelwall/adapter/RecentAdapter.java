/*
 * Builds a staggered-grid feed in which position 0 is a full-width slider, each position that is a
 * multiple of loadmore is a full-width native-ad slot, and every other position is a wallpaper
 * card. getItemCount, getItemViewType and the position-to-index math in bind and attach all read
 * loadmore from SharedPref, so they only agree while that setting is unchanged. Cards and the
 * slider shrink to 70% on bind and animate to full size on attach. A card's thumbnail is loaded on
 * attach and cleared on detach, and tapping a card opens WallpaperDetails with the image's fields.
 * The slider's pages come from a Volley request, and an adapter-owned Timer advances them; the
 * Timer is replaced with each response and cancelled when the adapter leaves its RecyclerView.
 */
package com.zalnezo.wallpapers.pastelwall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.databinding.ItemNativeAdBinding;
import com.zalnezo.wallpapers.pastelwall.databinding.WallpaperItemBinding;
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
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter reads this list directly on every count, bind and attach; callers that change it
     * must notify the adapter.
     */
    public List<Image> mData;
    private final Context mContext;
    private final int itemLayout;
    /**
     * Built once with centerCrop and applied to each thumbnail load in onViewAttachedToWindow.
     */
    RequestOptions option;
    /**
     * getItemCount, getItemViewType, onCreateViewHolder and bindData each reassign this field, and
     * onBindViewHolder and onViewAttachedToWindow read whichever instance was stored last.
     */
    SharedPref sharedPref;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 6000;
    /**
     * Index of the next slider page the timer will show. It starts at 1 because the pager opens on
     * page 0, and it is not reset when a later response rebuilds the slides.
     */
    int currentPage = 1;

    ViewPagerAdapterSlider viewPagerAdapterSlider;
    private ImageView[] dots;
    /**
     * Page count of the latest slider adapter; the timer wraps currentPage to 0 when it reaches
     * this value.
     */
    private int dotscount;
    /**
     * One Timer per adapter, each running its own thread; sendRequest replaces it and
     * onDetachedFromRecyclerView cancels it.
     */
    Timer timer;
    /**
     * Each bindSliderData replaces this list, and the response of the request it starts fills it.
     */
    List<SliderUtils> sliderImg;

    /**
     * View-type codes that getItemViewType returns and that create, bind, attach and detach switch
     * on.
     */
    private static final int ITEM_VIEW = 0;
    private static final int AD_VIEW = 1;
    private static final int SLIDER_VIEW = 2;

    public interface OnItemClickListener {
        void onItemClick(View view, Image viewModel, int pos);
    }

    public RecentAdapter(Context mContext, List<Image> mData) {
        this.mContext = mContext;
        this.mData = mData;
        this.itemLayout = R.layout.wallpaper_item;
        option = new RequestOptions().centerCrop();

    }

    /**
     * Holds the generated binding for one wallpaper card.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        WallpaperItemBinding binding;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = WallpaperItemBinding.bind(itemView);
        }

        /**
         * Fills a card's text, featured badge and background from one Image and wires its tap to
         * the details screen; the thumbnail is loaded separately on attach.
         */
        public void bindData(RecyclerView.ViewHolder holder, final Image main, int i) {

            sharedPref = new SharedPref(mContext);
            // Each flag is or'd with its own negation, so this is true for any stored settings;
            // the theme is set on the shared context again on every card bind.
            if (sharedPref.loadNightModeState()
                    | !sharedPref.loadNightModeState()
                    | sharedPref.loadAmoled()
                    | !sharedPref.loadAmoled()) {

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

            binding.wallpaperName.setText(main.getImage_name());
            binding.viewCount.setText(main.getViews_count());

            // The color is set only in AMOLED mode; otherwise the layout's own background stays.
            if (sharedPref.loadAmoled()) {
                binding.constraintBg.setBackgroundColor(mContext.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
            }

            // Only the exact string "yes" shows the badge. Because both branches set visibility, a
            // recycled card never keeps a stale badge.
            if (main.getFeatured().equals("yes")) {
                binding.featured.setVisibility(View.VISIBLE);
            } else {
                binding.featured.setVisibility(View.GONE);
            }

            binding.wallpapersCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras carry the Image's fields under short keys, which the details
                    // screen has to read with the same names; "check" and "which_one" hold the
                    // same fixed values for every card.
                    Intent i = new Intent(holder.itemView.getContext(), WallpaperDetails.class);
                    i.putExtra("id", main.getImage_id());
                    i.putExtra("w", main.getImage_name());
                    i.putExtra("image_upload", main.getImage_upload());
                    i.putExtra("u", main.getImage_url());
                    i.putExtra("t", main.getThumb_url());
                    i.putExtra("type", main.getType());
                    i.putExtra("resolution", main.getResolution());
                    i.putExtra("size", main.getSize());
                    i.putExtra("mime", main.getMime());
                    i.putExtra("downloads", main.getDownloads());
                    i.putExtra("f", main.getFeatured());
                    i.putExtra("tags", main.getTags());
                    i.putExtra("category_id", main.getCategory_id());
                    i.putExtra("c_name", main.getCategory_name());
                    i.putExtra("views", main.getViews_count());
                    i.putExtra("check", "transNO");
                    i.putExtra("which_one", "mobile");
                    mContext.startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });

            sharedPref = new SharedPref(mContext);
        }
    }


    /**
     * Holds a native-ad slot; onBindViewHolder calls bindAdData only when getSubs() is true.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        ItemNativeAdBinding binding;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNativeAdBinding.bind(itemView);
        }

        /**
         * Starts an asynchronous native-ad load with the ad unit id from string resources; the
         * loaded callback runs later.
         */
        private void bindAdData() {
            AdLoader adLoader = new AdLoader.Builder(mContext, mContext.getResources().getString(R.string.admob_native_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            TemplateView template = binding.admobNativeAdContainer;
                        }
                    })
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

            // Visibility depends only on connectivity at bind time, not on whether an ad arrived.
            // Without a network, the container keeps the visibility its layout gives it.
            if (isNetworkConnected()) {
                binding.admobNativeAdContainer.setVisibility(View.VISIBLE);
            }

        }

        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network, getActiveNetworkInfo returns null, so the result is false.
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }
    }


    /**
     * Holds the slider row, which is a ViewPager of slides with a dots indicator.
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
         * Each bind starts a fresh slide list and a new request, and the pages appear only once
         * the response arrives.
         */
        public void bindSliderData() {
            sliderImg = new ArrayList<>();
            viewPagerForSlider.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The shown code binds the indicator to the pager only here, so the dots are
                    // not attached until the first page change, which is the timer's first tick.
                    dots_indicator.setViewPager(viewPagerForSlider);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            sendRequest(viewPagerForSlider, textSlider);

        }

    }

    /**
     * Fetches slides from Config.SM. On success it installs a ViewPagerAdapterSlider on the given
     * pager and starts the auto-advance timer.
     */
    private void sendRequest(ViewPager viewPagerForSlider, TextView textSlider) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Config.SM, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // A response without "slides" throws here, and the outer catch then skips both
                    // the adapter and the timer, so the slider stays empty.
                    JSONArray jsonArray = response.getJSONArray("slides");
                    Log.d("OHOHOH", String.valueOf(jsonArray));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SliderUtils sliderUtils = new SliderUtils();
                        // A missing or mistyped field throws inside this inner try, but the partly
                        // filled SliderUtils is still added below, so a bad slide becomes a page
                        // with some fields unset.
                        try {
                            JSONObject object = jsonArray.getJSONObject(i);
                            sliderUtils.setSliderImageUrl(object.getString("slider_image"));
                            sliderUtils.setUrl(object.getString("url"));
                            sliderUtils.setSlider_name(object.getString("slider_name"));
                            sliderUtils.setType(object.getString("slider_type"));
                            sliderUtils.setCat_id(object.getInt("cat_id"));
                            sliderUtils.setCollection(object.getString("collection"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        sliderImg.add(sliderUtils);
                    }

                    // The adapter is built from the sliderImg field, which the latest
                    // bindSliderData has replaced.
                    viewPagerAdapterSlider = new ViewPagerAdapterSlider(sliderImg, mContext);
                    viewPagerForSlider.setAdapter(viewPagerAdapterSlider);

                    dotscount = viewPagerAdapterSlider.getCount();
                    dots = new ImageView[dotscount];


                    Handler handler = new Handler();
                    final Runnable Update = new Runnable() {
                        public void run() {
                            // Example with 3 slides: the ticks show pages 1 and 2; then
                            // currentPage reaches 3, wraps to 0 and shows page 0, then 1 again.
                            if (currentPage == dotscount) {
                                currentPage = 0;
                            }
                            viewPagerForSlider.setCurrentItem(currentPage++, true);
                        }
                    };
                    // Each successful response replaces the adapter's Timer, and a replaced
                    // adapter's Timer is cancelled when it leaves the list. After the 500 ms delay
                    // it fires every 6000 ms. The page change itself is posted through the Handler
                    // so the ViewPager is touched on the thread that made the Handler.
                    if (timer != null) timer.cancel();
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
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // The request is queued through MySingleton, and its response arrives asynchronously after
        // bindSliderData has returned.
        MySingleton.getInstance(mContext).addToRequestQueue(request);
    }

    @Override
    public int getItemCount() {
        sharedPref = new SharedPref(mContext);
        int itemCount = 0;
        // An empty list takes the else branch and yields 0 for any nonzero loadmore, so not even
        // the slider row shows. With one item, (1 - 2) / 4 truncates to 0, giving a count of 1,
        // which is the slider alone. A loadmore of 1 divides by zero in this branch.
        if (mData.size() > 0) {
            // Both branches compute the same count, so getSubs() does not change it.
            if (sharedPref.getSubs()) {
                // Example with loadmore 5 and 10 items, the slider's included: 10 + 8/4 = 12. The
                // division is integer division done before Math.round, so round() has no effect. A
                // loadmore of 0 throws ArithmeticException, even for an empty list.
                itemCount = mData.size() + (Math.round((mData.size() - 2) / (sharedPref.getLoadmore() - 1)));
            } else {
                itemCount = mData.size() + (Math.round((mData.size() - 2) / (sharedPref.getLoadmore() - 1)));
            }
        } else {
            itemCount = mData.size() + (Math.round(mData.size() / sharedPref.getLoadmore()));
        }
        return itemCount;
    }

    /** A replaced adapter's slider stops turning. */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (timer != null) timer.cancel();
    }

    @Override
    public int getItemViewType(int position) {
        sharedPref = new SharedPref(mContext);
        // Example with loadmore 5: position 0 is the slider, positions 5, 10 and 15 are ads, and
        // every other position is a card.
        if (position == 0)
            return SLIDER_VIEW;
        else if (position % sharedPref.getLoadmore() == 0)
            return AD_VIEW;
        else
            return ITEM_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires a StaggeredGridLayoutManager on the RecyclerView; setFullSpan then
        // stretches the ad and slider rows across every column.
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

        if (holder.getItemViewType() == ITEM_VIEW) {

            int sub = 0;
            // Subtracting one for each full loadmore block skips the ad positions before this one.
            // With loadmore 5, position 6 maps to index 5 and position 11 to index 9.
            sub = Math.round(position / sharedPref.getLoadmore());
            int pos = position - sub;
            MainViewHolder d = (MainViewHolder) holder;
            d.bindData(holder, mData.get(pos), position);

            holder.itemView.setScaleX(0.7f);
            holder.itemView.setScaleY(0.7f);

        } else if (holder.getItemViewType() == AD_VIEW) {
            // Without subs, the ad holder is left unbound and its span is not set.
            if (sharedPref.getSubs()) {
                AdViewHolder ad = (AdViewHolder) holder;
                ad.bindAdData();
                layoutParams.setFullSpan(getItemViewType(position) == AD_VIEW);
            }
        } else if (holder.getItemViewType() == SLIDER_VIEW) {
            // The slider shrinks like the cards and grows back on attach; ad rows are never
            // scaled.
            holder.itemView.setScaleX(0.7f);
            holder.itemView.setScaleY(0.7f);
            SliderViewHolder slide = (SliderViewHolder) holder;
            slide.bindSliderData();
            // getItemViewType is recomputed here, so this is true as long as loadmore hasn't
            // changed since the holder was created.
            layoutParams.setFullSpan(getItemViewType(position) == SLIDER_VIEW);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == ITEM_VIEW) {
            View view = inflater.inflate(itemLayout, parent, false);
            sharedPref = new SharedPref(mContext);
            return new MainViewHolder(view);
        } else if (viewType == AD_VIEW) {
            View view = inflater.inflate(R.layout.item_native_ad, parent, false);
            sharedPref = new SharedPref(mContext);
            return new AdViewHolder(view);
        } else if (viewType == SLIDER_VIEW) {
            View view = inflater.inflate(R.layout.custom_layout, parent, false);
            sharedPref = new SharedPref(mContext);
            return new SliderViewHolder(view);
        }
        return null;
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            holder.itemView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(500);

            // bind makes a new binding over the holder's existing views just to reach the
            // thumbnail view.
            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);

            // Same position-to-index mapping as onBindViewHolder, computed from the holder's
            // current adapter position.
            int pos = holder.getAdapterPosition()
                    - Math.round(holder.getAdapterPosition()
                    / sharedPref.getLoadmore());

            // Thumbnails load on attach rather than bind and are cleared on detach, so only
            // attached cards hold a request.
            Glide.with(mContext)
                    .load(mData.get(pos).getThumb_url())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Both callbacks return false, so Glide sets the image and handles
                            // failure by its defaults.
                            return false;
                        }
                    })
                    .apply(option)
                    .centerCrop()
                    .into(binding.wallpaperThumb);
        } else if (holder.getItemViewType() == SLIDER_VIEW) {
            holder.itemView.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(500);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == ITEM_VIEW) {
            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);
            // Clearing cancels any pending load and releases the image, so a recycled card can't
            // show a late thumbnail meant for another row.
            Glide.with(holder.itemView).clear(binding.wallpaperThumb);
        }
    }
}
