/*
 * Wraps the views of the dialog_looking_calendar layout so callers reach them through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up seven child views by id in a fixed order and stops at the first
 * one absent; otherwise it returns a binding whose fields all point into that one tree. The layout
 * id comes from com.velvezo.viewfree.R, while feed_container_exit_dialog and ll_confirm are read
 * from the imported com.cad.view.free.R.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

public final class DialogLookingCalendarBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts rootView to LinearLayout, so the
   * layout must start with one.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout feedContainerExitDialog;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final TextView titleDes;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView videoImg;

  /**
   * Stores the given views as they are; bind is the path that supplies them all from one inflated
   * tree.
   */
  public DialogLookingCalendarBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout feedContainerExitDialog, @NonNull ImageView ivClose,
      @NonNull LinearLayout llConfirm, @NonNull TextView titleDes, @NonNull TextView titleTv,
      @NonNull TextView tvCountdown, @NonNull ImageView videoImg) {
    this.root = root;
    this.feedContainerExitDialog = feedContainerExitDialog;
    this.ivClose = ivClose;
    this.llConfirm = llConfirm;
    this.titleDes = titleDes;
    this.titleTv = titleTv;
    this.tvCountdown = tvCountdown;
    this.videoImg = videoImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLookingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLookingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout's own root, which bind
    // needs; with true, inflate would return the parent instead. Attaching, when asked, happens
    // separately below.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.dialog_looking_calendar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLookingCalendarBinding bind(@NonNull View rootView) {
    // Ids come from two different R classes; the last one tried is reported when a view is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that was not found;
    // the block returns only when all seven lookups succeed.
    missingId: {
      id = R.id.feed_container_exit_dialog;
      // findViewById searches rootView and its descendants, and the assignment casts the result,
      // so a view with this id but another class throws ClassCastException rather than breaking
      // out.
      FrameLayout feedContainerExitDialog = rootView.findViewById(id);
      if (feedContainerExitDialog == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.titleDes;
      TextView titleDes = rootView.findViewById(id);
      if (titleDes == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.videoImg;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      // The cast requires the top-level view to be a LinearLayout, else ClassCastException.
      return new DialogLookingCalendarBinding((LinearLayout) rootView, feedContainerExitDialog,
          ivClose, llConfirm, titleDes, titleTv, tvCountdown, videoImg);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing iv_close,
    // for example, is reported by that name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
