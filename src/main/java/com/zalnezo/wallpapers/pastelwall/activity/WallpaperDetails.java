/*
 * Shows one wallpaper passed in string extras and lets the user edit, set, share and favourite it.
 * Glide loads the full image into original; every slider change rebuilds edited from original
 * through applyEdit, so edits never pile up, and the preview, the set dialog and set-with all use
 * edited. Favourites are toggled in DatabaseHelper by id with every extra saved, and the tag
 * buttons on the page and in the info sheet are filled by the same showTags. Nothing can be set or
 * edited until the image has loaded, since showSetDialog and applyEdit return while the bitmaps
 * are null.
 */
package com.zalnezo.wallpapers.pastelwall.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.zalnezo.wallpapers.pastelwall.Config;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.databinding.ActivityWallpaperDetailMainBinding;
import com.zalnezo.wallpapers.pastelwall.databinding.BottomSheetDialogLayoutBinding;
import com.zalnezo.wallpapers.pastelwall.databinding.SetDialogBinding;
import com.zalnezo.wallpapers.pastelwall.databinding.SetWallpaperDialogBinding;
import com.zalnezo.wallpapers.pastelwall.helper.DatabaseHelper;
import com.zalnezo.wallpapers.pastelwall.helper.Helper;
import com.zalnezo.wallpapers.pastelwall.helper.SharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One wallpaper from the intent extras: shows it with its facts, sets it (as edited with the
 * brightness, hue and saturation sliders) as home, lock or both wallpapers, keeps it as favourite,
 * shares its link and shows the info sheet whose tags start a search.
 */
public class WallpaperDetails extends AppCompatActivity {

    ActivityWallpaperDetailMainBinding binding;
    SharedPref sharedPref;
    DatabaseHelper myDB;
    /**
     * Copied from the intent extras in onCreate; any extra not sent stays null.
     */
    String id, name, upload, url, thumb, type, resolution, size, mime, downloads, featured, tags, categoryId, categoryName, views;

    // The loaded image and the one shown and set, recomputed from it on every slider change
    Bitmap original, edited;
    /**
     * Multipliers and degrees taken from the sliders; 1, 0 and 1 leave the colours unchanged.
     */
    float brightness = 1f, hue = 0f, saturation = 1f;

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

        sharedPref = new SharedPref(this);
        // The font and AMOLED themes are set before the layout is inflated, so its views take them.
        int font = ActivitySettings.indexOf(ActivitySettings.FONTS, sharedPref.getFont());
        if (font >= 0) {
            setTheme(ActivitySettings.FONT_THEMES[font]);
        }
        if (sharedPref.loadAmoled()) {
            setTheme(R.style.amoled_theme);
            Helper.amoledStatusBarNavigation(this);
        }
        binding = ActivityWallpaperDetailMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        /// intent data ///
        Intent intent = getIntent();
        // Extras are read by these exact keys, including the short ones; a sender using other keys
        // leaves the field null.
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("w");
        upload = intent.getStringExtra("image_upload");
        url = intent.getStringExtra("u");
        thumb = intent.getStringExtra("t");
        type = intent.getStringExtra("type");
        resolution = intent.getStringExtra("resolution");
        size = intent.getStringExtra("size");
        mime = intent.getStringExtra("mime");
        downloads = intent.getStringExtra("downloads");
        featured = intent.getStringExtra("f");
        tags = intent.getStringExtra("tags");
        categoryId = intent.getStringExtra("category_id");
        categoryName = intent.getStringExtra("c_name");
        views = intent.getStringExtra("views");

        binding.titleToolbar.setText(name);
        binding.subTitleToolbar.setText(categoryName);
        binding.wallpaperName.setText(name);
        binding.wallpaperNameTop.setText(name);
        // Example: "1080x1920" and "2.1 MB" show as "1080x1920 | 2.1 MB".
        binding.resSize.setText(resolution + " | " + size);
        binding.imageType.setText(type);
        showTags(binding.lytTags, binding.materialButton4, binding.materialButton5, binding.materialButton6,
                binding.materialButton7, binding.materialButton8, binding.materialButton9);

