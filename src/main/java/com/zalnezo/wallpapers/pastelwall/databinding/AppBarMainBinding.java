/*
 * Binds the views of the app_bar_main layout to typed final fields. inflate creates the layout and
 * hands its root to bind, which looks up each required child by id in a fixed order. bind throws a
 * NullPointerException naming the first absent view, and otherwise builds the binding through the
 * private constructor. The root must be a ConstraintLayout, which is stored both as the private
 * root and as the public container field.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * This is the root itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FloatingActionButton favFragment;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager viewpager;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bottomLinear, @NonNull ConstraintLayout container,
      @NonNull FloatingActionButton favFragment, @NonNull FrameLayout fragmentContainer,
      @NonNull BottomNavigationView navView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomLinear = bottomLinear;
    this.container = container;
    this.favFragment = favFragment;
    this.fragmentContainer = fragmentContainer;
    this.navView = navView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root rather than parent. addView then
    // attaches it only when asked, and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view, in the order
    // written here.
    missingId: {
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bottom_linear;
      LinearLayout bottomLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinear == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById skips the root itself. A
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fav_fragment;
      FloatingActionButton favFragment = ViewBindings.findChildViewById(rootView, id);
      if (favFragment == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new AppBarMainBinding((ConstraintLayout) rootView, adView, bottomLinear, container,
          favFragment, fragmentContainer, navView, viewpager);
    }
    // For example, if only nav_view is missing, the message ends with ":id/nav_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
