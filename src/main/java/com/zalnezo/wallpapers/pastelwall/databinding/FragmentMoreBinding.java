/*
 * Gives the more screen typed references to a circular progress indicator, a RecyclerView, and a
 * toolbar from R.layout.fragment_more. The inflate overloads inflate the layout and delegate to
 * bind. bind resolves each child by ID and builds the instance through the private constructor, so
 * all four public fields are non-null and never reassigned.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for R.layout.fragment_more, whose root is a CoordinatorLayout that also serves as
 * moreLayout.
 */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final CoordinatorLayout moreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that bind is the sole creator; moreLayout and rootView are passed the same object
   * by bind.
   */
  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CircularProgressIndicator circularIndicator, @NonNull CoordinatorLayout moreLayout,
      @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.moreLayout = moreLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value; parent only contributes layout params
    // until the addView below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this labeled block with id still set to that child's ID, which
    // the code after the block reports.
    missingId: {
      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      // moreLayout is the root itself, so it has no ID lookup.
      CoordinatorLayout moreLayout = (CoordinatorLayout) rootView;

      // Reached only once circular_indicator is found, so that missing view is reported before the
      // cast above can fail on a non-CoordinatorLayout root.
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

      // rootView is cast again here, so getRoot() and moreLayout return the same object.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, circularIndicator, moreLayout,
          recyclerView, toolbar);
    }
    // getResourceName gives the package:type/entry name of the failed ID, for example one ending
    // in id/recyclerView when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
