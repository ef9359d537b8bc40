/*
 * Gives typed access to the mine_dialog_confirm_update_app layout: a title, a message, a
 * LinearLayout with the id llUpdate, and two buttons, all under a LinearLayout root. inflate
 * builds the view tree and passes its root to bind. bind locates the five children by id in a
 * fixed order and stores them with the root. The binding is returned only when all five are
 * present; otherwise bind throws with the resource name of the first view it could not find.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class MineDialogConfirmUpdateAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancelConfirm;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView confirmTitle;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvConfirmMsg;

  public MineDialogConfirmUpdateAppBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelConfirm, @NonNull Button btnConfirm,
      @NonNull TextView confirmTitle, @NonNull LinearLayout llUpdate,
      @NonNull TextView tvConfirmMsg) {
    this.rootView = rootView;
    this.btnCancelConfirm = btnCancelConfirm;
    this.btnConfirm = btnConfirm;
    this.confirmTitle = confirmTitle;
    this.llUpdate = llUpdate;
    this.tvConfirmMsg = tvConfirmMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogConfirmUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogConfirmUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The conditional addView below
    // does the attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_dialog_confirm_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogConfirmUpdateAppBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The five searches run from the cancel button through to the message text, and each one
    // records its id first. If, say, both confirm_title and tv_confirm_msg are missing, only
    // confirm_title is reported.
    missingId: {
      id = R.id.btnCancelConfirm;
      Button btnCancelConfirm = rootView.findViewById(id);
      if (btnCancelConfirm == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.confirm_title;
      TextView confirmTitle = rootView.findViewById(id);
      if (confirmTitle == null) {
        break missingId;
      }

      // The llUpdate container is a child view found by id, not the root, so the root and llUpdate
      // are separate objects.
      id = R.id.llUpdate;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_confirm_msg;
      TextView tvConfirmMsg = rootView.findViewById(id);
      if (tvConfirmMsg == null) {
        break missingId;
      }

      return new MineDialogConfirmUpdateAppBinding((LinearLayout) rootView, btnCancelConfirm,
          btnConfirm, confirmTitle, llUpdate, tvConfirmMsg);
    }
    // This point is reached only through a break, and id then holds the failed lookup's id.
    // getResourceName converts that id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
