/*
 * Binds the dialog_remove_ads layout, rooted in a MaterialCardView, to nine typed fields covering
 * buttons, text views, an image and a LinearLayout. inflate produces the tree, and bind finds each
 * required descendant by id in a fixed order. bind stops at the first one absent and throws a
 * NullPointerException with its resource name. Only a complete set reaches the private
 * constructor, so a binding object never carries a null field.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final MaterialTextView cancel;

  @NonNull
  public final MaterialTextView enjoyTxt;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LinearLayout premFunDialog;

  @NonNull
  public final MaterialButton removeAds;

  @NonNull
  public final MaterialTextView removeAdsLifetime;

  @NonNull
  public final MaterialTextView txtWallFunc;

  @NonNull
  public final MaterialButton watchAdsToAction;

  /**
   * Private so that bind's checks cannot be bypassed; the arguments are stored as given.
   */
  private DialogRemoveAdsBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton btClose,
      @NonNull MaterialTextView cancel, @NonNull MaterialTextView enjoyTxt,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout premFunDialog,
      @NonNull MaterialButton removeAds, @NonNull MaterialTextView removeAdsLifetime,
      @NonNull MaterialTextView txtWallFunc, @NonNull MaterialButton watchAdsToAction) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.cancel = cancel;
    this.enjoyTxt = enjoyTxt;
    this.imageView = imageView;
    this.premFunDialog = premFunDialog;
    this.removeAds = removeAds;
    this.removeAdsLifetime = removeAdsLifetime;
    this.txtWallFunc = txtWallFunc;
    this.watchAdsToAction = watchAdsToAction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only lets the root keep its XML layout params.
    View root = inflater.inflate(R.layout.dialog_remove_ads, parent, false);
    // When true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so breaking out keeps it for the error path below the
    // block.
    missingId: {
      id = R.id.bt_close;
      // The search covers descendants only, starting from the root's children, so an id placed on
      // the root itself returns null.
      ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.enjoy_txt;
      MaterialTextView enjoyTxt = ViewBindings.findChildViewById(rootView, id);
      if (enjoyTxt == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.prem_fun_dialog;
      LinearLayout premFunDialog = ViewBindings.findChildViewById(rootView, id);
      if (premFunDialog == null) {
        break missingId;
      }

      // remove_ads must be a MaterialButton while remove_ads_lifetime below is a text view; each
      // view in the XML must match its declared class, or the assignment throws
      // ClassCastException.
      id = R.id.remove_ads;
      MaterialButton removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.remove_ads_lifetime;
      MaterialTextView removeAdsLifetime = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsLifetime == null) {
        break missingId;
      }

      id = R.id.txt_wall_func;
      MaterialTextView txtWallFunc = ViewBindings.findChildViewById(rootView, id);
      if (txtWallFunc == null) {
        break missingId;
      }

      id = R.id.watch_ads_to_action;
      MaterialButton watchAdsToAction = ViewBindings.findChildViewById(rootView, id);
      if (watchAdsToAction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; the root is not checked by any
      // lookup.
      return new DialogRemoveAdsBinding((MaterialCardView) rootView, btClose, cancel, enjoyTxt,
          imageView, premFunDialog, removeAds, removeAdsLifetime, txtWallFunc, watchAdsToAction);
    }
    // For example, if every view through txt_wall_func exists but watch_ads_to_action does not, id
    // holds R.id.watch_ads_to_action and the message ends in id/watch_ads_to_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
