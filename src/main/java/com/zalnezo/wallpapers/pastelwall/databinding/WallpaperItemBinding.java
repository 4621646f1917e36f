/*
 * Binds the wallpaper_item layout, a MaterialCardView root containing a bottom shadow strip, a
 * constraint background, two image views, a frame, two text views and a shaped thumbnail. inflate
 * builds the tree and calls bind, which looks up the eight children in a fixed order and then
 * takes the root itself as wallpapersCard. The first child that cannot be found stops bind with a
 * NullPointerException naming its ID, so a returned binding has all ten references set, two of
 * them the same root card. Instances come only from bind, because the constructor is private.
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

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bgShadowBottom;

  @NonNull
  public final ConstraintLayout constraintBg;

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

  private WallpaperItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bgShadowBottom, @NonNull ConstraintLayout constraintBg,
      @NonNull ImageView featured, @NonNull ImageView imageView2, @NonNull FrameLayout lytParent,
      @NonNull MaterialTextView viewCount, @NonNull MaterialTextView wallpaperName,
      @NonNull ShapeableImageView wallpaperThumb, @NonNull MaterialCardView wallpapersCard) {
    this.rootView = rootView;
    this.bgShadowBottom = bgShadowBottom;
    this.constraintBg = constraintBg;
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
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    // attachToParent true requires a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in a fixed order, and that order decides which ID is reported when
      // several are missing: if both featured and wallpaper_name are absent, only featured is
      // named.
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

      id = R.id.featured;
      ImageView featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      // imageView2 and viewCount use the IDs exactly as written in the layout, so these lines
      // change only if those layout IDs change.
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

      // This is the last lookup; reaching the cast below means all eight children were found under
      // rootView.
      id = R.id.wallpaper_thumb;
      ShapeableImageView wallpaperThumb = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperThumb == null) {
        break missingId;
      }

      // wallpapersCard is the root itself, and its cast runs only after every lookup succeeds, so
      // a root that is not a MaterialCardView throws ClassCastException instead of the missing-ID
      // error.
      MaterialCardView wallpapersCard = (MaterialCardView) rootView;

      // rootView and wallpapersCard are the same object, so getRoot() and wallpapersCard return
      // the same card.
      return new WallpaperItemBinding((MaterialCardView) rootView, bgShadowBottom, constraintBg,
          featured, imageView2, lytParent, viewCount, wallpaperName, wallpaperThumb,
          wallpapersCard);
    }
    // For example, if only wallpaper_thumb is missing, seven lookups pass, id is
    // R.id.wallpaper_thumb when the eighth fails, and getResourceName turns it into the full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
