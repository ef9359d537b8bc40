/*
 * Holds typed, final references to the views of the activity_search layout, so callers skip
 * repeated findViewById calls. An instance comes either from inflate, which inflates the layout
 * and hands the result to bind, or from bind on a view tree that already exists. bind looks up
 * each required child once, in a fixed order, and stops at the first one it cannot find. After
 * construction every field is non-null, and getRoot returns the same root view that bind received.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The inflated layout root itself: the view passed to bind, cast to ConstraintLayout, and the
   * value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flRecommendResult;

  @NonNull
  public final FrameLayout flSearchResult;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvWordsLike;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvRecommendAll;

  @NonNull
  public final TextView tvRecommendTips;

  @NonNull
  public final TextView tvSource;

  /**
   * Only stores its arguments and does no lookup or checking of its own, so the non-null guarantee
   * comes from bind, not from this constructor.
   */
  public ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull FrameLayout flRecommendResult, @NonNull FrameLayout flSearchResult,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivTopBg,
      @NonNull RecyclerView rvWordsLike, @NonNull TextView tvBack,
      @NonNull TextView tvRecommendAll, @NonNull TextView tvRecommendTips,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.flRecommendResult = flRecommendResult;
    this.flSearchResult = flSearchResult;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.rvWordsLike = rvWordsLike;
    this.tvBack = tvBack;
    this.tvRecommendAll = tvRecommendAll;
    this.tvRecommendTips = tvRecommendTips;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params during
    // inflation, and attaching is done separately below, so the null-parent and attached cases
    // share one path.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID just tried, so the
    // code after the block can name it. The lookups run in this order, so if several views are
    // missing, only the first one here is reported.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_recommend_result;
      FrameLayout flRecommendResult = rootView.findViewById(id);
      if (flRecommendResult == null) {
        break missingId;
      }

      id = R.id.fl_search_result;
      FrameLayout flSearchResult = rootView.findViewById(id);
      if (flSearchResult == null) {
        break missingId;
      }

      id = com.cad.view.free.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.cad.view.free.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rv_words_like;
      RecyclerView rvWordsLike = rootView.findViewById(id);
      if (rvWordsLike == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_recommend_all;
      TextView tvRecommendAll = rootView.findViewById(id);
      if (tvRecommendAll == null) {
        break missingId;
      }

      id = R.id.tv_recommend_tips;
      TextView tvRecommendTips = rootView.findViewById(id);
      if (tvRecommendTips == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivitySearchBinding((ConstraintLayout) rootView, clSearch, etSearch,
          flRecommendResult, flSearchResult, ivBack, ivSearch, ivTopBg, rvWordsLike, tvBack,
          tvRecommendAll, tvRecommendTips, tvSource);
    }
    // Turns the numeric ID left by the break into its package:type/entry resource name, so the
    // exception names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
