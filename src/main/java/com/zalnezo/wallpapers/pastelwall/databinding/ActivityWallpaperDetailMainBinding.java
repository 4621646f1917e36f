/*
 * Binds the views of the activity_wallpaper_detail_main layout to typed final fields, so callers
 * can reach each widget without their own id lookups. A caller either inflates the layout through
 * one of the two inflate methods or passes an already inflated root to bind, and both paths end in
 * bind. bind looks up every required child by id in a fixed order and stops at the first one that
 * is absent. Only when every lookup succeeds does it call the private constructor, which stores
 * the views. Otherwise it throws a NullPointerException naming the missing id, and the instance
 * never holds anything beyond these view references.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.pastelwall.R;
import com.zalnezo.wallpapers.pastelwall.helper.ZoomableImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import eightbitlab.com.blurview.BlurView;

/**
 * Instances come only from bind because the constructor is private, and every field is final, so a
 * binding always points at one fixed view hierarchy for its whole life. To reach another
 * inflation, call bind or inflate again rather than reusing an old binding.
 */
public final class ActivityWallpaperDetailMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as detailContainer, because
   * bind passes the cast root to both parameters.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationViewFav;

  @NonNull
  public final Slider blurSliderbar;

  @NonNull
  public final BlurView blurview;

  @NonNull
  public final BlurView blurview2;

  @NonNull
  public final BlurView blurview3;

  @NonNull
  public final Slider brightnesssSliderbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnInfos;

  @NonNull
  public final MaterialTextView btnSet;

  @NonNull
  public final MaterialTextView btnSetD;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final MaterialTextView btnUp;

  /**
   * A CoordinatorLayout nested inside the root, found by the id coordinator_layout. It is a
   * different object from detailContainer and the root, even though all three have the same type.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The root view itself, not a child found by id, so it is always identical to what getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout detailContainer;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final RelativeLayout featuredContent;

  @NonNull
  public final Slider hueSliderbar;

  @NonNull
  public final MaterialTextView imageType;

  @NonNull
  public final ZoomableImageView imageView;

  @NonNull
  public final LinearProgressIndicator lnrInd;

  @NonNull
  public final LottieAnimationView load;

  @NonNull
  public final LinearLayout lytBottom;

  @NonNull
  public final RelativeLayout lytShadow;

  @NonNull
  public final LinearLayout lytTags;

  @NonNull
  public final MaterialButton materialButton4;

  @NonNull
  public final MaterialButton materialButton5;

  @NonNull
  public final MaterialButton materialButton6;

  @NonNull
  public final MaterialButton materialButton7;

  @NonNull
  public final MaterialButton materialButton8;

  @NonNull
  public final MaterialButton materialButton9;

  @NonNull
  public final MaterialCardView mtdImgview;

  @NonNull
  public final MaterialTextView percentage;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the view whose id is relativeLayout. The field named relativeLayout holds the id
   * relative_layout instead, so check which id a layout change really touches before editing
   * either one.
   */
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final MaterialTextView resSize;

  @NonNull
  public final Slider saturationSliderbar;

  @NonNull
  public final ShapeableImageView setDefault;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final MaterialTextView subTitleToolbar;

  @NonNull
  public final RelativeLayout tikdiview;

  @NonNull
  public final MaterialTextView titleToolbar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView wallpaperName;

  @NonNull
  public final MaterialTextView wallpaperNameTop;

  /**
   * Only stores references and does no null checks of its own. It relies on bind having rejected
   * every null lookup before it gets here, which is why it must stay private.
   */
  private ActivityWallpaperDetailMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationViewFav, @NonNull Slider blurSliderbar,
      @NonNull BlurView blurview, @NonNull BlurView blurview2, @NonNull BlurView blurview3,
      @NonNull Slider brightnesssSliderbar, @NonNull ImageView btnBack,
      @NonNull ImageView btnDownload, @NonNull ImageView btnEdit, @NonNull ImageView btnInfo,
      @NonNull ImageView btnInfos, @NonNull MaterialTextView btnSet,
      @NonNull MaterialTextView btnSetD, @NonNull ImageView btnShare,
      @NonNull MaterialTextView btnUp, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CoordinatorLayout detailContainer, @NonNull ImageView favBtn,
      @NonNull RelativeLayout featuredContent, @NonNull Slider hueSliderbar,
      @NonNull MaterialTextView imageType, @NonNull ZoomableImageView imageView,
      @NonNull LinearProgressIndicator lnrInd, @NonNull LottieAnimationView load,
      @NonNull LinearLayout lytBottom, @NonNull RelativeLayout lytShadow,
      @NonNull LinearLayout lytTags, @NonNull MaterialButton materialButton4,
      @NonNull MaterialButton materialButton5, @NonNull MaterialButton materialButton6,
      @NonNull MaterialButton materialButton7, @NonNull MaterialButton materialButton8,
      @NonNull MaterialButton materialButton9, @NonNull MaterialCardView mtdImgview,
      @NonNull MaterialTextView percentage, @NonNull CircularProgressIndicator progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull MaterialTextView resSize, @NonNull Slider saturationSliderbar,
      @NonNull ShapeableImageView setDefault, @NonNull FrameLayout standardBottomSheet,
      @NonNull MaterialTextView subTitleToolbar, @NonNull RelativeLayout tikdiview,
      @NonNull MaterialTextView titleToolbar, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView wallpaperName, @NonNull MaterialTextView wallpaperNameTop) {
    this.rootView = rootView;
    this.animationViewFav = animationViewFav;
    this.blurSliderbar = blurSliderbar;
    this.blurview = blurview;
    this.blurview2 = blurview2;
    this.blurview3 = blurview3;
    this.brightnesssSliderbar = brightnesssSliderbar;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnEdit = btnEdit;
    this.btnInfo = btnInfo;
    this.btnInfos = btnInfos;
    this.btnSet = btnSet;
    this.btnSetD = btnSetD;
    this.btnShare = btnShare;
    this.btnUp = btnUp;
    this.coordinatorLayout = coordinatorLayout;
    this.detailContainer = detailContainer;
    this.favBtn = favBtn;
    this.featuredContent = featuredContent;
    this.hueSliderbar = hueSliderbar;
    this.imageType = imageType;
    this.imageView = imageView;
    this.lnrInd = lnrInd;
    this.load = load;
    this.lytBottom = lytBottom;
    this.lytShadow = lytShadow;
    this.lytTags = lytTags;
    this.materialButton4 = materialButton4;
    this.materialButton5 = materialButton5;
    this.materialButton6 = materialButton6;
    this.materialButton7 = materialButton7;
    this.materialButton8 = materialButton8;
    this.materialButton9 = materialButton9;
    this.mtdImgview = mtdImgview;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.resSize = resSize;
    this.saturationSliderbar = saturationSliderbar;
    this.setDefault = setDefault;
    this.standardBottomSheet = standardBottomSheet;
    this.subTitleToolbar = subTitleToolbar;
    this.tikdiview = tikdiview;
    this.titleToolbar = titleToolbar;
    this.toolbar = toolbar;
    this.wallpaperName = wallpaperName;
    this.wallpaperNameTop = wallpaperNameTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received, the top of the bound hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root then gets no layout params from a
    // container, and the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but passes false so the
    // call returns the layout's own root. With true, LayoutInflater.inflate would return parent
    // itself, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail_main, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a missing view fails the same way whichever entry point
    // was used.
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which the error message below needs.
    int id;
    // Any lookup that yields null breaks out of this block to the throw at its end. Falling
    // through to the return inside means every view was found.
    missingId: {
      // id is set before each lookup, so after a break it names exactly the view that failed. If
      // several views are missing, only the first in this order is reported.
      id = R.id.animationViewFav;
      // findChildViewById searches the descendants of rootView but skips rootView itself. The
      // result type is taken from the variable, so a view of the wrong class under this id raises
      // ClassCastException here instead of being reported as missing.
      LottieAnimationView animationViewFav = ViewBindings.findChildViewById(rootView, id);
      if (animationViewFav == null) {
        break missingId;
      }

      id = R.id.blur_sliderbar;
      Slider blurSliderbar = ViewBindings.findChildViewById(rootView, id);
      if (blurSliderbar == null) {
        break missingId;
      }

      id = R.id.blurview;
      BlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.blurview2;
      BlurView blurview2 = ViewBindings.findChildViewById(rootView, id);
      if (blurview2 == null) {
        break missingId;
      }

      id = R.id.blurview3;
      BlurView blurview3 = ViewBindings.findChildViewById(rootView, id);
      if (blurview3 == null) {
        break missingId;
      }

      id = R.id.brightnesss_sliderbar;
      Slider brightnesssSliderbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnesssSliderbar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_infos;
      ImageView btnInfos = ViewBindings.findChildViewById(rootView, id);
      if (btnInfos == null) {
        break missingId;
      }

      id = R.id.btn_set;
      MaterialTextView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_set_d;
      MaterialTextView btnSetD = ViewBindings.findChildViewById(rootView, id);
      if (btnSetD == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_up;
      MaterialTextView btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      // This lookup finds the nested CoordinatorLayout. The root is handled separately just below
      // because the child search never matches the root.
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If the layout's root is not a CoordinatorLayout,
      // this throws ClassCastException, not the missing-view NullPointerException.
      CoordinatorLayout detailContainer = (CoordinatorLayout) rootView;

      id = R.id.favBtn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.featured_content;
      RelativeLayout featuredContent = ViewBindings.findChildViewById(rootView, id);
      if (featuredContent == null) {
        break missingId;
      }

      id = R.id.hue_sliderbar;
      Slider hueSliderbar = ViewBindings.findChildViewById(rootView, id);
      if (hueSliderbar == null) {
        break missingId;
      }

      id = R.id.image_type;
      MaterialTextView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      // Declared as ZoomableImageView, so the view under image_view must be that class or a
      // subclass. A plain ImageView there would fail the cast at this lookup.
      id = R.id.image_view;
      ZoomableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lnr_ind;
      LinearProgressIndicator lnrInd = ViewBindings.findChildViewById(rootView, id);
      if (lnrInd == null) {
        break missingId;
      }

      id = R.id.load;
      LottieAnimationView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.lyt_bottom;
      LinearLayout lytBottom = ViewBindings.findChildViewById(rootView, id);
      if (lytBottom == null) {
        break missingId;
      }

      id = R.id.lyt_shadow;
      RelativeLayout lytShadow = ViewBindings.findChildViewById(rootView, id);
      if (lytShadow == null) {
        break missingId;
      }

      id = R.id.lyt_tags;
      LinearLayout lytTags = ViewBindings.findChildViewById(rootView, id);
      if (lytTags == null) {
        break missingId;
      }

      id = R.id.materialButton4;
      MaterialButton materialButton4 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton4 == null) {
        break missingId;
      }

      id = R.id.materialButton5;
      MaterialButton materialButton5 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton5 == null) {
        break missingId;
      }

      id = R.id.materialButton6;
      MaterialButton materialButton6 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton6 == null) {
        break missingId;
      }

      id = R.id.materialButton7;
      MaterialButton materialButton7 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton7 == null) {
        break missingId;
      }

      id = R.id.materialButton8;
      MaterialButton materialButton8 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton8 == null) {
        break missingId;
      }

      id = R.id.materialButton9;
      MaterialButton materialButton9 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton9 == null) {
        break missingId;
      }

      id = R.id.mtd_imgview;
      MaterialCardView mtdImgview = ViewBindings.findChildViewById(rootView, id);
      if (mtdImgview == null) {
        break missingId;
      }

      id = R.id.percentage;
      MaterialTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This lookup fills relativeLayout1 from the id relativeLayout, right after relative_layout
      // filled the field relativeLayout.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.res_size;
      MaterialTextView resSize = ViewBindings.findChildViewById(rootView, id);
      if (resSize == null) {
        break missingId;
      }

      id = R.id.saturation_sliderbar;
      Slider saturationSliderbar = ViewBindings.findChildViewById(rootView, id);
      if (saturationSliderbar == null) {
        break missingId;
      }

      id = R.id.set_default;
      ShapeableImageView setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.standard_bottom_sheet;
      FrameLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      id = R.id.sub_title_toolbar;
      MaterialTextView subTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tikdiview;
      RelativeLayout tikdiview = ViewBindings.findChildViewById(rootView, id);
      if (tikdiview == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      MaterialTextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wallpaper_name;
      MaterialTextView wallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperName == null) {
        break missingId;
      }

      // This is the last required lookup. Any view added to the layout later is not checked unless
      // a step like this one is added and the constructor is extended to match.
      id = R.id.wallpaper_name_top;
      MaterialTextView wallpaperNameTop = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperNameTop == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again here and
      // detailContainer holds that same object, so the two references cannot differ.
      return new ActivityWallpaperDetailMainBinding((CoordinatorLayout) rootView,
          animationViewFav, blurSliderbar, blurview, blurview2, blurview3, brightnesssSliderbar,
          btnBack, btnDownload, btnEdit, btnInfo, btnInfos, btnSet, btnSetD, btnShare, btnUp,
          coordinatorLayout, detailContainer, favBtn, featuredContent, hueSliderbar, imageType,
          imageView, lnrInd, load, lytBottom, lytShadow, lytTags, materialButton4, materialButton5,
          materialButton6, materialButton7, materialButton8, materialButton9, mtdImgview, percentage,
          progressBar, relativeLayout, relativeLayout1, relativeLayout2, relativeLayout3, resSize,
          saturationSliderbar, setDefault, standardBottomSheet, subTitleToolbar, tikdiview,
          titleToolbar, toolbar, wallpaperName, wallpaperNameTop);
    }
    // getResources().getResourceName turns the int id into its full resource name, of the form
    // package:id/entry, so the message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_back is absent, the earlier lookups succeed, id holds R.id.btn_back, and
    // the message ends with ":id/btn_back".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
