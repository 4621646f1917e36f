/*
 * Binds the set_wallpaper_dialog layout, whose MaterialCardView root holds four MaterialButtons.
 * inflate creates the tree and passes it to bind, which looks up button_end, button_first,
 * button_mid and button_set_with in that order and then takes the root as downloadDialog. The
 * first missing button stops the lookups with a NullPointerException naming its ID, so a returned
 * binding holds all four buttons and two references to the same card.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class SetWallpaperDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buttonEnd;

  @NonNull
  public final MaterialButton buttonFirst;

  @NonNull
  public final MaterialButton buttonMid;

  @NonNull
  public final MaterialButton buttonSetWith;

  @NonNull
  public final MaterialCardView downloadDialog;

  private SetWallpaperDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonEnd, @NonNull MaterialButton buttonFirst,
      @NonNull MaterialButton buttonMid, @NonNull MaterialButton buttonSetWith,
      @NonNull MaterialCardView downloadDialog) {
    this.rootView = rootView;
    this.buttonEnd = buttonEnd;
    this.buttonFirst = buttonFirst;
    this.buttonMid = buttonMid;
    this.buttonSetWith = buttonSetWith;
    this.downloadDialog = downloadDialog;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetWallpaperDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_wallpaper_dialog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetWallpaperDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: with both
      // button_first and button_mid absent, only button_first is named, because it is searched
      // first.
      id = R.id.button_end;
      MaterialButton buttonEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnd == null) {
        break missingId;
      }

      id = R.id.button_first;
      MaterialButton buttonFirst = ViewBindings.findChildViewById(rootView, id);
      if (buttonFirst == null) {
        break missingId;
      }

      id = R.id.button_mid;
      MaterialButton buttonMid = ViewBindings.findChildViewById(rootView, id);
      if (buttonMid == null) {
        break missingId;
      }

      id = R.id.button_set_with;
      MaterialButton buttonSetWith = ViewBindings.findChildViewById(rootView, id);
      if (buttonSetWith == null) {
        break missingId;
      }

      // The cast needs no lookup and comes after all four buttons are found, so a root that is not
      // a MaterialCardView throws ClassCastException only when every button exists.
      MaterialCardView downloadDialog = (MaterialCardView) rootView;

      // rootView and downloadDialog refer to the same card.
      return new SetWallpaperDialogBinding((MaterialCardView) rootView, buttonEnd, buttonFirst,
          buttonMid, buttonSetWith, downloadDialog);
    }
    // id holds one of the four button IDs here, since the cast at the end never reaches this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
