/*
 * Holds typed references to the views of the category_wallpapers_light layout, with the same ten
 * fields, lookup order and failure rule as the dark card binding; only the layout resource it
 * inflates differs. inflate creates the card tree and hands it to bind, and bind can also wrap a
 * tree built elsewhere. Each required child is found by id, and the first absent one aborts with a
 * NullPointerException that names it. Otherwise the private constructor receives every reference,
 * none of them null.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CategoryWallpapersLightBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bgShadowBottom;

  @NonNull
  public final ConstraintLayout constraintBg;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final ImageView featured;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final MaterialTextView viewCount;

  @NonNull
  public final MaterialTextView wallpaperName;

  @NonNull
  public final ShapeableImageView wallpaperThumb;

  @NonNull
  public final MaterialCardView wallpapersCard;

  /**
   * Only bind calls this, after all nine child lookups have succeeded.
   */
  private CategoryWallpapersLightBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bgShadowBottom, @NonNull ConstraintLayout constraintBg,
      @NonNull ImageView favBtn, @NonNull ImageView featured, @NonNull ImageView imageView2,
      @NonNull FrameLayout lytParent, @NonNull MaterialTextView viewCount,
      @NonNull MaterialTextView wallpaperName, @NonNull ShapeableImageView wallpaperThumb,
      @NonNull MaterialCardView wallpapersCard) {
    this.rootView = rootView;
    this.bgShadowBottom = bgShadowBottom;
    this.constraintBg = constraintBg;
    this.favBtn = favBtn;
    this.featured = featured;
    this.imageView2 = imageView2;
    this.lytParent = lytParent;
    this.viewCount = viewCount;
    this.wallpaperName = wallpaperName;
    this.wallpaperThumb = wallpaperThumb;
    this.wallpapersCard = wallpapersCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryWallpapersLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is detached and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryWallpapersLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false so that attaching happens in one place, the addView
    // call, and only when requested.
    View root = inflater.inflate(R.layout.category_wallpapers_light, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryWallpapersLightBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // The labeled block serves as an early exit. Its body ends in a return, so reaching the lines
    // after it means a break happened.
    missingId: {
      id = R.id.bg_shadow_bottom;
      LinearLayout bgShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgShadowBottom == null) {
        break missingId;
      }

      id = R.id.constraint_bg;
      ConstraintLayout constraintBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintBg == null) {
        break missingId;
      }

      id = R.id.favBtn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.featured;
      ImageView featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      FrameLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      id = R.id.viewCount;
      MaterialTextView viewCount = ViewBindings.findChildViewById(rootView, id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.wallpaper_name;
      MaterialTextView wallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperName == null) {
        break missingId;
      }

      id = R.id.wallpaper_thumb;
      ShapeableImageView wallpaperThumb = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperThumb == null) {
        break missingId;
      }

      // Reuses the root itself as the card field; a root of any other type throws
      // ClassCastException here.
      MaterialCardView wallpapersCard = (MaterialCardView) rootView;

      return new CategoryWallpapersLightBinding((MaterialCardView) rootView, bgShadowBottom,
          constraintBg, favBtn, featured, imageView2, lytParent, viewCount, wallpaperName,
          wallpaperThumb, wallpapersCard);
    }
    // Runs only after a break, so id is the lookup that returned null; getResourceName resolves it
    // to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
