/*
 * Binds the list_item layout, whose root is a RelativeLayout holding an image and a text view.
 * inflate builds the tree and passes it to bind, which finds imageView, treats the root itself as
 * relativeLayout, then finds textView. A binding is returned only when both lookups succeed;
 * otherwise a NullPointerException names the missing ID.
 */
package com.zalnezo.wallpapers.pastelwall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnezo.wallpapers.pastelwall.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // relativeLayout is the root, not a child, so no lookup can fail for it; the cast sits
      // between the two lookups, so a root of another type throws ClassCastException only if
      // imageView was found first.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView and relativeLayout refer to the same object, so getRoot() and the relativeLayout
      // field are interchangeable.
      return new ListItemBinding((RelativeLayout) rootView, imageView, relativeLayout, textView);
    }
    // For example, if only textView is missing, id was set to R.id.textView before the failed
    // lookup, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
