/*
 * Binds the notify_widget layout: a LinearLayout root with three parallel groups tagged cool down,
 * speed test and speedup. Each group has a RelativeLayout container, an icon ImageView, a dot
 * ImageView and a TextView. inflate builds the tree and hands it to bind. bind checks all twelve
 * ids in a fixed order and builds the binding, or throws naming the first id it cannot find.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class NotifyWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each group has four fields, e.g. cool down uses ivCoolDown, ivDotCoolDown, llCoolDown and
   * tvCoolDown. Despite the ll prefix, the containers are RelativeLayouts.
   */
  @NonNull
  public final ImageView ivCoolDown;

  @NonNull
  public final ImageView ivDotCoolDown;

  @NonNull
  public final ImageView ivDotSpeedTest;

  @NonNull
  public final ImageView ivDotSpeedup;

  @NonNull
  public final ImageView ivSpeedTest;

  @NonNull
  public final ImageView ivSpeedup;

  @NonNull
  public final RelativeLayout llCoolDown;

  @NonNull
  public final RelativeLayout llSpeedTest;

  @NonNull
  public final RelativeLayout llSpeedup;

  @NonNull
  public final TextView tvCoolDown;

  @NonNull
  public final TextView tvSpeedTest;

  @NonNull
  public final TextView tvSpeedup;

  /**
   * Takes the twelve children grouped by kind, not by group: icons, then dots, then containers,
   * then texts. Callers must keep that order, because several arguments share a type and a swap
   * would not be caught.
   */
  public NotifyWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoolDown,
      @NonNull ImageView ivDotCoolDown, @NonNull ImageView ivDotSpeedTest,
      @NonNull ImageView ivDotSpeedup, @NonNull ImageView ivSpeedTest,
      @NonNull ImageView ivSpeedup, @NonNull RelativeLayout llCoolDown,
      @NonNull RelativeLayout llSpeedTest, @NonNull RelativeLayout llSpeedup,
      @NonNull TextView tvCoolDown, @NonNull TextView tvSpeedTest, @NonNull TextView tvSpeedup) {
    this.rootView = rootView;
    this.ivCoolDown = ivCoolDown;
    this.ivDotCoolDown = ivDotCoolDown;
    this.ivDotSpeedTest = ivDotSpeedTest;
    this.ivDotSpeedup = ivDotSpeedup;
    this.ivSpeedTest = ivSpeedTest;
    this.ivSpeedup = ivSpeedup;
    this.llCoolDown = llCoolDown;
    this.llSpeedTest = llSpeedTest;
    this.llSpeedup = llSpeedup;
    this.tvCoolDown = tvCoolDown;
    this.tvSpeedTest = tvSpeedTest;
    this.tvSpeedup = tvSpeedup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root; the attach step below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Lookups go by kind: main icons last in the image block, then containers, then texts. If
    // iv_speedup and tv_cool_down are both missing, iv_speedup is reported.
    missingId: {
      id = R.id.iv_cool_down;
      ImageView ivCoolDown = rootView.findViewById(id);
      if (ivCoolDown == null) {
        break missingId;
      }

      id = R.id.iv_dot_cool_down;
      ImageView ivDotCoolDown = rootView.findViewById(id);
      if (ivDotCoolDown == null) {
        break missingId;
      }

      id = R.id.iv_dot_speed_test;
      ImageView ivDotSpeedTest = rootView.findViewById(id);
      if (ivDotSpeedTest == null) {
        break missingId;
      }

      id = R.id.iv_dot_speedup;
      ImageView ivDotSpeedup = rootView.findViewById(id);
      if (ivDotSpeedup == null) {
        break missingId;
      }

      id = R.id.iv_speed_test;
      ImageView ivSpeedTest = rootView.findViewById(id);
      if (ivSpeedTest == null) {
        break missingId;
      }

      id = R.id.iv_speedup;
      ImageView ivSpeedup = rootView.findViewById(id);
      if (ivSpeedup == null) {
        break missingId;
      }

      // Declared as RelativeLayout, so a view with this id of another layout class fails this
      // assignment with ClassCastException.
      id = R.id.ll_cool_down;
      RelativeLayout llCoolDown = rootView.findViewById(id);
      if (llCoolDown == null) {
        break missingId;
      }

      id = R.id.ll_speed_test;
      RelativeLayout llSpeedTest = rootView.findViewById(id);
      if (llSpeedTest == null) {
        break missingId;
      }

      id = R.id.ll_speedup;
      RelativeLayout llSpeedup = rootView.findViewById(id);
      if (llSpeedup == null) {
        break missingId;
      }

      id = R.id.tv_cool_down;
      TextView tvCoolDown = rootView.findViewById(id);
      if (tvCoolDown == null) {
        break missingId;
      }

      id = R.id.tv_speed_test;
      TextView tvSpeedTest = rootView.findViewById(id);
      if (tvSpeedTest == null) {
        break missingId;
      }

      id = R.id.tv_speedup;
      TextView tvSpeedup = rootView.findViewById(id);
      if (tvSpeedup == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is then cast to LinearLayout, which
      // fails for any other root class.
      return new NotifyWidgetBinding((LinearLayout) rootView, ivCoolDown, ivDotCoolDown,
          ivDotSpeedTest, ivDotSpeedup, ivSpeedTest, ivSpeedup, llCoolDown, llSpeedTest, llSpeedup,
          tvCoolDown, tvSpeedTest, tvSpeedup);
    }
    // id holds the value from the step that broke out of the block. getResourceName turns it into
    // package:type/name form, so a missing tv_speedup yields a message ending in id/tv_speedup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
