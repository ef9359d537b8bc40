/*
 * Binds the activity_view_record layout. Two of its children are included layouts, so bind stores
 * binding objects for them, built by their own bind methods, alongside a RecyclerView and a
 * SmartRefreshLayout. Lookups and nested binds run in a fixed order. A missing ID at this level
 * stops the process with a NullPointerException naming that ID.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvezo.viewfree.R;

public final class ActivityViewRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a binding for an included layout, not a raw view. Its views are reached through this
   * object.
   */
  @NonNull
  public final LayoutEmptyViewBinding layoutEmptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ToolbarBlackBinding titleBar;

  public ActivityViewRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ToolbarBlackBinding titleBar) {
    this.rootView = rootView;
    this.layoutEmptyView = layoutEmptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and the attach decision is made on the next line. A non-null parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.activity_view_record, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID that was not found, which the code after the block turns
    // into the error message. Only the first missing ID in this order is reported.
    missingId: {
      id = R.id.layout_empty_view;
      View layoutEmptyView = rootView.findViewById(id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so anything it throws is raised before
      // recycler_view, refresh_layout or title_bar are checked.
      LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

      id = com.cad.view.free.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is also stored as a nested binding, built from the view found under
      // title_bar.
      ToolbarBlackBinding binding_titleBar = ToolbarBlackBinding.bind(titleBar);

      // Passes the two nested bindings, not the views they wrap. The cast requires the root to be
      // a ConstraintLayout.
      return new ActivityViewRecordBinding((ConstraintLayout) rootView, binding_layoutEmptyView,
          recyclerView, refreshLayout, binding_titleBar);
    }
    // Converts the ID left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