        // The url is decoded as a Bitmap so it can be filtered and set as wallpaper; the progress
        // view hides on success and on failure.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Both fields point to the same bitmap until the first slider change.
                original = resource;
                edited = resource;
                binding.imageView.setImageBitmap(resource);
                binding.load.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                binding.load.setVisibility(View.GONE);
                Toast.makeText(WallpaperDetails.this, R.string.failed_to_load, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });

        binding.btnBack.setOnClickListener(v -> onBackPressed());

        // Release build: no download
        if (!Config.ENABLE_DOWNLOAD) binding.btnDownload.setVisibility(View.GONE);

        binding.btnSet.setOnClickListener(v -> showSetDialog());
        binding.btnSetD.setOnClickListener(v -> showSetDialog());
        binding.btnInfo.setOnClickListener(v -> showInfo());
        binding.btnInfos.setOnClickListener(v -> showInfo());
        binding.btnUp.setOnClickListener(v -> BottomSheetBehavior.from(binding.standardBottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED));

        // Edit panel (blurview2); the blur slider has no listener
        binding.brightnesssSliderbar.addOnChangeListener(new BtEditSliderListenerA(this));
        binding.hueSliderbar.addOnChangeListener(new BtEditSliderListenerB(this));
        binding.saturationSliderbar.addOnChangeListener(new BtEditSliderListenerC(this));
        binding.btnEdit.setOnClickListener(v -> binding.blurview2.setVisibility(
                binding.blurview2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.setDefault.setOnClickListener(v -> {
            // Resets to 100, 0 and 100, the values at which applyEdit leaves the image unchanged.
            binding.brightnesssSliderbar.setValue(100f);
            binding.hueSliderbar.setValue(0f);
            binding.saturationSliderbar.setValue(100f);
        });

        myDB = new DatabaseHelper(this);
        showFavourite();
        binding.favBtn.setOnClickListener(v -> {
            // The same id decides both the stored row and the icon, which showFavourite redraws
            // after each toggle.
            if (myDB.isFavourite(id)) {
                myDB.deleteOneRowById(id);
                Toast.makeText(this, R.string.remove_from_fav, Toast.LENGTH_SHORT).show();
            } else {
                myDB.addFavourite(id, name, upload, url, thumb, type, resolution, size, mime, downloads,
                        featured, tags, categoryId, categoryName, views);
                Toast.makeText(this, R.string.added_to_fav, Toast.LENGTH_SHORT).show();
            }
            showFavourite();
        });

        binding.btnShare.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, name);
            // Shares the name and the image's url as plain text, not the image file.
            share.putExtra(Intent.EXTRA_TEXT, name + "\n" + url);
            startActivity(Intent.createChooser(share, name));
        });
    }

    /** Brightness in percent: 100 leaves the image as it is, 0 is black, 200 twice as bright. */
    public void onBtEditFirstSliderChange(Slider slider, float value, boolean fromUser) {
        // Example: 150 gives 1.5, so a channel of 100 becomes 150; results above 255 are clamped
        // by the colour filter.
        brightness = value / 100f;
        applyEdit();
    }

    /** Hue rotation in degrees. */
    public void onBtEditSecondSliderChange(Slider slider, float value, boolean fromUser) {
        hue = value;
        applyEdit();
    }

    /** Saturation in percent: 100 leaves the image as it is, 0 is grey. */
    public void onBtEditThirdSliderChange(Slider slider, float value, boolean fromUser) {
        // Example: 0 gives grey, 200 doubles each colour's distance from grey.
        saturation = value / 100f;
        applyEdit();
    }

    /**
     * Draws the original through saturation, then hue rotation (the luminance-keeping matrix of
     * SVG's feColorMatrix hueRotate), then brightness scale, into a new bitmap that is shown.
     */
    private void applyEdit() {
        // Slider values set before the image loads are kept in the fields and take effect with the
        // next change after loading.
        if (original == null) return;
        ColorMatrix matrix = new ColorMatrix();
        // setSaturation replaces the matrix, so it must come first; hue and brightness are added
        // after it with postConcat.
        matrix.setSaturation(saturation);

        // Example: hue 0 gives cos 1 and sin 0, and the matrix below reduces to the identity, its
        // first row becoming 1, 0, 0.
        float cos = (float) Math.cos(Math.toRadians(hue));
        float sin = (float) Math.sin(Math.toRadians(hue));
        // Because 0.213 + 0.715 + 0.072 is 1, each row of the hue matrix sums to 1 at every angle,
        // so greys stay grey.
        float r = 0.213f, g = 0.715f, b = 0.072f;
        matrix.postConcat(new ColorMatrix(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0}));

        ColorMatrix scale = new ColorMatrix();
        scale.setScale(brightness, brightness, brightness, 1f);
        matrix.postConcat(scale);

        // A new ARGB_8888 bitmap of the original's size is drawn each time; original stays
        // untouched for the next change.
        Bitmap out = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(original, 0, 0, paint);
        edited = out;
        binding.imageView.setImageBitmap(edited);
    }

    private void showFavourite() {
        binding.favBtn.setImageResource(myDB.isFavourite(id) ? R.drawable.fav_filled : R.drawable.ic_favorite_vd_theme_24px);
    }

    private void showSetDialog() {
        // edited is null until the image has loaded, so the dialog does not open before that or
        // after a failed load.
        if (edited == null) return;
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialog);
        SetWallpaperDialogBinding setBinding = SetWallpaperDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(setBinding.getRoot());
        setBinding.buttonFirst.setOnClickListener(v -> {
            dialog.dismiss();
            setWallpaper(WallpaperManager.FLAG_SYSTEM);
        });
        setBinding.buttonMid.setOnClickListener(v -> {
            dialog.dismiss();
            setWallpaper(WallpaperManager.FLAG_LOCK);
        });
        setBinding.buttonEnd.setOnClickListener(v -> {
            dialog.dismiss();
            // Both flags together set home and lock screen in one call.
            setWallpaper(WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
        });
        setBinding.buttonSetWith.setOnClickListener(v -> {
            dialog.dismiss();
            setWith();
        });
        dialog.show();
    }

    /** Shows the applying dialog, sets the edited image on the given screens, then says so. */
    private void setWallpaper(int which) {
        SetDialogBinding applyingBinding = SetDialogBinding.inflate(getLayoutInflater());
        AlertDialog applying = new MaterialAlertDialogBuilder(this)
                .setView(applyingBinding.getRoot())
                .setCancelable(false)
                .show();
        // The call runs as a later message on the main thread, after the click handling that
        // showed the dialog has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // A null crop hint uses the whole bitmap, and true allows it to be backed up.
                WallpaperManager.getInstance(getApplicationContext()).setBitmap(edited, null, true, which);
                Toast.makeText(this, R.string.wallpaper_applied, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, R.string.failed_to_load, Toast.LENGTH_SHORT).show();
            }
            // The dialog cannot be cancelled by the user, so it closes only here, after success or
            // failure.
            applying.dismiss();
        });
    }

    /** Saves the edited image in the cache and offers it to the apps that can use it. */
    private void setWith() {
        // The same cache file is overwritten on every use; clearing the cache in settings deletes
        // it.
        File file = new File(getCacheDir(), "wallpaper.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 100; any transparency is lost.
            edited.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, R.string.failed_to_load, Toast.LENGTH_SHORT).show();
            return;
        }
        // The authority must match a FileProvider declared for this package that exposes the cache
        // folder, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(uri, "image/jpeg");
        intent.putExtra("mimeType", "image/jpeg");
        // Grants the chosen app read access to the content URI, which it could not open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.set_with)));
    }

    private void showInfo() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialog);
        BottomSheetDialogLayoutBinding info = BottomSheetDialogLayoutBinding.inflate(getLayoutInflater());
        info.wallpaperName.setText(name);
        info.categoryName.setText(getString(R.string.category_name) + ": " + categoryName);
        info.resSize.setText(getString(R.string.resolution) + ": " + resolution);
        info.fileSize.setText(getString(R.string.size) + ": " + size);
        info.imageType.setText(getString(R.string.type) + ": " + type);
        info.views.setText(getString(R.string.views) + ": " + views);
        showTags(info.lytTags, info.materialButton4, info.materialButton5, info.materialButton6,
                info.materialButton7, info.materialButton8, info.materialButton9);
        dialog.setContentView(info.getRoot());
        dialog.show();
    }

    /** One tag (from the comma separated tags) per button, a tap searches it; unused buttons hide. */
    private void showTags(LinearLayout lytTags, MaterialButton... buttons) {
        // Example: "sky, ,pink" puts "sky" on the first button and "pink" on the second, skips the
        // blank entry, hides the other four and shows the row; null tags hide the whole row.
        String[] tagList = tags == null ? new String[0] : tags.split(",");
        int shown = 0;
        for (String tag : tagList) {
            String term = tag.trim();
            // Once every button is used, later tags are skipped rather than ending the loop.
            if (term.isEmpty() || shown == buttons.length) continue;
            MaterialButton button = buttons[shown++];
            button.setText(term);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                Intent intent = new Intent(this, ActivitySearch.class);
                // term is a new variable on each pass, so each button searches its own tag.
                intent.putExtra("bt_search", term);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            });
        }
        for (int i = shown; i < buttons.length; i++) buttons[i].setVisibility(View.GONE);
        lytTags.setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
    }
}
