/*
 * Gives the popular feed typed references to seven required children of R.layout.fragment_popular.
 * These include a RecyclerView inside the refresh-capable SwipeRefreshLayout type and two progress
 * indicators. Inflation through either inflate overload ends in bind, which resolves every child
 * by ID before the private constructor runs. An instance therefore never holds a null field, and
 * nothing is reassigned after construction.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.fragment_popular, with the same views as the featured feed; bind()
 * throws if a required child is missing.
 */
public final class FragmentPopularBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot and not reachable through any public
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final MaterialTextView noFoundWalls;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rltLayout;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  /**
   * Private, leaving bind as the only path to an instance and so guaranteeing all seven lookups
   * succeeded first.
   */
  private FragmentPopularBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator circularIndicator,
      @NonNull LottieAnimationView noFoundAnim, @NonNull MaterialTextView noFoundWalls,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rltLayout, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.noFoundAnim = noFoundAnim;
    this.noFoundWalls = noFoundWalls;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rltLayout = rltLayout;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes have no parent to apply to and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case. This way the returned view is the layout
    // root that bind expects, while parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_popular, parent, false);
    // Attaches manually; with attachToParent true, a null parent makes addView fail, so callers
    // must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopularBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with id updated before each. The first null breaks out of this
    // block, so earlier results are dropped and only that one ID is reported.
    missingId: {
      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlt_layout;
      RelativeLayout rltLayout = ViewBindings.findChildViewById(rootView, id);
      if (rltLayout == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Only here is rootView cast, after all lookups succeed. A root that is not a
      // CoordinatorLayout fails with ClassCastException rather than the missing-view message.
      return new FragmentPopularBinding((CoordinatorLayout) rootView, circularIndicator,
          noFoundAnim, noFoundWalls, progressBar, recyclerView, rltLayout, swiperefreshlayout);
    }
    // Turns the failing ID into its resource name. For example, a layout without rlt_layout passes
    // five lookups and then reports a name ending in id/rlt_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
