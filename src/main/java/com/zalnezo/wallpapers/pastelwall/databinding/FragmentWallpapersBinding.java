/*
 * Wraps the view tree of the fragment_wallpapers layout, whose root is a CoordinatorLayout, and
 * exposes seven of its descendants as typed fields. Both inflate overloads build the tree and pass
 * its root to bind, and bind is also the entry point for a tree that already exists. bind looks up
 * each required child by resource ID in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. Because the constructor is private and only bind
 * calls it, every instance has all eight references set.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWallpapersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout idToolbarContainer;

  @NonNull
  public final ImageButton imgPro;

  @NonNull
  public final ImageButton imgSearch;

  @NonNull
  public final ImageButton imgVert;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentWallpapersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout idToolbarContainer, @NonNull ImageButton imgPro,
      @NonNull ImageButton imgSearch, @NonNull ImageButton imgVert, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.idToolbarContainer = idToolbarContainer;
    this.imgPro = imgPro;
    this.imgSearch = imgSearch;
    this.imgVert = imgVert;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // the parent, which is the view bind needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_wallpapers, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpapersBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below, with id
    // still holding the ID that was searched last.
    missingId: {
      id = R.id.id_toolbar_container;
      // findChildViewById searches the descendants of rootView, so a null result means the layout
      // lacks this ID or it is on a view outside the tree.
      AppBarLayout idToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarContainer == null) {
        break missingId;
      }

      id = R.id.img_pro;
      ImageButton imgPro = ViewBindings.findChildViewById(rootView, id);
      if (imgPro == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageButton imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.img_vert;
      ImageButton imgVert = ViewBindings.findChildViewById(rootView, id);
      if (imgVert == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-ID error.
      return new FragmentWallpapersBinding((CoordinatorLayout) rootView, idToolbarContainer,
          imgPro, imgSearch, imgVert, tabLayout, toolbar, viewPager);
    }
    // For example, if tab_layout is absent, the first four lookups succeed, the fifth breaks out
    // with id equal to R.id.tab_layout, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
