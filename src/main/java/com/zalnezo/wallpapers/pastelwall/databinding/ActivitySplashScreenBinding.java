/*
 * Binds the splash screen layout: inflate builds the tree from R.layout.activity_splash_screen,
 * and bind looks up the Lottie animation view by id and uses the ConstraintLayout root itself as
 * splashBg.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnezo.wallpapers.pastelwall.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView noFoundAnim;

  @NonNull
  public final ConstraintLayout splashBg;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView noFoundAnim, @NonNull ConstraintLayout splashBg) {
    this.rootView = rootView;
    this.noFoundAnim = noFoundAnim;
    this.splashBg = splashBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // no_found_anim is the only lookup. If it is absent, id still holds R.id.no_found_anim and the
    // throw below reports that name.
    missingId: {
      id = R.id.no_found_anim;
      LottieAnimationView noFoundAnim = ViewBindings.findChildViewById(rootView, id);
      if (noFoundAnim == null) {
        break missingId;
      }

      // splashBg is the root itself, so it needs no lookup and is the same object getRoot returns.
      // A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout splashBg = (ConstraintLayout) rootView;

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, noFoundAnim, splashBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
