/*
 * Binds the category layout, whose root is a MaterialCardView. inflate builds the tree, and bind
 * looks up the four required descendants and wraps them with the root card in an immutable holder.
 * The root is exposed twice, through getRoot and as categoryCard, and a missing descendant ends in
 * a NullPointerException that names its id.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView catName;

  @NonNull
  public final RelativeLayout catView;

  /**
   * Not a separate child: this is the same object as rootView, taken by casting the root rather
   * than by lookup.
   */
  @NonNull
  public final MaterialCardView categoryCard;

  @NonNull
  public final LottieAnimationView circularIndicator;

  @NonNull
  public final ImageView thumbnail;

  private CategoryBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView catName,
      @NonNull RelativeLayout catView, @NonNull MaterialCardView categoryCard,
      @NonNull LottieAnimationView circularIndicator, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.catName = catName;
    this.catView = catView;
    this.categoryCard = categoryCard;
    this.circularIndicator = circularIndicator;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until a container gives it
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so passing true for attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the missing id in it for the message after
    // the block.
    missingId: {
      id = R.id.cat_name;
      MaterialTextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.cat_view;
      RelativeLayout catView = ViewBindings.findChildViewById(rootView, id);
      if (catView == null) {
        break missingId;
      }

      // The root stands in for this view directly, with no lookup and no null check, because
      // findChildViewById never matches the root itself; if the root is not a MaterialCardView,
      // the cast throws ClassCastException.
      MaterialCardView categoryCard = (MaterialCardView) rootView;

      id = R.id.circular_indicator;
      LottieAnimationView circularIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularIndicator == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CategoryBinding((MaterialCardView) rootView, catName, catView, categoryCard,
          circularIndicator, thumbnail);
    }
    // Reports only the first id that failed, in lookup order; for example, if cat_name exists but
    // cat_view does not, the message ends in id/cat_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
