/*
 * Binds the item_native_ad_dark layout in the same way as the light native ad item: a LinearLayout
 * root and one TemplateView under the admob_native_ad_container ID. The ID is shared with the
 * light layout, so each binding finds it only within its own tree. inflate inflates, optionally
 * attaches, then calls bind, which throws if the container is absent.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ItemNativeAdDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView admobNativeAdContainer;

  private ItemNativeAdDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TemplateView admobNativeAdContainer) {
    this.rootView = rootView;
    this.admobNativeAdContainer = admobNativeAdContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ad_dark, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.admob_native_ad_container;
      TemplateView admobNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once the container is found, so a missing ID wins
      // over a wrong root type.
      return new ItemNativeAdDarkBinding((LinearLayout) rootView, admobNativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
