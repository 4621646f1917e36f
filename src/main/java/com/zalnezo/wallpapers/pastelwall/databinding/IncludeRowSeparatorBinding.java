/*
 * Holds the root view of the include_row_separator layout and no child references, since no child
 * is looked up. inflate builds the tree and hands it to bind, which only checks the root for null
 * and wraps it.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnezo.wallpapers.pastelwall.R;

public final class IncludeRowSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeRowSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRowSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRowSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_row_separator, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRowSeparatorBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; any non-null View of any type is accepted,
    // since nothing is cast or searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeRowSeparatorBinding(rootView);
  }
}
