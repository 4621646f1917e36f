/*
 * Binds the more_apps_item layout, whose ConstraintLayout root holds a circular progress indicator
 * and a shaped thumbnail image. inflate creates the tree and passes the root to bind; bind finds
 * the indicator, takes the root itself as container, then finds the thumbnail. Any missing child
 * ends in a NullPointerException naming its ID, so a returned binding has all four references set,
 * two of them the same root object.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MoreAppsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularIndicator;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView thumbnail;

  private MoreAppsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator circularIndicator, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.circularIndicator = circularIndicator;
    this.container = container;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_apps_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circular_indicator;
      CircularProgressIndicator circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      // container is the root itself, taken without a lookup; the cast runs after the indicator
      // lookup, so a root that is not a ConstraintLayout throws ClassCastException only once
      // circular_indicator has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // rootView and container are the same object, so getRoot() and container give the same view.
      return new MoreAppsItemBinding((ConstraintLayout) rootView, circularIndicator, container,
          thumbnail);
    }
    // For example, if the thumbnail is missing, the indicator lookup passes, id becomes
    // R.id.thumbnail, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
