/*
 * Shows a list of entries as image tiles in a RecyclerView and opens an entry's stored link when
 * its tile is tapped. onCreateViewHolder inflates a tile, wires its click handler, and applies a
 * font theme and an optional AMOLED background from SharedPref. onBindViewHolder shrinks the tile
 * to 70% and starts a Glide load of the entry's image, and onViewAttachedToWindow grows the tile
 * back to full size over 500 ms. The list given to the constructor is read on every count, bind
 * and click, so callers that change it must notify the adapter.
 */
package com.zalnezo.wallpapers.pastelwall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.helper.PojoMore;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MyViewHolder> {

    /**
     * Built once in the constructor with centerCrop, then applied to the image load in every bind.
     */
    RequestOptions option;
    /**
     * Replaced with a fresh SharedPref each time a holder is created; only onCreateViewHolder
     * reads it.
     */
    SharedPref sharedPref;

    private final Context mContext;
    private final List<PojoMore> mData;

    /**
     * Caches the three views a tile needs, so binds and clicks don't look them up again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        ShapeableImageView img_thumbnail;
        ConstraintLayout view_container;
        CircularProgressIndicator circular_indicator;

        public MyViewHolder(final View itemView) {
            super(itemView);

            view_container = itemView.findViewById(R.id.container);
            img_thumbnail = itemView.findViewById(R.id.thumbnail);
            circular_indicator = itemView.findViewById(R.id.circular_indicator);
        }
    }

    public MoreAdapter(Context mContext, List<PojoMore> mData) {
        this.mContext = mContext;
        this.mData = mData;
        option = new RequestOptions().centerCrop();
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of 0, so no tiles are shown.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // The tile starts each bind at 70% scale, and onViewAttachedToWindow animates it back to
        // 1, so a recycled tile pops in again rather than appearing at full size.
        holder.itemView.setScaleX(0.7f);
        holder.itemView.setScaleY(0.7f);

        holder.circular_indicator.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(mData.get(position).getImage_url())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling; the
                        // spinner is never hidden on this path, so it stays over a tile whose
                        // image failed to load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The spinner is hidden only once an image has arrived; each bind shows it
                        // again.
                        holder.circular_indicator.setVisibility(View.GONE);
                        // Returning false lets Glide still put the drawable into the thumbnail
                        // view itself.
                        return false;
                    }
                })
                .apply(option)
                .fitCenter()
                .into(holder.img_thumbnail);
    }


    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.more_apps_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(itemView);
        // The listener is set once per holder and reads the holder's adapter position at click
        // time, so it follows the row the holder currently shows.
        viewHolder.view_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                // The entry's getName() value is what gets parsed as the URI to view.
                browserIntent.setData(Uri.parse(mData.get(viewHolder.getAdapterPosition()).getName()));
                mContext.startActivity(browserIntent);
            }
        });

        sharedPref = new SharedPref(mContext);
        // Each flag is or'd with its own negation, so this condition holds for any stored settings
        // and the font lookup runs on every holder creation; the non-short-circuit | also makes
        // all four calls.
        if (sharedPref.loadNightModeState()
                | !sharedPref.loadNightModeState()
                | sharedPref.loadAmoled()
                | !sharedPref.loadAmoled()) {

            // setTheme acts on the shared Context rather than on this tile, and a font value
            // matching none of the six names leaves the theme as it was.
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
        // This is applied only at creation, so a holder keeps the background it was created with
        // for as long as it is recycled.
        if (sharedPref.loadAmoled()) {
            viewHolder.view_container.setBackground(mContext.getDrawable(R.drawable.container_bg_amoled));
        }

        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        // Pairs with the 0.7 scale set in onBindViewHolder.
        holder.itemView.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(500);
    }


}
