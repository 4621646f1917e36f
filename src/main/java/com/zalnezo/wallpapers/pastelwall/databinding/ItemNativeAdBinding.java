/*
 * Binds the item_native_ad layout, a LinearLayout root holding one TemplateView found by the
 * admob_native_ad_container ID. inflate creates the tree without attaching, optionally adds it to
 * the parent, then calls bind; bind either returns a binding with both references set or throws
 * naming the missing ID.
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

public final class ItemNativeAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateView admobNativeAdContainer;

  private ItemNativeAdBinding(@NonNull LinearLayout rootView,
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
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_native_ad, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.admob_native_ad_container;
      // Only the descendants of rootView are searched for the container ID.
      TemplateView admobNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdContainer == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup succeeds, so a missing container is reported
      // before a wrong root type would be.
      return new ItemNativeAdBinding((LinearLayout) rootView, admobNativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
