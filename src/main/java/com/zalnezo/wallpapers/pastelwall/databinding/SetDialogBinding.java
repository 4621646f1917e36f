/*
 * Binds the set_dialog layout, whose root is a MaterialCardView containing a circular progress
 * indicator and a text view. inflate builds the tree and calls bind, which casts the root first,
 * exposing it as downloadDialog, and then looks up progress_bar and text_view in that order.
 * Either lookup failing throws a NullPointerException naming that ID, so a returned binding always
 * has both children.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class SetDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView downloadDialog;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialTextView textView;

  private SetDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView downloadDialog,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.downloadDialog = downloadDialog;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_dialog, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the other bindings, the root cast comes before any lookup, so a root of another
      // type throws ClassCastException even when both children exist; the cast needs no ID, which
      // is why id is not yet assigned.
      MaterialCardView downloadDialog = (MaterialCardView) rootView;

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view;
      MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // downloadDialog and rootView are the same card, so getRoot() and downloadDialog return the
      // same view.
      return new SetDialogBinding((MaterialCardView) rootView, downloadDialog, progressBar,
          textView);
    }
    // Only the two lookups reach this path, so id here is always R.id.progress_bar or
    // R.id.text_view; for example, a missing text view yields a message naming text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
