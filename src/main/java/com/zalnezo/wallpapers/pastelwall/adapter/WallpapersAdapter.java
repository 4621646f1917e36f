/*
 * Feeds a staggered grid of wallpaper thumbnails and places a native-ad row after every
 * getLoadmore() - 1 wallpapers. getItemCount, getItemViewType and the bind methods share one
 * mapping from adapter position to mData index, which subtracts the ad rows placed before that
 * position. Item rows start scaled down when bound, animate to full size and load their thumbnail
 * with Glide when attached, and clear that load when detached. The sharedPref field is reassigned
 * in several callbacks and read in onBindViewHolder and onViewAttachedToWindow. Those two methods
 * therefore rely on an earlier getItemCount, getItemViewType or onCreateViewHolder call having set
 * it.
 */
package com.zalnezo.wallpapers.pastelwall.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.databinding.ItemNativeAdBinding;
import com.zalnezo.wallpapers.pastelwall.databinding.WallpaperItemBinding;
import com.zalnezo.wallpapers.pastelwall.helper.DatabaseHelper;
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

import java.util.List;
import java.util.Timer;

public class WallpapersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM_VIEW = 0;
    private static final int AD_VIEW = 1;
    private static final int SLIDER_VIEW = 2;


    private final Context mContext;
    /**
     * Adapter positions map into this list by removing ad rows. If it changes, getItemCount
     * changes with it and the adapter needs notifying.
     */
    public List<Image> mData;
    private final int itemLayout;
    private final OnItemClickListener listener;
    SharedPref sharedPref;
    Timer timer;
    List<SliderUtils> sliderImg;

    private ImageView[] dots;
    private int dotscount;

    RequestOptions option;
    ViewPagerAdapterSlider viewPagerAdapterSlider;
    final long DELAY_MS = 500;
    final long PERIOD_MS = 6000;
    int currentPage = 1;

    public interface OnItemClickListener {
        void onItemClick(View view, Image obj, int position);
    }

    /**
     * The centerCrop options are built once here and reused for every thumbnail load.
     */
    public WallpapersAdapter(Context context, List<Image> datums, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mData = datums;
        this.listener = onItemClickListener;
        this.itemLayout = R.layout.wallpaper_item;
        option = new RequestOptions().centerCrop();

    }

    @Override
    public int getItemCount() {
        sharedPref = new SharedPref(mContext);
        // Integer division, so Math.round has nothing to round. With 25 items and getLoadmore()
        // 10, the count is 25 + 24/9 = 27. A getLoadmore() of one throws ArithmeticException.
        if (mData.size() > 0) {
            //for add ads in below or last
            return mData.size() + Math.round((mData.size() - 1) / (sharedPref.getLoadmore() - 1));
        } else {
            return mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        //when use Ads start from below positions
        sharedPref = new SharedPref(mContext);
        // Every getLoadmore()-th position is an ad. With getLoadmore() 10, positions 9, 19 and 29
        // are ads and all others are wallpapers.
        if ((position + 1) % sharedPref.getLoadmore() == 0) {
            return AD_VIEW;
        } else {
            return ITEM_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
                holder.itemView.getLayoutParams();
        // For wallpaper rows the data index is the position minus the ads before it, using integer
        // division. With getLoadmore() 10, position 20 gives 20 - 20/10 = 18, because ads take
        // positions 9 and 19.
        if (holder.getItemViewType() == ITEM_VIEW) {
            // add ads to below
            int index = position - Math.round(position / sharedPref.getLoadmore());
            ((MainViewHolder) holder).bindData(holder, mData.get(index), listener, position);
            // Starts each bound row at 70% size; onViewAttachedToWindow animates it back to full
            // scale.
            holder.itemView.setScaleX(0.7f);
            holder.itemView.setScaleY(0.7f);
        } else if (holder.getItemViewType() == AD_VIEW) {
            // Ad rows are bound and made full width only when getSubs() is true; otherwise the
            // inflated ad layout is left as it is and fills one column.
            if (sharedPref.getSubs()){
                ((AdViewHolder) holder).bindAdData();
                // The argument is always true inside this branch, so the ad stretches across every
                // column of the staggered grid.
                lp.setFullSpan(getItemViewType(position) == AD_VIEW);
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(mContext);

        if (viewType == ITEM_VIEW) {
            view = inflater.inflate(R.layout.wallpaper_item, parent, false);
            sharedPref = new SharedPref(mContext);
            return new MainViewHolder(view);
        } else if (viewType == AD_VIEW) {
            view = inflater.inflate(R.layout.item_native_ad, parent, false);
            sharedPref = new SharedPref(mContext);
            return new AdViewHolder(view);
        }
        // Only the two view types returned by getItemViewType reach this method, so the other
        // branches are not taken for them.
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull final RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            holder.itemView.animate().scaleX(1).scaleY(1).setDuration(500);

            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);
            // Uses the same position-to-index mapping as onBindViewHolder, based on the holder's
            // current adapter position.
            int index = holder.getAdapterPosition() - Math.round(holder.getAdapterPosition() / sharedPref.getLoadmore());
            // Both listener callbacks return false, so Glide still handles placing the image or
            // the error itself.
            Glide.with(mContext).load(mData.get(index).getThumb_url())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFromMemoryCache) {
                            return false;
                        }
                    }).apply(option).centerCrop().into(binding.wallpaperThumb);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == ITEM_VIEW) {
            WallpaperItemBinding binding = WallpaperItemBinding.bind(holder.itemView);
            // Clearing cancels any pending load for this view, so a recycled holder does not
            // receive a thumbnail meant for another row.
            Glide.with(holder.itemView).clear(binding.wallpaperThumb);
        }
    }


    public class MainViewHolder extends RecyclerView.ViewHolder {
        WallpaperItemBinding binding;

        public MainViewHolder(final View holder) {
            super(holder);
            binding = WallpaperItemBinding.bind(holder);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(final RecyclerView.ViewHolder holder, final Image main, final OnItemClickListener listener, int position) {
            sharedPref = new SharedPref(mContext);
            // The test is true for every stored state, as in the slider adapter, so the font
            // string alone picks the style set on mContext.
            if (sharedPref.loadNightModeState() | !sharedPref.loadNightModeState()
                    | sharedPref.loadAmoled() | !sharedPref.loadAmoled()) {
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

            // The dark background is set only in AMOLED mode; nothing here resets it in other
            // modes.
            if (sharedPref.loadAmoled()) {
                binding.constraintBg.setBackgroundColor(mContext.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
            }

            // Compares by exact string "yes"; any other value hides the featured badge.
            if (main.getFeatured().equals("yes")) {
                binding.featured.setVisibility(View.VISIBLE);
            } else {
                binding.featured.setVisibility(View.GONE);
            }

            binding.wallpapersCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent;

                    // Passes every field of the image as extras, plus the fixed markers "check" =
                    // "transNO" and "which_one" = "mobile".
                    intent = new Intent(holder.itemView.getContext(), WallpaperDetails.class);
                    intent.putExtra("id", main.getImage_id());
                    intent.putExtra("w", main.getImage_name());
                    intent.putExtra("image_upload", main.getImage_upload());
                    intent.putExtra("u", main.getImage_url());
                    intent.putExtra("t", main.getThumb_url());
                    intent.putExtra("type", main.getType());
                    intent.putExtra("resolution", main.getResolution());
                    intent.putExtra("size", main.getSize());
                    intent.putExtra("mime", main.getMime());
                    intent.putExtra("downloads", main.getDownloads());
                    intent.putExtra("f", main.getFeatured());
                    intent.putExtra("tags", main.getTags());
                    intent.putExtra("category_id", main.getCategory_id());
                    intent.putExtra("c_name", main.getCategory_name());
                    intent.putExtra("views", main.getViews_count());
                    intent.putExtra("check", "transNO");
                    intent.putExtra("which_one", "mobile");
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });

            sharedPref = new SharedPref(mContext);
            DatabaseHelper myDB = new DatabaseHelper(mContext);
            String wName = main.getImage_name().trim();
            // Reads every saved row and compares column 4 with the trimmed wallpaper name,
            // stopping at the first match. The cursor and the database helper are closed once the
            // loop ends.
            @SuppressLint("Recycle") Cursor cursor = myDB.readAllData();
            while (cursor.moveToNext()) {
                if (wName.equals(cursor.getString(4))) {
                    sharedPref.loadNightModeState();
                    break;
                } else {
                    sharedPref.loadNightModeState();
                }

            }
            cursor.close();
            myDB.close();

        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        ItemNativeAdBinding binding;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemNativeAdBinding.bind(itemView);
        }

        @SuppressLint("MissingPermission")
        private void bindAdData() {
            // Build the native ad loader
            AdLoader adLoader = new AdLoader.Builder(mContext, mContext.getResources().getString(R.string.admob_native_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            TemplateView admobContainer = binding.admobNativeAdContainer;
                        }
                    })
                    .build();

            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);
            if (isNetworkConnected()) {
                binding.admobNativeAdContainer.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("MissingPermission")
        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // True only when an active network exists and reports itself connected.
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }
    }
}
