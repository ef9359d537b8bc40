/*
 * Gives typed access to the first-install permission dialog: a ConstraintLayout root, three
 * icon/title/subtitle rows, an extra text, the approve and content containers, three permission
 * row layouts and the app-name, description, title and cancel texts. The three-argument inflate
 * builds the tree and delegates to bind, which looks up all nineteen child views by id and passes
 * them positionally to the constructor. Because most children are TextViews, the constructor's
 * parameter order, not the field order, decides which view lands in which field, so bind's
 * argument list and the constructor signature have to change together.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class DialogFirstInstallPermissionBinding implements ViewBinding {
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
  public final ImageView firstIcon;

  @NonNull
  public final TextView firstSubtitle;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ConstraintLayout locationLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final LinearLayout permissionContentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout readLayout;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView secondSubtitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView thirdSubtitle;

  @NonNull
  public final TextView thirdTitle;

  /**
   * Parameters run in the order bind looks the views up, which differs from the field declaration
   * order; each is stored as given, with no null check beyond the annotations.
   */
  public DialogFirstInstallPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstIcon, @NonNull TextView firstTitle, @NonNull TextView firstSubtitle,
      @NonNull ImageView secondIcon, @NonNull TextView secondTitle,
      @NonNull TextView secondSubtitle, @NonNull ImageView thirdIcon, @NonNull TextView thirdTitle,
      @NonNull TextView thirdSubtitle, @NonNull TextView extraText,
      @NonNull RelativeLayout approveLayout, @NonNull LinearLayout permissionContentLayout,
      @NonNull ConstraintLayout locationLayout, @NonNull ConstraintLayout phoneLayout,
      @NonNull ConstraintLayout readLayout, @NonNull TextView appNameText,
      @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.approveLayout = approveLayout;
    this.appNameText = appNameText;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.firstIcon = firstIcon;
    this.firstSubtitle = firstSubtitle;
    this.firstTitle = firstTitle;
    this.extraText = extraText;
    this.locationLayout = locationLayout;
    this.phoneLayout = phoneLayout;
    this.permissionContentLayout = permissionContentLayout;
    this.titleText = titleText;
    this.readLayout = readLayout;
    this.secondIcon = secondIcon;
    this.secondSubtitle = secondSubtitle;
    this.secondTitle = secondTitle;
    this.thirdIcon = thirdIcon;
    this.thirdSubtitle = thirdSubtitle;
    this.thirdTitle = thirdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstInstallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstInstallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below, so
    // attachToParent=true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_first_install_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstInstallPermissionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Rows are looked up first to third, each as icon, title, subtitle; every id below must
      // exist in dialog_first_install_permission, and the first one absent stops the lookups.
      id = R.id.a7b;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.a7c;
      TextView firstTitle = rootView.findViewById(id);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.a7d;
      TextView firstSubtitle = rootView.findViewById(id);
      if (firstSubtitle == null) {
        break missingId;
      }

      id = R.id.a7f;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.a7g;
      TextView secondTitle = rootView.findViewById(id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.a7h;
      TextView secondSubtitle = rootView.findViewById(id);
      if (secondSubtitle == null) {
        break missingId;
      }

      id = R.id.a7j;
      ImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.a7k;
      TextView thirdTitle = rootView.findViewById(id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.a7l;
      TextView thirdSubtitle = rootView.findViewById(id);
      if (thirdSubtitle == null) {
        break missingId;
      }

      id = R.id.a7n;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // findViewById is generic, so a view of the wrong class is not reported as null here but
      // fails with ClassCastException at this assignment; the approve container must be a
      // RelativeLayout and the three permission rows below ConstraintLayouts.
      id = R.id.layout_approve;
      RelativeLayout approveLayout = rootView.findViewById(id);
      if (approveLayout == null) {
        break missingId;
      }

      id = R.id.layout_permission_content;
      LinearLayout permissionContentLayout = rootView.findViewById(id);
      if (permissionContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_permission_location;
      ConstraintLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.layout_permission_phone;
      ConstraintLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.layout_permission_read;
      ConstraintLayout readLayout = rootView.findViewById(id);
      if (readLayout == null) {
        break missingId;
      }

      id = R.id.tv_permission_appname;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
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

      // Last lookup: if only this id is missing, bind throws after the other eighteen views were
      // already found.
      id = R.id.tv_premission_cancle;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; arguments follow the
      // constructor's parameter order, so swapping two TextView arguments would compile and
      // silently put views in the wrong fields.
      return new DialogFirstInstallPermissionBinding((ConstraintLayout) rootView, firstIcon,
          firstTitle, firstSubtitle, secondIcon, secondTitle, secondSubtitle, thirdIcon,
          thirdTitle, thirdSubtitle, extraText, approveLayout, permissionContentLayout,
          locationLayout, phoneLayout, readLayout, appNameText, descriptionText, titleText,
          cancelText);
    }
    // Only reached through break missingId; id still holds the failing lookup, so a layout missing
    // both a7c and tv_permission_title reports a7c, the earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
