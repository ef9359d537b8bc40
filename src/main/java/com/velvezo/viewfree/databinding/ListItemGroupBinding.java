/*
 * Wraps the list_item_group layout, which has an arrow image, a heading and a total cache-size
 * text, in a typed holder. Callers either inflate the layout through this class or hand an
 * existing root to bind. bind resolves the three child views in a fixed order. It stops at the
 * first one that is absent and reports that view's resource name in an exception, so a half-filled
 * binding is never returned.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ListItemGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvTotalCacheSize;

  public ListItemGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvHead, @NonNull TextView tvTotalCacheSize) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvHead = tvHead;
    this.tvTotalCacheSize = tvTotalCacheSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; addView attaches the view afterwards,
    // and only on request. A null parent combined with attachToParent set to true therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.list_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // findViewById also checks the root and all its descendants. The lookups run arrow, head, then
    // total size, and the exception reports the first of these that is not found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = rootView.findViewById(id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_total_cacheSize;
      TextView tvTotalCacheSize = rootView.findViewById(id);
      if (tvTotalCacheSize == null) {
        break missingId;
      }

      return new ListItemGroupBinding((LinearLayout) rootView, ivArrow, tvHead, tvTotalCacheSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
