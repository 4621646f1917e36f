/*
 * Gives typed access to the views of the bottom_sheet_dialog_layout resource, so callers read
 * fields instead of looking up ids. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up the thirteen required descendants by id and only then calls the
 * private constructor; if one is absent, it throws a NullPointerException naming that id. The
 * resulting object is immutable, and every field refers into the one tree returned by getRoot, so
 * callers keep the binding for as long as they use those views.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor, and because bind null-checks every lookup,
   * none of them is null on any binding that exists.
   */
  @NonNull
  public final MaterialTextView categoryName;

  @NonNull
  public final MaterialTextView fileSize;

  @NonNull
  public final MaterialTextView imageType;

  @NonNull
  public final LinearLayout lytTags;

  @NonNull
  public final MaterialButton materialButton4;

  @NonNull
  public final MaterialButton materialButton5;

  @NonNull
  public final MaterialButton materialButton6;

  @NonNull
  public final MaterialButton materialButton7;

  @NonNull
  public final MaterialButton materialButton8;

  @NonNull
  public final MaterialButton materialButton9;

  @NonNull
  public final MaterialTextView resSize;

  @NonNull
  public final MaterialTextView views;

  @NonNull
  public final MaterialTextView wallpaperName;

  /**
   * Private, so the only way to obtain a binding is through bind, whose checks guarantee that none
   * of these arguments is null.
   */
  private BottomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView categoryName, @NonNull MaterialTextView fileSize,
      @NonNull MaterialTextView imageType, @NonNull LinearLayout lytTags,
      @NonNull MaterialButton materialButton4, @NonNull MaterialButton materialButton5,
      @NonNull MaterialButton materialButton6, @NonNull MaterialButton materialButton7,
      @NonNull MaterialButton materialButton8, @NonNull MaterialButton materialButton9,
      @NonNull MaterialTextView resSize, @NonNull MaterialTextView views,
      @NonNull MaterialTextView wallpaperName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.fileSize = fileSize;
    this.imageType = imageType;
    this.lytTags = lytTags;
    this.materialButton4 = materialButton4;
    this.materialButton5 = materialButton5;
    this.materialButton6 = materialButton6;
    this.materialButton7 = materialButton7;
    this.materialButton8 = materialButton8;
    this.materialButton9 = materialButton9;
    this.resSize = resSize;
    this.views = views;
    this.wallpaperName = wallpaperName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and lets the parent, if given, supply layout params for the root;
    // attaching happens separately below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the labeled block,
    // id still holds the missing one and the code after the block can name it.
    missingId: {
      id = R.id.category_name;
      // findChildViewById searches beneath the root but never the root itself, and returns null if
      // nothing under it has this id; if two descendants share the id, the match under the earlier
      // child wins.
      MaterialTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.file_size;
      MaterialTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.image_type;
      MaterialTextView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.lyt_tags;
      LinearLayout lytTags = ViewBindings.findChildViewById(rootView, id);
      if (lytTags == null) {
        break missingId;
      }

      id = R.id.materialButton4;
      MaterialButton materialButton4 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton4 == null) {
        break missingId;
      }

      id = R.id.materialButton5;
      MaterialButton materialButton5 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton5 == null) {
        break missingId;
      }

      id = R.id.materialButton6;
      MaterialButton materialButton6 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton6 == null) {
        break missingId;
      }

      id = R.id.materialButton7;
      MaterialButton materialButton7 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton7 == null) {
        break missingId;
      }

      id = R.id.materialButton8;
      MaterialButton materialButton8 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton8 == null) {
        break missingId;
      }

      id = R.id.materialButton9;
      MaterialButton materialButton9 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton9 == null) {
        break missingId;
      }

      id = R.id.res_size;
      MaterialTextView resSize = ViewBindings.findChildViewById(rootView, id);
      if (resSize == null) {
        break missingId;
      }

      id = R.id.views;
      MaterialTextView views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      id = R.id.wallpaper_name;
      MaterialTextView wallpaperName = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new BottomSheetDialogLayoutBinding((LinearLayout) rootView, categoryName, fileSize,
          imageType, lytTags, materialButton4, materialButton5, materialButton6, materialButton7,
          materialButton8, materialButton9, resSize, views, wallpaperName);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry. For example, if
    // category_name exists but file_size does not, the message ends in id/file_size, and the later
    // ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
