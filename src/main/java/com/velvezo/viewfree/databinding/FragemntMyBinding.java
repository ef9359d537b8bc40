/*
 * Binds fragemnt_my, exposing a feed container, a RecyclerView, a status bar view and a title text
 * under a ConstraintLayout root. Callers either inflate or pass an existing root to bind. bind
 * looks up the four children in field order and throws on the first one absent, so only a binding
 * with all four found is returned.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

/**
 * The layout comes from com.velvezo.viewfree.R, while most view ids come from
 * com.cad.view.free.R. Those ids must match the ids on the inflated views for bind to find them.
 */
public final class FragemntMyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout feedContainerMine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitle;

  public FragemntMyBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout feedContainerMine, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarView, @NonNull TextView tvTitle) {
    this.root = root;
    this.feedContainerMine = feedContainerMine;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragemntMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragemntMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind casts; attaching happens below
    // if asked.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.fragemnt_my, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragemntMyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves the missing view's id ready for the error
    // message.
    missingId: {
      // findViewById searches the whole subtree, so this view may sit at any depth under the root;
      // if several views share an id, it returns just one of them.
      id = R.id.feed_container_mine;
      FrameLayout feedContainerMine = rootView.findViewById(id);
      if (feedContainerMine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The assignment casts to RecyclerView, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.status_bar_view;
      // This id comes from com.velvezo.viewfree.R, unlike the others. It is kept as a plain View
      // with no cast, so any view type is accepted.
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top-level view must be a ConstraintLayout for this cast.
      return new FragemntMyBinding((ConstraintLayout) rootView, feedContainerMine, recyclerView,
          statusBarView, tvTitle);
    }
    // The name of the last id tried, the missing one, is built into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
