/*
 * Holds the views of the custom_layout resource: a root MaterialCardView, exposed both through
 * getRoot and as viewStart, plus a dots indicator, an image, a text view and a ViewPager found
 * beneath it. inflate creates the tree, and bind resolves the four children by id, throwing a
 * NullPointerException with the name of the first missing id if any is absent.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class CustomLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textSlider;

  @NonNull
  public final ViewPager viewPagerForSlider;

  /**
   * Same instance as rootView, not a separate child.
   */
  @NonNull
  public final MaterialCardView viewStart;

  private CustomLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView imageView,
      @NonNull TextView textSlider, @NonNull ViewPager viewPagerForSlider,
      @NonNull MaterialCardView viewStart) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.imageView = imageView;
    this.textSlider = textSlider;
    this.viewPagerForSlider = viewPagerForSlider;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes stay unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and each one updates id first, so the error reports the
    // earliest absent view.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textSlider;
      TextView textSlider = ViewBindings.findChildViewById(rootView, id);
      if (textSlider == null) {
        break missingId;
      }

      id = R.id.viewPagerForSlider;
      ViewPager viewPagerForSlider = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerForSlider == null) {
        break missingId;
      }

      // The root serves as this view without any lookup, since findChildViewById never matches the
      // root; the cast fails with ClassCastException on any other root type.
      MaterialCardView viewStart = (MaterialCardView) rootView;

      return new CustomLayoutBinding((MaterialCardView) rootView, dotsIndicator, imageView,
          textSlider, viewPagerForSlider, viewStart);
    }
    // getResourceName yields package:type/entry, so an absent viewPagerForSlider gives a message
    // ending in id/viewPagerForSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
