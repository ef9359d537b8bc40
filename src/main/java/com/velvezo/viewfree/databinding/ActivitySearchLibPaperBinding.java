/*
 * Binds the activity_search_lib_paper layout. inflate builds the view tree and passes it to bind,
 * which resolves nine child views and wraps them, with the root, in one object whose fields never
 * change. Lookups run once, in the order they appear in bind. The first ID that cannot be found
 * aborts binding with a NullPointerException that carries that ID's resource name.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchLibPaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed only as View, so widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvHistoryTitle;

  public ActivitySearchLibPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchHistory, @NonNull AppCompatEditText etInput,
      @NonNull TagFlowLayout flowLayout, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivSearch, @NonNull RecyclerView rvContent, @NonNull View statusBarView,
      @NonNull TextView tvHistoryTitle) {
    this.rootView = rootView;
    this.clSearchHistory = clSearchHistory;
    this.etInput = etInput;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSearch = ivSearch;
    this.rvContent = rvContent;
    this.statusBarView = statusBarView;
    this.tvHistoryTitle = tvHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLibPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLibPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed to false. The parent, if any, only shapes the layout params, and
    // attaching is decided by attachToParent below.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_search_lib_paper, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLibPaperBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null jumps past this block with id still set to the ID tried, and
    // that value feeds the error message after it. For example, if both iv_delete and rv_content
    // are absent, only iv_delete is named, because it is checked first.
    missingId: {
      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = rootView.findViewById(id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      TagFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. rootView must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ActivitySearchLibPaperBinding((ConstraintLayout) rootView, clSearchHistory, etInput,
          flowLayout, ivBack, ivDelete, ivSearch, rvContent, statusBarView, tvHistoryTitle);
    }
    // The resource name, not the raw integer, goes into the message, so the log points straight at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
