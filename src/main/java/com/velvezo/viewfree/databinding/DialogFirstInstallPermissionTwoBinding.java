/*
 * Binds dialog_first_install_permission_two: a ConstraintLayout root with an extra text, the
 * approve RelativeLayout and description, title and cancel TextViews. inflate builds the layout
 * and passes it to bind, which looks up the five children by id, stops at the first one absent,
 * and otherwise constructs the binding from them in lookup order.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class DialogFirstInstallPermissionTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout approveLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order matches bind's lookup order; descriptionText, titleText and cancelText are all
   * TextViews, so reordering either side alone would swap them without a compile error.
   */
  public DialogFirstInstallPermissionTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView extraText, @NonNull RelativeLayout approveLayout,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.approveLayout = approveLayout;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.extraText = extraText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInstallPermissionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstInstallPermissionTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, so attachToParent=true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_first_install_permission_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInstallPermissionTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.a7n;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.layout_approve;
      RelativeLayout approveLayout = rootView.findViewById(id);
      if (approveLayout == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      // The title comes from tv_permission_title_new, not tv_permission_title as in the other two
      // first-install bindings, so this layout must declare that id.
      id = R.id.tv_permission_title_new;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_premission_cancle;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new DialogFirstInstallPermissionTwoBinding((ConstraintLayout) rootView, extraText,
          approveLayout, descriptionText, titleText, cancelText);
    }
    // Reached only after a break; id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
