/*
 * Lists saved favourite wallpapers, stored as sixteen parallel lists in which one index across all
 * lists describes one favourite; image_id sets the row count. Binding loads the thumbnail, shows
 * the name, applies the font theme and AMOLED background, and wires two listeners. The card opens
 * WallpaperDetails with every field of the row as a string extra. The delete button removes the
 * row from the database through DatabaseHelper, then from all lists through notifytoview.
 */
package com.zalnezo.wallpapers.pastelwall.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.activity.WallpaperDetails;
import com.zalnezo.wallpapers.pastelwall.helper.DatabaseHelper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.MyViewHolder> {
    Context context;
    /**
     * Raw lists whose entries are read through String.valueOf or toString; every list must hold
     * one entry per favourite, in the same order.
     */
    private final ArrayList image_id_local;
    private final ArrayList image_id;
    private final ArrayList image_name;
    private final ArrayList thumb_url;
    private final ArrayList image_upload;
    private final ArrayList image_url;
    private final ArrayList type;
    private final ArrayList resolution;
    private final ArrayList size;
    private final ArrayList mime;
    private final ArrayList downloads;
    private final ArrayList featured;
    private final ArrayList tags;
    private final ArrayList category_id;
    private final ArrayList category_name;
    private final ArrayList views;
    SharedPref sharedPref;
    RequestOptions option;


    /**
     * The caller's lists are kept as given rather than copied, so removals in notifytoview also
     * shrink the caller's lists, and arguments must follow this parameter order.
     */
    public FavouriteAdapter(Context context, ArrayList list_image_id_local, ArrayList list_image_id, ArrayList list_image_name, ArrayList list_image_upload, ArrayList list_image_url, ArrayList list_thumb_url, ArrayList list_type, ArrayList list_resolution, ArrayList list_size, ArrayList list_mime, ArrayList list_downloads, ArrayList list_featured, ArrayList list_tags, ArrayList list_category_id, ArrayList list_category_name, ArrayList list_views) {
        this.context = context;
        image_id_local = list_image_id_local;
        image_id = list_image_id;
        image_name = list_image_name;
        image_upload = list_image_upload;
        image_url = list_image_url;
        thumb_url = list_thumb_url;
        type = list_type;
        resolution = list_resolution;
        size = list_size;
        mime = list_mime;
        downloads = list_downloads;
        featured = list_featured;
        tags = list_tags;
        category_id = list_category_id;
        category_name = list_category_name;
        views = list_views;


        option = new RequestOptions().centerCrop();

    }

    @Override
    public int getItemCount() {
        // Row count comes from image_id alone, so each other list needs at least this many
        // entries.
        return image_id.size();
    }

    /**
     * Removes the row from every list and rebinds the later rows, so that their captured
     * positions follow the removal.
     */
    public void notifytoview(int pos) {
        // remove(pos) throws if any list is shorter than pos + 1.
        for (ArrayList list : new ArrayList[]{image_id_local, image_id, image_name, image_upload, image_url, thumb_url, type, resolution, size, mime, downloads, featured, tags, category_id, category_name, views}) list.remove(pos);
        notifyItemRemoved(pos);
        // The count covers only the rows after the removed one; with 5 rows and pos 1, the lists
        // shrink to 4 and positions 1 to 3 are rebound.
        notifyItemRangeChanged(pos, image_id.size() - pos);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // String.valueOf turns a null entry into the text "null" rather than throwing.
        Glide.with(context)
                .load(String.valueOf(thumb_url.get(position)))
                .apply(option).centerCrop()
                .into(holder.wallpaper_thumb_img);

        holder.wallpaper_name_txt.setText(String.valueOf(image_name.get(position)));

        sharedPref = new SharedPref(context);

        if (((sharedPref.loadNightModeState()) | (!sharedPref.loadNightModeState()) | (sharedPref.loadAmoled())) | (!sharedPref.loadAmoled())) {
            // Sets a font theme on the context from the stored font key; an unmatched key changes
            // nothing, and getFont() must not return null.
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

        // In AMOLED mode the row background takes the dark inverse-on-surface colour.
        if (sharedPref.loadAmoled()) {
            holder.constraint_bg.setBackgroundColor(context.getResources().getColor(R.color.md_theme_dark_inverseOnSurface));
        }

        Log.d("image_id", String.valueOf(category_name.get(position)));

        holder.material_wallpapers_card.setOnClickListener(view -> {
            // Reads every list at the position captured when this row was bound; notifytoview
            // rebinds later rows so that this value stays current.
            Intent intent = new Intent(context, WallpaperDetails.class);
            intent.putExtra("id", String.valueOf(image_id.get(position)));
            intent.putExtra("w", String.valueOf(image_name.get(position)));
            intent.putExtra("image_upload", String.valueOf(image_upload.get(position)));
            intent.putExtra("u", String.valueOf(image_url.get(position)));
            intent.putExtra("t", String.valueOf(thumb_url.get(position)));
            intent.putExtra("type", String.valueOf(type.get(position)));
            intent.putExtra("resolution", String.valueOf(resolution.get(position)));
            intent.putExtra("size", String.valueOf(size.get(position)));
            intent.putExtra("mime", String.valueOf(mime.get(position)));
            intent.putExtra("downloads", String.valueOf(downloads.get(position)));
            intent.putExtra("f", String.valueOf(featured.get(position)));
            intent.putExtra("tags", String.valueOf(tags.get(position)));
            intent.putExtra("category_id", String.valueOf(category_id.get(position)));
            intent.putExtra("c_name", String.valueOf(category_name.get(position)));
            intent.putExtra("views", String.valueOf(views.get(position)));


            intent.putExtra("check", "transNO");
            intent.putExtra("which_one","mobile");

            // The cast on the next line requires the context to be an Activity; the slide
            // transition follows the launch.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        holder.fav_del_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseHelper db = new DatabaseHelper(context);

                // The row's current position, also before the rows below an earlier deletion are
                // rebound; a row already being removed (-1) is left alone.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                // Deletes the database record by image_id, not image_id_local, before removing the
                // row from the in-memory lists.
                db.deleteOneRowById(image_id.get(current).toString());
                notifytoview(current);

            }
        });


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whose ids must match the lookups in MyViewHolder.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.wallpaper_item_fav, parent, false);
        return new MyViewHolder(layoutView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        MaterialTextView wallpaper_name_txt, author_name_txt;
        ConstraintLayout constraint_bg;
        ImageView wallpaper_thumb_img;
        MaterialCardView material_wallpapers_card;
        MaterialButton fav_del_btn;
        CircularProgressIndicator circularProgressIndicator;

        public MyViewHolder(View itemView) {

            super(itemView);

            // Views are looked up once per holder and reused whenever the holder is rebound.
            wallpaper_name_txt = itemView.findViewById(R.id.wallpaper_name);
            constraint_bg = itemView.findViewById(R.id.constraint_bg);
            wallpaper_thumb_img = itemView.findViewById(R.id.wallpaper_thumb);
            material_wallpapers_card = itemView.findViewById(R.id.wallpapers_card);
            fav_del_btn = itemView.findViewById(R.id.fav_del_Btn);
            circularProgressIndicator = itemView.findViewById(R.id.circular_indicator);

        }
    }
}
