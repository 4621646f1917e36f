/*
 * Gives the favourites screen typed references to six required children of
 * R.layout.fragment_favourite plus the root. Both inflate overloads end in bind, which looks up
 * each child by ID and builds the instance through the private constructor. No public field
 * aliases the root: every public field comes from a lookup, and the root is used only as the
 * private value behind getRoot.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.fragment_favourite, rooted at a CoordinatorLayout. ActivityFavorite
 * uses the same layout through findViewById.
 */
public final class FragmentFavouriteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBg;

  @NonNull
  public final ImageButton imgVert;

  @NonNull
  public final MaterialTextView noFound;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so bind is the only way to create an instance, which keeps every field non-null and
   * fixed from then on.
   */
  private FragmentFavouriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintBg, @NonNull ImageButton imgVert,
      @NonNull MaterialTextView noFound, @NonNull LottieAnimationView noFoundAnim,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.constraintBg = constraintBg;
    this.imgVert = imgVert;
    this.noFound = noFound;
    this.noFoundAnim = noFoundAnim;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are ignored, because no parent exists
    // to create layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's root rather than
    // parent; parent only supplies layout params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    // Calls addView on parent directly, so attachToParent may be true only when parent is
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id holding the ID just tried. Views
    // found before it are discarded and nothing is constructed.
    missingId: {
      id = R.id.constraint_bg;
      ConstraintLayout constraintBg = ViewBindings.findChildViewById(rootView, id);
      if (constraintBg == null) {
        break missingId;
      }

      id = R.id.img_vert;
      ImageButton imgVert = ViewBindings.findChildViewById(rootView, id);
      if (imgVert == null) {
        break missingId;
      }

      id = R.id.no_found;
      MaterialTextView noFound = ViewBindings.findChildViewById(rootView, id);
      if (noFound == null) {
        break missingId;
      }

      id = R.id.no_found_anim;
      LottieAnimationView noFoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (noFoundAnim == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast happens only here, after all six lookups succeed. A root that is not a
      // CoordinatorLayout therefore raises ClassCastException only when every required child is
      // present.
      return new FragmentFavouriteBinding((CoordinatorLayout) rootView, constraintBg, imgVert,
          noFound, noFoundAnim, recyclerView, toolbar);
    }
    // Converts id into its resource name, for example one ending in id/no_found when that view is
    // the first one missing, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
