/*
 * Holds typed references to the views of the item_picture_selection layout: a RelativeLayout root,
 * an image and a border layout. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up each child by id and stops with the name of the first one it cannot find.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ItemPictureSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RelativeLayout rlBorder;

  /**
   * Always the same object as rootLayout, since bind fills both from the same root view.
   */
  @NonNull
  public final RelativeLayout rootSelf;

  public ItemPictureSelectionBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivItem, @NonNull RelativeLayout rlBorder,
      @NonNull RelativeLayout rootSelf) {
    this.rootLayout = rootLayout;
    this.ivItem = ivItem;
    this.rlBorder = rlBorder;
    this.rootSelf = rootSelf;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPictureSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params from parent.
    // Attaching is done separately, so passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_picture_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that was missing,
    // e.g. rl_border when iv_itme was found but the border was not.
    missingId: {
      id = R.id.iv_itme;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.rl_border;
      RelativeLayout rlBorder = rootView.findViewById(id);
      if (rlBorder == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout rootSelf = (RelativeLayout) rootView;

      return new ItemPictureSelectionBinding((RelativeLayout) rootView, ivItem, rlBorder, rootSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
