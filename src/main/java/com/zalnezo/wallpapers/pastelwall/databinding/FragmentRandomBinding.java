/*
 * Gives the random screen typed references to ten children of R.layout.fragment_random found by
 * ID, plus the root, which also fills the coordinatorLayout field. The two inflate overloads
 * inflate the layout and pass the root to bind. bind resolves every child in a fixed order before
 * calling the private constructor. All eleven public fields are non-null once an instance exists
 * and are never reassigned.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.fragment_random, whose root must be a CoordinatorLayout; the root is
 * also coordinatorLayout.
 */
public final class FragmentRandomBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind passes the same object here and to coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton imgPro;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final ImageButton imgVert;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final MaterialTextView noFoundWalls;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so only bind creates instances; its twelve arguments are the root, the root again as
   * coordinatorLayout, and the ten views bind looked up.
   */
  private FragmentRandomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator circularIndicator,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageButton imgPro,
      @NonNull ImageButton imgSearch, @NonNull ImageButton imgVert,
      @NonNull LottieAnimationView noFoundAnim, @NonNull MaterialTextView noFoundWalls,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.coordinatorLayout = coordinatorLayout;
    this.imgPro = imgPro;
    this.imgSearch = imgSearch;
    this.imgVert = imgVert;
    this.noFoundAnim = noFoundAnim;
    this.noFoundWalls = noFoundWalls;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so layout params declared on the root in
    // the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the return value is the layout's own root and not parent.
    // parent, when non-null, still drives the root's layout params.
    View root = inflater.inflate(R.layout.fragment_random, parent, false);
    // Attaches by hand after inflation; a true flag with a null parent makes addView fail, so
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRandomBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups first records its ID in id, and a null result breaks out of this
    // labeled block. The code after the block then reports exactly that ID. Views found earlier
    // are discarded.
    missingId: {
      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      // coordinatorLayout is the root itself, so it has no ID lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Runs only after circular_indicator was found. A layout missing that view reports it before
      // the cast above could throw ClassCastException for a root of another type.
      id = R.id.img_pro;
      ImageButton imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      // For example, if img_pro is present but img_search is not, id now holds R.id.img_search,
      // and the break below leads to an exception naming img_search.
      id = R.id.img_search;
      ImageButton imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_vert;
      ImageButton imgVert = ViewBindings.findChildViewById(rootView, id);
      if (imgVert == null) {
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

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root, so getRoot() and coordinatorLayout
      // refer to the same view.
      return new FragmentRandomBinding((CoordinatorLayout) rootView, circularIndicator,
          coordinatorLayout, imgPro, imgSearch, imgVert, noFoundAnim, noFoundWalls, progressBar,
          recyclerView, swiperefreshlayout, toolbar);
    }
    // Resolves the failed ID to its package:type/entry name so the message names the view; the
    // NullPointerException below means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
