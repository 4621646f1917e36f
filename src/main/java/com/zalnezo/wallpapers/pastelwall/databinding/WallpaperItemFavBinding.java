/*
 * Binds the views of the wallpaper_item_fav layout, a favourite-wallpaper card, to typed fields so
 * callers need no findViewById lookups. Callers obtain an instance from either inflate overload,
 * which funnels into bind, or call bind directly on a view that is already inflated. bind finds
 * every child view up front and either builds the binding or throws, so a constructed binding
 * never holds a null field. The root card is exposed twice, through getRoot and through
 * wallpapersCard.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class WallpaperItemFavBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout bgShadowBottom;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final ConstraintLayout constraintBg;

  @NonNull
  public final MaterialButton favDelBtn;

  @NonNull
  public final ImageView featured;

  @NonNull
  public final FrameLayout lytParent;

  @NonNull
  public final MaterialTextView wallpaperName;

  @NonNull
  public final ShapeableImageView wallpaperThumb;

  /**
   * This is the same object as rootView: bind casts the root itself instead of searching its
   * children.
   */
  @NonNull
  public final MaterialCardView wallpapersCard;

  private WallpaperItemFavBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout bgShadowBottom, @NonNull CircularProgressIndicator circularIndicator,
      @NonNull ConstraintLayout constraintBg, @NonNull MaterialButton favDelBtn,
      @NonNull ImageView featured, @NonNull FrameLayout lytParent,
      @NonNull MaterialTextView wallpaperName, @NonNull ShapeableImageView wallpaperThumb,
      @NonNull MaterialCardView wallpapersCard) {
    this.rootView = rootView;
    this.bgShadowBottom = bgShadowBottom;
    this.circularIndicator = circularIndicator;
    this.constraintBg = constraintBg;
    this.favDelBtn = favDelBtn;
    this.featured = featured;
    this.lytParent = lytParent;
    this.wallpaperName = wallpaperName;
    this.wallpaperThumb = wallpaperThumb;
    this.wallpapersCard = wallpapersCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * There is no parent here, so the result is detached and the root's layout_* attributes get no
   * parent LayoutParams.
   */
  @NonNull
  public static WallpaperItemFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned view is the layout root itself and not the
    // parent; attaching is done by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.wallpaper_item_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemFavBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found; the block returns only when every lookup succeeds.
    missingId: {
      id = R.id.bg_shadow_bottom;
      LinearLayout bgShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgShadowBottom == null) {
        break missingId;
      }

      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.constraint_bg;
      ConstraintLayout constraintBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintBg == null) {
        break missingId;
      }

      id = R.id.fav_del_Btn;
      MaterialButton favDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (favDelBtn == null) {
        break missingId;
      }

      id = R.id.featured;
      ImageView featured = ViewBindings.findChildViewById(rootView, id);
      if (featured == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      FrameLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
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

      // The root must itself be a MaterialCardView, otherwise this cast throws ClassCastException
      // before any binding is built.
      MaterialCardView wallpapersCard = (MaterialCardView) rootView;

      return new WallpaperItemFavBinding((MaterialCardView) rootView, bgShadowBottom,
          circularIndicator, constraintBg, favDelBtn, featured, lytParent, wallpaperName,
          wallpaperThumb, wallpapersCard);
    }
    // getResourceName yields the full "package:id/entry" form, so the message ends with, for
    // example, "id/featured".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
