/*
 * Shows a category's wallpapers in a staggered grid, with a full-width native ad row placed after
 * every getLoadmore() - 1 images. getItemCount, getItemViewType and the bind and attach methods
 * all map an adapter position to an image index with the same integer arithmetic, reading
 * getLoadmore() from a fresh SharedPref each time. They agree only while that value stays the
 * same. An image row is created shrunk and bound with its name, view count and featured badge. It
 * grows back to full size and gets its thumbnail when attached, and its image request is cleared
 * when detached. Tapping a card opens WallpaperDetails with the image's fields as intent extras.
 */
package com.zalnezo.wallpapers.pastelwall.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.databinding.CategoryWallpapersBinding;
import com.zalnezo.wallpapers.pastelwall.databinding.ItemNativeAdBinding;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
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

public class CategoryWallpapersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and checked by onCreateViewHolder and the bind
     * methods; ITEM_VIEW is the same value as RecyclerView's default type.
     */
    private static final int AD_VIEW = 1;
    private static final int ITEM_VIEW = 0;
    boolean showingFirst = true;
    SharedPref sharedPref;
    private final Activity activity;
    /**
     * Image list indexed through the position mapping, never directly by adapter position, because
     * ad rows sit between its entries.
     */
    public List<com.zalnezo.wallpapers.pastelwall.model.Image> mData;

    RequestOptions option;

    public CategoryWallpapersAdapter(Activity activity, List<com.zalnezo.wallpapers.pastelwall.model.Image> mData) {
        this.mData = mData;
        this.activity = activity;
        // Shared by every Glide load in this adapter, including the loads made from
        // MainViewHolder.
        option = new RequestOptions().centerCrop();
    }

    @Override
    public int getItemCount() {
        sharedPref = new SharedPref(activity);
        // One ad slot is inserted after every getLoadmore() items
        if (mData.size() > 0) {
            // getLoadmore() - 1 is used as a divisor here, so a value of one throws. The division is
            // integer division, so Math.round changes nothing. For example, 10 images with
            // getLoadmore() of 4 give 10 + 9/3 = 13 rows.
            return mData.size() + Math.round((mData.size() - 1) / (sharedPref.getLoadmore() - 1));
        } else return mData.size();
    }

    @Override
    public int getItemViewType(int pos) {
        sharedPref = new SharedPref(activity);
        // The last slot of each group of getLoadmore() positions is an ad; with getLoadmore() of
        // 4, positions 3, 7 and 11 are ads and all others are images.
        if ((pos + 1) % sharedPref.getLoadmore() == 0) {
            return AD_VIEW;
        } else return ITEM_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEM_VIEW) {
            sharedPref = new SharedPref(activity);
            // Image rows start at 70% size so that onViewAttachedToWindow can animate them up to
            // full size.
            holder.itemView.setScaleX((float) 0.7);
            holder.itemView.setScaleY((float) 0.7);
            // Subtracts the number of ad rows before this position; with getLoadmore() of 4,
            // position 5 gives 5 - 5/4 = 4, which is the fifth image, after the ad at position 3.
            int itemPos = position - Math.round(position / sharedPref.getLoadmore());
            ((MainViewHolder) holder).bindData(holder, mData.get(itemPos));
        } else if (holder.getItemViewType() == AD_VIEW) {
            sharedPref = new SharedPref(activity);
            // The ad is requested only when getSubs() returns true; otherwise the ad row is left
            // as inflated.
            if (sharedPref.getSubs()) {
                ((AdViewHolder) holder).bindAdData();
            }
        }

        // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; ad rows span every
        // column while image rows take one.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(getItemViewType(position) == AD_VIEW);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == ITEM_VIEW) {
            sharedPref = new SharedPref(activity);
            View view = inflater.inflate(R.layout.category_wallpapers, parent, false);
            return new MainViewHolder(view);
        } else if (viewType == AD_VIEW) {
            sharedPref = new SharedPref(activity);

            View view;
            // Night mode chooses the dark ad layout; both layouts must bind with
            // ItemNativeAdBinding.
            if (!sharedPref.loadNightModeState()) {
                view = inflater.inflate(R.layout.item_native_ad, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_native_ad_dark, parent, false);
            }
            return new AdViewHolder(view);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder.getItemViewType() == ITEM_VIEW) {

            // Grows the row from the 0.7 scale set in onBindViewHolder over 500 ms.
            holder.itemView.animate().scaleX(1).scaleY(1).setDuration(500);
            sharedPref = new SharedPref(activity);
            CategoryWallpapersBinding binding = CategoryWallpapersBinding.bind(holder.itemView);
            // Same position-to-image mapping as onBindViewHolder, taken from the holder's current
            // adapter position.
            int itemPos = holder.getAdapterPosition() - Math.round(holder.getAdapterPosition() / sharedPref.getLoadmore());

            // Glide replaces any earlier request on the same ImageView, so this thumbnail load
            // supersedes the image_url load started in bindData.
            Glide.with(activity).load(mData.get(itemPos).getThumb_url())

                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // Returning false lets Glide handle the failure and set the target
                            // itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            // Returning false lets Glide put the loaded drawable into the
                            // ImageView.
                            return false;
                        }
                    })
                    .apply(option).centerCrop().into(binding.wallpaperThumb);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        sharedPref = new SharedPref(activity);
        if (holder.getItemViewType() == ITEM_VIEW) {
            CategoryWallpapersBinding binding = CategoryWallpapersBinding.bind(holder.itemView);
            // Cancels any pending request for the thumbnail and releases its image once the row
            // leaves the screen.
            Glide.with(holder.itemView).clear(binding.wallpaperThumb);
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        ItemNativeAdBinding binding;
        public AdViewHolder(View v) {
            super(v);
            binding = ItemNativeAdBinding.bind(v);
        }

        private void bindAdData() {
            // The ad unit id comes from string resources; loadAd starts an asynchronous request,
            // and the loaded callback only looks up the template container.
            AdLoader adLoader = new AdLoader.Builder(activity, activity.getResources().getString(R.string.admob_native_id))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {

                            sharedPref = new SharedPref(activity);

                            TemplateView template = binding.admobNativeAdContainer;

                        }
                    }).build();
            AdRequest adRequest = new AdRequest.Builder().build();
            adLoader.loadAd(adRequest);

            // The container is made visible at once when a network is connected, without waiting
            // for the ad request to finish.
            if (isNetworkConnected()) {
                binding.admobNativeAdContainer.setVisibility(View.VISIBLE);
            }

        }

        private boolean isNetworkConnected() {
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // True only when there is an active network and it reports itself connected.
            return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
        }

        }


    public class MainViewHolder extends RecyclerView.ViewHolder {
        CategoryWallpapersBinding binding;

        public MainViewHolder(View view) {
            super(view);

            sharedPref = new SharedPref(activity);
             binding = CategoryWallpapersBinding.bind(view);
        }

        public void bindData(RecyclerView.ViewHolder holder, Image main) {
            sharedPref = new SharedPref(activity);
            if (((sharedPref.loadNightModeState()) | (!sharedPref.loadNightModeState()) | (sharedPref.loadAmoled())) | (!sharedPref.loadAmoled())) {
                // Picks a font theme on the hosting activity from the stored font key; a key
                // matching none of these leaves the theme as it is, and getFont() must not return
                // null.
                if (sharedPref.getFont().equals("unisans")) {
                    activity.setTheme(R.style.uni_sans);
                } else if (sharedPref.getFont().equals("helvetica")) {
                    activity.setTheme(R.style.helvetica);
                } else if (sharedPref.getFont().equals("lato")) {
                    activity.setTheme(R.style.lato);
                } else if (sharedPref.getFont().equals("manrope")) {
                    activity.setTheme(R.style.manrope);
                } else if (sharedPref.getFont().equals("titillium")) {
                    activity.setTheme(R.style.titleium);
                } else if (sharedPref.getFont().equals("nothing")) {
                    activity.setTheme(R.style.nothing);
                }
            }
            binding.wallpaperName.setText(main.getImage_name());
            binding.viewCount.setText(main.getViews_count());

            // The constant comes first, so a null featured value hides the badge instead of
            // throwing.
            if ("yes".equals(main.getFeatured())) {
                binding.featured.setVisibility(View.VISIBLE);
            } else {
                binding.featured.setVisibility(View.GONE);
            }

            sharedPref = new SharedPref(activity);
            // In AMOLED mode the card background takes the dark inverse-on-surface colour.
            if (sharedPref.loadAmoled()) {
                binding.constraintBg.setBackgroundColor(activity.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
            }

            // Starts the full-size image load into the thumbnail view; the listener does not
            // consume either outcome.
            Glide.with(activity).load(main.getImage_url())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            return false;
                        }
                    }).apply(option).centerCrop().into(binding.wallpaperThumb);


            binding.wallpapersCard.setOnClickListener(view -> {

                Intent intent = new Intent(holder.itemView.getContext(), WallpaperDetails.class);
                // Each Image field travels as an extra under the short keys below, alongside two
                // fixed values, "check" and "which_one".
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
                activity.startActivity(intent);
                // The slide transition is set right after startActivity so that it applies to this
                // launch.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });
        }
    }
}
