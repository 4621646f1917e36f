/*
 * Binds the include_set_action layout, a LinearLayout root that holds five ImageViews, a
 * FrameLayout container and a TapBarMenu. inflate builds the tree detached, optionally adds it to
 * the given parent, then passes it to bind. bind looks up the seven children by id in order and
 * throws a NullPointerException naming the first one it cannot find. The root itself is exposed
 * twice, through getRoot and the viewstub field.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.michaldrabik.tapbarmenulib.TapBarMenu;

public final class IncludeSetActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnInfo;

  @NonNull
  public final ImageView btnSet;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView favBtn;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Menu view from the tapbarmenulib library; bind requires it to be present, as it does every
   * other child.
   */
  @NonNull
  public final TapBarMenu tapBarMenu;

  @NonNull
  public final LinearLayout viewstub;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private IncludeSetActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDownload,
      @NonNull ImageView btnInfo, @NonNull ImageView btnSet, @NonNull ImageView btnShare,
      @NonNull ImageView favBtn, @NonNull FrameLayout fragmentContainer,
      @NonNull TapBarMenu tapBarMenu, @NonNull LinearLayout viewstub) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnInfo = btnInfo;
    this.btnSet = btnSet;
    this.btnShare = btnShare;
    this.favBtn = favBtn;
    this.fragmentContainer = fragmentContainer;
    this.tapBarMenu = tapBarMenu;
    this.viewstub = viewstub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSetActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the parent must be non-null
    // because addView is called on it below.
    View root = inflater.inflate(R.layout.include_set_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSetActionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // On a break, id still holds the id just tried; for example, if btn_set is absent, the three
    // earlier lookups succeed and the message names btn_set.
    missingId: {
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_set;
      ImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.favBtn;
      ImageView favBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBtn == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.tapBarMenu;
      TapBarMenu tapBarMenu = ViewBindings.findChildViewById(rootView, id);
      if (tapBarMenu == null) {
        break missingId;
      }

      // Not a lookup: the root is cast to LinearLayout, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout viewstub = (LinearLayout) rootView;

      return new IncludeSetActionBinding((LinearLayout) rootView, btnDownload, btnInfo, btnSet,
          btnShare, favBtn, fragmentContainer, tapBarMenu, viewstub);
    }
    // Only reached after a break; the resource name makes the message readable instead of showing
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
