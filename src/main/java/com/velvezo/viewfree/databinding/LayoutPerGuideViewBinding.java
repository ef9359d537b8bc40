/*
 * Binds the layout_per_guide_view content after it is merged into an existing parent. inflate
 * attaches the layout's views directly to parent and then binds parent itself, so getRoot returns
 * the caller's ViewGroup rather than a view from the layout. bind finds permission_desc_layout
 * anywhere under that root.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class LayoutPerGuideViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout permissionDescLayout;

  public LayoutPerGuideViewBinding(@NonNull View rootView,
      @NonNull LinearLayout permissionDescLayout) {
    this.rootView = rootView;
    this.permissionDescLayout = permissionDescLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it requires a parent because the content is added into
   * it and the parent becomes the root.
   */
  @NonNull
  public static LayoutPerGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // and the returned view is not kept.
    inflater.inflate(R.layout.layout_per_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPerGuideViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.permission_desc_layout;
      LinearLayout permissionDescLayout = rootView.findViewById(id);
      if (permissionDescLayout == null) {
        break missingId;
      }

      return new LayoutPerGuideViewBinding(rootView, permissionDescLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
