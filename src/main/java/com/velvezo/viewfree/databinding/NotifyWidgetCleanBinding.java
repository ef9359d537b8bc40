/*
 * Gives direct references to the views of a notification layout with a clean button, three row
 * layouts, an icon and two texts. The two inflate methods build the view tree and hand its root to
 * bind. bind finds every required child by id and either returns a filled binding or throws,
 * naming the first id it could not find. All fields are final and set once, and notifyLayout holds
 * the same object as rootView.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class NotifyWidgetCleanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cleanButton;

  // The root layout again.
  @NonNull
  public final LinearLayout notifyLayout;

  @NonNull
  public final LinearLayout layoutClean;

  @NonNull
  public final LinearLayout layoutTorch;

  @NonNull
  public final LinearLayout layoutZoom;

  @NonNull
  public final TextView notificationDesc;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationText;

  public NotifyWidgetCleanBinding(@NonNull LinearLayout rootView, @NonNull TextView cleanButton,
      @NonNull LinearLayout notifyLayout, @NonNull LinearLayout layoutClean,
      @NonNull LinearLayout layoutTorch, @NonNull LinearLayout layoutZoom,
      @NonNull TextView notificationDesc, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.cleanButton = cleanButton;
    this.notifyLayout = notifyLayout;
    this.layoutClean = layoutClean;
    this.layoutTorch = layoutTorch;
    this.layoutZoom = layoutZoom;
    this.notificationDesc = notificationDesc;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWidgetCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWidgetCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new layout root rather than the parent, which
    // is the view bind needs; the parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.notify_widget_clean, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWidgetCleanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clean_button;
      TextView cleanButton = rootView.findViewById(id);
      if (cleanButton == null) {
        break missingId;
      }

      // The cast runs only after clean_button was found, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-id message.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.layout_clean;
      LinearLayout layoutClean = rootView.findViewById(id);
      if (layoutClean == null) {
        break missingId;
      }

      id = R.id.layout_torch;
      LinearLayout layoutTorch = rootView.findViewById(id);
      if (layoutTorch == null) {
        break missingId;
      }

      id = R.id.layout_zoom;
      LinearLayout layoutZoom = rootView.findViewById(id);
      if (layoutZoom == null) {
        break missingId;
      }

      id = R.id.notification_desc;
      TextView notificationDesc = rootView.findViewById(id);
      if (notificationDesc == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      return new NotifyWidgetCleanBinding(rootLinearLayout, cleanButton, rootLinearLayout,
          layoutClean, layoutTorch, layoutZoom, notificationDesc, notificationIcon,
          notificationText);
    }
    // Reached only by a break, so id holds the last id tried: if layout_torch is absent, the
    // message names layout_torch even though clean_button and layout_clean were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
