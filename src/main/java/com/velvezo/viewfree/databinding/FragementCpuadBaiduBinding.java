/*
 * Binds fragement_cpuad_baidu: inflate produces the view tree, and bind looks up cpuDataContainer
 * and then native_list_view below the ConstraintLayout root and stores them in final fields. The
 * first missing id in that order aborts with a NullPointerException naming it.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;
import com.velvezo.viewfree.widget.RefreshAndLoadMoreView;

public final class FragementCpuadBaiduBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout cpuDataContainer;

  /**
   * Declared as RefreshAndLoadMoreView, so the view carrying native_list_view must be of that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RefreshAndLoadMoreView nativeListView;

  public FragementCpuadBaiduBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout cpuDataContainer, @NonNull RefreshAndLoadMoreView nativeListView) {
    this.root = root;
    this.cpuDataContainer = cpuDataContainer;
    this.nativeListView = nativeListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragementCpuadBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragementCpuadBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind expects; attaching is a separate
    // step.
    View root = inflater.inflate(R.layout.fragement_cpuad_baidu, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementCpuadBaiduBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups set id first, so a break carries the missing id out of the block to the error
    // path.
    missingId: {
      id = R.id.cpuDataContainer;
      LinearLayout cpuDataContainer = rootView.findViewById(id);
      if (cpuDataContainer == null) {
        break missingId;
      }

      id = R.id.native_list_view;
      RefreshAndLoadMoreView nativeListView = rootView.findViewById(id);
      if (nativeListView == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a ConstraintLayout.
      return new FragementCpuadBaiduBinding((ConstraintLayout) rootView, cpuDataContainer,
          nativeListView);
    }
    // For example, if only native_list_view is absent, id still holds its value and its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
