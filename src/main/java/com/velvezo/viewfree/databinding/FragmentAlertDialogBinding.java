/*
 * Gives typed access to a layout of four TextViews (a title, a tips line and yes and no texts)
 * under a ConstraintLayout root. inflate builds the tree, and bind collects the four texts in the
 * order tv_no, tv_tips, tv_title, tv_yes. A binding is returned only if every one of them is
 * found.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

/**
 * Binds fragment_alert_dialog. The layout id is from com.velvezo.viewfree.R and all four view ids
 * are from com.cad.view.free.R.
 */
public final class FragmentAlertDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  public FragmentAlertDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView tvNo,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvYes) {
    this.root = root;
    this.tvNo = tvNo;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so it is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.fragment_alert_dialog, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break hands the missing id to the error path.
    missingId: {
      // The result is cast to TextView by the assignment, so a view of another class here throws
      // ClassCastException.
      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top-level view to be a ConstraintLayout.
      return new FragmentAlertDialogBinding((ConstraintLayout) rootView, tvNo, tvTips, tvTitle,
          tvYes);
    }
    // For example, if tv_yes is absent after the other three succeed, id still holds R.id.tv_yes
    // and its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
