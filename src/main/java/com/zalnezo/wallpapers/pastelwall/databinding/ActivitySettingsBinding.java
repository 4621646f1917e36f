/*
 * Binds the settings screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_settings and passes it to bind. bind looks up each required child by id and
 * either builds an instance holding all of them or throws, naming the first id it could not find.
 * The constructor is private, so any instance a caller holds came through bind and has every
 * public field set to a non-null view. The root view also fills the coordinator field, and getRoot
 * returns that same object.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one final reference per bound view. Each field is assigned once in the constructor and
 * never reassigned, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object as coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final RelativeLayout applySelection;

  @NonNull
  public final MaterialTextView applyText;

  @NonNull
  public final RelativeLayout autoChange;

  @NonNull
  public final LinearLayout btnAsk;

  @NonNull
  public final ImageView btnClearCache;

  @NonNull
  public final LinearLayout btnCopyright;

  @NonNull
  public final LinearLayout btnPrivacyPolicy;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayout;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always refers to the
   * same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialTextView copyrightContant;

  @NonNull
  public final RelativeLayout fontChange;

  @NonNull
  public final MaterialTextView fontSelected;

  @NonNull
  public final RelativeLayout linearThemes;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RelativeLayout relCopyright;

  @NonNull
  public final MaterialTextView selectDuration;

  @NonNull
  public final RelativeLayout startAutochange;

  /**
   * Declared as the platform Switch, unlike the two MaterialSwitch fields below. The view with id
   * switch_theme must therefore be a Switch or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Switch switchTheme;

  @NonNull
  public final MaterialSwitch switchToAmoled;

  @NonNull
  public final MaterialSwitch switchToStartAutochange;

  @NonNull
  public final MaterialTextView themeTextMode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtCacheSize;

  @NonNull
  public final RelativeLayout useBlack;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull RelativeLayout applySelection,
      @NonNull MaterialTextView applyText, @NonNull RelativeLayout autoChange,
      @NonNull LinearLayout btnAsk, @NonNull ImageView btnClearCache,
      @NonNull LinearLayout btnCopyright, @NonNull LinearLayout btnPrivacyPolicy,
      @NonNull CollapsingToolbarLayout collapsingtoolbarlayout,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialTextView copyrightContant,
      @NonNull RelativeLayout fontChange, @NonNull MaterialTextView fontSelected,
      @NonNull RelativeLayout linearThemes, @NonNull LinearLayout parentView,
      @NonNull RelativeLayout relCopyright, @NonNull MaterialTextView selectDuration,
      @NonNull RelativeLayout startAutochange, @NonNull Switch switchTheme,
      @NonNull MaterialSwitch switchToAmoled, @NonNull MaterialSwitch switchToStartAutochange,
      @NonNull MaterialTextView themeTextMode, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView txtCacheSize, @NonNull RelativeLayout useBlack) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.applySelection = applySelection;
    this.applyText = applyText;
    this.autoChange = autoChange;
    this.btnAsk = btnAsk;
    this.btnClearCache = btnClearCache;
    this.btnCopyright = btnCopyright;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.collapsingtoolbarlayout = collapsingtoolbarlayout;
    this.coordinator = coordinator;
    this.copyrightContant = copyrightContant;
    this.fontChange = fontChange;
    this.fontSelected = fontSelected;
    this.linearThemes = linearThemes;
    this.parentView = parentView;
    this.relCopyright = relCopyright;
    this.selectDuration = selectDuration;
    this.startAutochange = startAutochange;
    this.switchTheme = switchTheme;
    this.switchToAmoled = switchToAmoled;
    this.switchToStartAutochange = switchToStartAutochange;
    this.themeTextMode = themeTextMode;
    this.toolbar = toolbar;
    this.txtCacheSize = txtCacheSize;
    this.useBlack = useBlack;
  }

  /**
   * Returns the CoordinatorLayout this binding was built from: the view passed to bind, or the one
   * produced by inflate.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no container to produce layout
   * parameters and the tree is attached nowhere; the caller has to place it.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent without adding it, leaving the attach step to the check below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through bind whichever attach choice was made. If a required id is
    // missing, the exception is thrown after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the settings views. rootView must itself be a
   * CoordinatorLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a full pass ends in
    // the return, so the code after the block runs only on a miss. Lookups run in the order
    // written, so when apply_selection and btn_ask are both absent only apply_selection is
    // reported.
    missingId: {
      id = R.id.appbarlayout;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; the result is cast to the declared local type.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.apply_selection;
      RelativeLayout applySelection = ViewBindings.findChildViewById(rootView, id);
      if (applySelection == null) {
        break missingId;
      }

      id = R.id.apply_text;
      MaterialTextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.auto_change;
      RelativeLayout autoChange = ViewBindings.findChildViewById(rootView, id);
      if (autoChange == null) {
        break missingId;
      }

      id = R.id.btn_ask;
      LinearLayout btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      ImageView btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_copyright;
      LinearLayout btnCopyright = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyright == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      LinearLayout btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbarlayout;
      CollapsingToolbarLayout collapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarlayout == null) {
        break missingId;
      }

      // The root serves as the coordinator, so it is cast rather than looked up. This step has no
      // null check and leaves id at collapsingtoolbarlayout until the next lookup sets it.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.copyright_contant;
      MaterialTextView copyrightContant = ViewBindings.findChildViewById(rootView, id);
      if (copyrightContant == null) {
        break missingId;
      }

      id = R.id.font_change;
      RelativeLayout fontChange = ViewBindings.findChildViewById(rootView, id);
      if (fontChange == null) {
        break missingId;
      }

      id = R.id.font_selected;
      MaterialTextView fontSelected = ViewBindings.findChildViewById(rootView, id);
      if (fontSelected == null) {
        break missingId;
      }

      id = R.id.linear_themes;
      RelativeLayout linearThemes = ViewBindings.findChildViewById(rootView, id);
      if (linearThemes == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.rel_copyright;
      RelativeLayout relCopyright = ViewBindings.findChildViewById(rootView, id);
      if (relCopyright == null) {
        break missingId;
      }

      id = R.id.select_duration;
      MaterialTextView selectDuration = ViewBindings.findChildViewById(rootView, id);
      if (selectDuration == null) {
        break missingId;
      }

      id = R.id.start_autochange;
      RelativeLayout startAutochange = ViewBindings.findChildViewById(rootView, id);
      if (startAutochange == null) {
        break missingId;
      }

      id = R.id.switch_theme;
      Switch switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.switch_to_amoled;
      MaterialSwitch switchToAmoled = ViewBindings.findChildViewById(rootView, id);
      if (switchToAmoled == null) {
        break missingId;
      }

      id = R.id.switch_to_start_autochange;
      MaterialSwitch switchToStartAutochange = ViewBindings.findChildViewById(rootView, id);
      if (switchToStartAutochange == null) {
        break missingId;
      }

      id = R.id.theme_text_mode;
      MaterialTextView themeTextMode = ViewBindings.findChildViewById(rootView, id);
      if (themeTextMode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_cache_size;
      MaterialTextView txtCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.use_black;
      RelativeLayout useBlack = ViewBindings.findChildViewById(rootView, id);
      if (useBlack == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so every argument is non-null; rootView is
      // cast again to fill the private root field.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, appbarlayout, applySelection,
          applyText, autoChange, btnAsk, btnClearCache, btnCopyright, btnPrivacyPolicy,
          collapsingtoolbarlayout, coordinator, copyrightContant, fontChange, fontSelected,
          linearThemes, parentView, relCopyright, selectDuration, startAutochange, switchTheme,
          switchToAmoled, switchToStartAutochange, themeTextMode, toolbar, txtCacheSize, useBlack);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the full package:type/entry form, so a missing btn_clear_cache is reported by its full
    // resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here at bind time with a readable name, instead of
    // failing later when a caller dereferences the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
