/*
 * Binds the layout_empty_view_no_data layout, a ConstraintLayout root with one ImageView. inflate
 * builds the tree and passes it to bind, which requires iv_image and otherwise throws a
 * NullPointerException with that resource name.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class LayoutEmptyViewNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivImage;

  public LayoutEmptyViewNoDataBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivImage) {
    this.rootLayout = rootLayout;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutEmptyViewNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; with attachToParent true the later addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_view_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast only after iv_image is found, so a missing image is reported before a
      // wrong root type.
      return new LayoutEmptyViewNoDataBinding((ConstraintLayout) rootView, ivImage);
    }
    // id can only be iv_image here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
