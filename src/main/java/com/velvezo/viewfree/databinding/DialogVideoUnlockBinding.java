/*
 * Holds typed references to the eleven views of the dialog_video_unlock layout, including a QMUI
 * round button and two QMUI round linear layouts. inflate creates the tree and passes its root to
 * bind. bind finds ten children by id in a set order and either returns a binding over them or
 * throws naming the first id it could not find. Every id is read from com.velvezo.viewfree.R
 * except tv_title, which comes from com.cad.view.free.R.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.velvezo.viewfree.R;

public final class DialogVideoUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final QMUIRoundButton btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Typed as plain View, so any view class carrying the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final QMUIRoundLinearLayout llContent;

  @NonNull
  public final QMUIRoundLinearLayout llRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references; bind is where the views are found and checked for presence.
   */
  public DialogVideoUnlockBinding(@NonNull ConstraintLayout root,
      @NonNull QMUIRoundButton btnLeft, @NonNull TextView btnRight,
      @NonNull ConstraintLayout clContainer, @NonNull View divider, @NonNull ImageView ivClose,
      @NonNull ImageView ivRight1, @NonNull ImageView ivRight2,
      @NonNull QMUIRoundLinearLayout llContent, @NonNull QMUIRoundLinearLayout llRight,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.clContainer = clContainer;
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.llContent = llContent;
    this.llRight = llRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVideoUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value for bind; attaching is done below when
    // requested.
    View root = inflater.inflate(R.layout.dialog_video_unlock, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoUnlockBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break happens it holds the id of the view that
    // was missing.
    missingId: {
      id = R.id.btn_left;
      // The assignment casts the found view, so this id must sit on a QMUIRoundButton or a
      // subclass, or ClassCastException is thrown.
      QMUIRoundButton btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      // Only TextView is required, so a Button or any other TextView subclass with this id also
      // binds.
      TextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right_1;
      ImageView ivRight1 = rootView.findViewById(id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right_2;
      ImageView ivRight2 = rootView.findViewById(id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      QMUIRoundLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_right;
      QMUIRoundLinearLayout llRight = rootView.findViewById(id);
      if (llRight == null) {
        break missingId;
      }

      // This id is the one taken from com.cad.view.free.R; its value must match the id on the
      // title view in this layout, or the lookup fails and bind throws.
      id = com.cad.view.free.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogVideoUnlockBinding((ConstraintLayout) rootView, btnLeft, btnRight, clContainer,
          divider, ivClose, ivRight1, ivRight2, llContent, llRight, tvTitle);
    }
    // getResourceName yields the package:type/name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
