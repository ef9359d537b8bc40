/*
 * Binds the layout_empty_view layout: a NestedScrollView root containing a CardView, a
 * ConstraintLayout, an ImageView and a TextView. Both inflate overloads finish in bind, which
 * looks the children up in the order ad_container, cl_empty_view, iv_image, tv_tip. bind throws
 * with the name of the first missing one. The root is kept twice, as rootScroll and
 * rootScrollSelf, both the same object.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootScroll;

  @NonNull
  public final CardView adContainer;

  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Always the same object as rootScroll, filled from one cast of the root view in bind.
   */
  @NonNull
  public final NestedScrollView rootScrollSelf;

  @NonNull
  public final TextView tvTip;

  public LayoutEmptyViewBinding(@NonNull NestedScrollView rootScroll,
      @NonNull CardView adContainer, @NonNull ConstraintLayout clEmptyView,
      @NonNull ImageView ivImage, @NonNull NestedScrollView rootScrollSelf,
      @NonNull TextView tvTip) {
    this.rootScroll = rootScroll;
    this.adContainer = adContainer;
    this.clEmptyView = clEmptyView;
    this.ivImage = ivImage;
    this.rootScrollSelf = rootScrollSelf;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScroll;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      CardView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cl_empty_view;
      ConstraintLayout clEmptyView = rootView.findViewById(id);
      if (clEmptyView == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast sits between the iv_image and tv_tip lookups, so a root that is not a
      // NestedScrollView throws ClassCastException even when tv_tip is also missing.
      NestedScrollView rootScrollSelf = (NestedScrollView) rootView;

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((NestedScrollView) rootView, adContainer, clEmptyView,
          ivImage, rootScrollSelf, tvTip);
    }
    // id still holds the last id assigned, so a missing tv_tip is reported by tv_tip's name, not
    // iv_image's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
