/*
 * Binds dialog_first_install_permission_new under a ConstraintLayout root, exposing an extra text,
 * the approve RelativeLayout and five TextViews; unlike the first-install binding it binds no icon
 * rows or permission row containers. inflate builds the tree and hands it to bind, which resolves
 * the seven children in order, stops at the first missing one, and otherwise passes them to the
 * constructor in that same order.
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

public final class DialogFirstInstallPermissionNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout approveLayout;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView permissionAppNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Four TextView parameters sit next to each other (appNameText, permissionAppNameText,
   * descriptionText, titleText), so bind must pass them in exactly this order or the fields are
   * silently swapped.
   */
  public DialogFirstInstallPermissionNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView extraText, @NonNull RelativeLayout approveLayout,
      @NonNull TextView appNameText, @NonNull TextView permissionAppNameText,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.approveLayout = approveLayout;
    this.appNameText = appNameText;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.extraText = extraText;
    this.permissionAppNameText = permissionAppNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInstallPermissionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstInstallPermissionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent=true with a null parent fails in
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_first_install_permission_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInstallPermissionNewBinding bind(@NonNull View rootView) {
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

      // Here appNameText comes from tv_app_name and the tv_permission_appname view goes to
      // permissionAppNameText, whereas DialogFirstInstallPermissionBinding puts
      // tv_permission_appname into a field also named appNameText.
      id = R.id.tv_app_name;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_permission_appname;
      TextView permissionAppNameText = rootView.findViewById(id);
      if (permissionAppNameText == null) {
        break missingId;
      }

      id = R.id.tv_permission_desc;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_premission_cancle;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, otherwise bind throws
      // ClassCastException after all seven lookups succeed.
      return new DialogFirstInstallPermissionNewBinding((ConstraintLayout) rootView, extraText,
          approveLayout, appNameText, permissionAppNameText, descriptionText, titleText,
          cancelText);
    }
    // getResourceName turns the int id left by the failing lookup into its package:type/name form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
