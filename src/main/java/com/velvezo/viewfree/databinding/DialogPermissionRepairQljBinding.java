/*
 * Binds the dialog_permission_repair_qlj layout: inflate builds the tree, and bind fetches six
 * child views by id and stores them in final fields beside the FrameLayout root. All ids come from
 * com.velvezo.viewfree.R. Lookups run in a fixed order and stop at the first id not found, which
 * is then named in a NullPointerException.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class DialogPermissionRepairQljBinding implements ViewBinding {
  /**
   * The inflated top-level view; bind casts rootView to FrameLayout, so the layout must start with
   * one.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView actionText;

  public DialogPermissionRepairQljBinding(@NonNull FrameLayout root,
      @NonNull RelativeLayout relativeContainer, @NonNull LinearLayout linearContainer,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView icon,
      @NonNull TextView actionText) {
    this.root = root;
    this.relativeContainer = relativeContainer;
    this.linearContainer = linearContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPermissionRepairQljBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRepairQljBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; attaching,
    // if requested, happens after.
    View root = inflater.inflate(R.layout.dialog_permission_repair_qlj, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRepairQljBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path with id still set to the
    // id that was not found.
    missingId: {
      // Field names here differ from the id names, so each field is tied to its view only through
      // the id used at its lookup; for example titleText is whatever view carries a8e.
      id = R.id.a8c;
      RelativeLayout relativeContainer = rootView.findViewById(id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.a8d;
      LinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.a8e;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.a8f;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.a8g;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.fi;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // Casting rootView requires the top-level view to be a FrameLayout.
      return new DialogPermissionRepairQljBinding((FrameLayout) rootView, relativeContainer,
          linearContainer, titleText, subtitleText, icon, actionText);
    }
    // The resource name of the last id tried, which is the missing one, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
