/*
 * Wraps the dialog_about layout in a holder of typed view references. Callers either inflate it or
 * bind an existing tree. bind looks up seven required descendants by id under the root
 * MaterialCardView before calling the private constructor. If any is absent, the labeled block is
 * left early and a NullPointerException names that id. Every field points into the tree returned
 * by getRoot.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout aboutCard;

  @NonNull
  public final ImageButton btClose;

  /**
   * Typed as MaterialRippleLayout rather than a button, so the view under bt_getcode must be of
   * that class, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final MaterialRippleLayout btGetcode;

  @NonNull
  public final MaterialButton btMoreApps;

  @NonNull
  public final MaterialButton devPage;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final MaterialTextView tvVersion;

  /**
   * Private, so bind's null checks cannot be bypassed; the arguments are stored as given.
   */
  private DialogAboutBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout aboutCard,
      @NonNull ImageButton btClose, @NonNull MaterialRippleLayout btGetcode,
      @NonNull MaterialButton btMoreApps, @NonNull MaterialButton devPage,
      @NonNull ShapeableImageView imageView, @NonNull MaterialTextView tvVersion) {
    this.rootView = rootView;
    this.aboutCard = aboutCard;
    this.btClose = btClose;
    this.btGetcode = btGetcode;
    this.btMoreApps = btMoreApps;
    this.devPage = devPage;
    this.imageView = imageView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; the root is attached below only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break the missing view's id is still available
    // below the block.
    missingId: {
      id = R.id.about_card;
      // Returns null when no descendant has this id; a view with the id but a different class
      // throws ClassCastException here instead.
      LinearLayout aboutCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutCard == null) {
        break missingId;
      }

      id = R.id.bt_close;
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.bt_getcode;
      MaterialRippleLayout btGetcode = ViewBindings.findChildViewById(rootView, id);
      if (btGetcode == null) {
        break missingId;
      }

      id = R.id.bt_more_apps;
      MaterialButton btMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btMoreApps == null) {
        break missingId;
      }

      id = R.id.dev_page;
      MaterialButton devPage = ViewBindings.findChildViewById(rootView, id);
      if (devPage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_version;
      MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root itself is never looked up or null-checked; the cast assumes the layout root is a
      // MaterialCardView.
      return new DialogAboutBinding((MaterialCardView) rootView, aboutCard, btClose, btGetcode,
          btMoreApps, devPage, imageView, tvVersion);
    }
    // For example, if about_card and bt_close exist but bt_getcode does not, the message ends in
    // id/bt_getcode and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
