/*
 * Gives typed access to the views of the include_set_action_no layout. The children, their types,
 * the lookup order and the failure rule match the include_set_action binding; only the layout
 * resource and the root field name viewstubNo differ. A caller inflates through inflate, which
 * delegates to bind, or calls bind on an existing LinearLayout tree. bind fetches seven children
 * by id and either builds the binding or throws a NullPointerException naming the first absent id.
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

public final class IncludeSetActionNoBinding implements ViewBinding {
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

  @NonNull
  public final TapBarMenu tapBarMenu;

  /**
   * Not a child view: bind fills it with the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout viewstubNo;

  private IncludeSetActionNoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDownload,
      @NonNull ImageView btnInfo, @NonNull ImageView btnSet, @NonNull ImageView btnShare,
      @NonNull ImageView favBtn, @NonNull FrameLayout fragmentContainer,
      @NonNull TapBarMenu tapBarMenu, @NonNull LinearLayout viewstubNo) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnInfo = btnInfo;
    this.btnSet = btnSet;
    this.btnShare = btnShare;
    this.favBtn = favBtn;
    this.fragmentContainer = fragmentContainer;
    this.tapBarMenu = tapBarMenu;
    this.viewstubNo = viewstubNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSetActionNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, the same as calling the three-argument form with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSetActionNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attachment in the addView call below, which runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_set_action_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSetActionNoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its id.
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the missing view. For
    // instance, a layout lacking tapBarMenu passes six lookups and then reports tapBarMenu.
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

      // A root that is not a LinearLayout fails on this cast with ClassCastException.
      LinearLayout viewstubNo = (LinearLayout) rootView;

      return new IncludeSetActionNoBinding((LinearLayout) rootView, btnDownload, btnInfo, btnSet,
          btnShare, favBtn, fragmentContainer, tapBarMenu, viewstubNo);
    }
    // getResourceName throws Resources.NotFoundException for an id absent from the app's
    // resources; ids taken from R resolve normally.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; a partially filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
