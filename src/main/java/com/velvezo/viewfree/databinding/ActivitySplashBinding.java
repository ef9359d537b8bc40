/*
 * Binds the activity_splash layout: inflate creates the tree, and bind resolves eight child views
 * and stores them with the root in final, non-null fields. bind checks the views one at a time in
 * a fixed order. The first one absent stops binding with a NullPointerException naming its
 * resource ID, so a partly filled instance is never built.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView toProgressTv;

  @NonNull
  public final TextView tvDjId;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRefresh;

  /**
   * A plain field assignment with no validation; bind is the path that guarantees every argument
   * is non-null.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRefresh, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar progressBarH, @NonNull FrameLayout splashAdContainer,
      @NonNull TextView toProgressTv, @NonNull TextView tvDjId, @NonNull TextView tvHint,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.clRefresh = clRefresh;
    this.llProgress = llProgress;
    this.progressBarH = progressBarH;
    this.splashAdContainer = splashAdContainer;
    this.toProgressTv = toProgressTv;
    this.tvDjId = tvDjId;
    this.tvHint = tvHint;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. A non-null parent only provides layout params here, and the
    // attach step, if requested, follows separately.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_splash, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as an early exit: break leaves id at the last ID attempted, and the code
    // after the block reports it. Because checks are sequential, with several views missing, the
    // one listed earliest is reported.
    missingId: {
      id = R.id.cl_refresh;
      ConstraintLayout clRefresh = rootView.findViewById(id);
      if (clRefresh == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.progress_bar_h;
      ProgressBar progressBarH = rootView.findViewById(id);
      if (progressBarH == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = rootView.findViewById(id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.to_progress_tv;
      TextView toProgressTv = rootView.findViewById(id);
      if (toProgressTv == null) {
        break missingId;
      }

      id = R.id.tv_dj_id;
      TextView tvDjId = rootView.findViewById(id);
      if (tvDjId == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, clRefresh, llProgress,
          progressBarH, splashAdContainer, toProgressTv, tvDjId, tvHint, tvRefresh);
    }
    // getResourceName maps the ID left by the break to its readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
