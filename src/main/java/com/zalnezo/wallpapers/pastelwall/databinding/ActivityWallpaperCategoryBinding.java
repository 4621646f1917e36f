/*
 * Binds the wallpaper category screen to typed view references. inflate builds the tree from
 * R.layout.activity_wallpaper_category and hands it to bind. bind resolves the ad banner, app bar,
 * progress indicators, empty-state animation and text, tabs, toolbar and ViewPager by id. It wraps
 * them with the RelativeLayout root, or throws naming the first id that is absent.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances exist only through bind, so each public field is a non-null view from a single
 * inflated tree.
 */
public final class ActivityWallpaperCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final ProgressBar circularIndicator;

  /**
   * Found by id beneath the RelativeLayout root; here the coordinator is a nested child rather
   * than the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final MaterialTextView noFoundWalls;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Not looked up: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout relativeCatBg;

  /**
   * Typed as RelativeLayout, so the view with id swiperefreshlayout must be a RelativeLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout swiperefreshlayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind after all lookups succeed; the arguments follow the field order.
   */
  private ActivityWallpaperCategoryBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView,
      @NonNull AppBarLayout appbarlayout, @NonNull ProgressBar circularIndicator,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LottieAnimationView noFoundAnim,
      @NonNull MaterialTextView noFoundWalls, @NonNull LinearProgressIndicator progressBar,
      @NonNull RelativeLayout relativeCatBg, @NonNull RelativeLayout swiperefreshlayout,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbarlayout = appbarlayout;
    this.circularIndicator = circularIndicator;
    this.coordinatorLayout = coordinatorLayout;
    this.noFoundAnim = noFoundAnim;
    this.noFoundWalls = noFoundWalls;
    this.progressBar = progressBar;
    this.relativeCatBg = relativeCatBg;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView on it throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityWallpaperCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root. Attaching is
    // left to the flag check that follows.
    View root = inflater.inflate(R.layout.activity_wallpaper_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order written, starting with adView. If progress_bar and tab_layout are
    // both missing, the break happens at progress_bar and only that name is reported.
    missingId: {
      id = R.id.adView;
      // The ad view is required like every other view: a layout without adView makes bind throw.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.circular_indicator;
      ProgressBar circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.no_found_anim;
      LottieAnimationView noFoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (noFoundAnim == null) {
        break missingId;
      }

      id = R.id.no_found_walls;
      MaterialTextView noFoundWalls = ViewBindings.findChildViewById(rootView, id);
      if (noFoundWalls == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is reused as relativeCatBg with no lookup. This cast throws ClassCastException if
      // the root is not a RelativeLayout, and it leaves id at progress_bar until the next lookup.
      RelativeLayout relativeCatBg = (RelativeLayout) rootView;

      id = R.id.swiperefreshlayout;
      RelativeLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast once more to fill the private
      // root field.
      return new ActivityWallpaperCategoryBinding((RelativeLayout) rootView, adView, appbarlayout,
          circularIndicator, coordinatorLayout, noFoundAnim, noFoundWalls, progressBar,
          relativeCatBg, swiperefreshlayout, tabLayout, toolbar, toolbarLayout, viewPager);
    }
    // id holds the id of the lookup that returned null. getResourceName expands it to the
    // package:type/entry form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
