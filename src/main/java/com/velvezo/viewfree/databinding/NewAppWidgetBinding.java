/*
 * Wraps the new_app_widget layout: a LinearLayout root with a nested LinearLayout and a TextView.
 * inflate builds the view tree, and bind finds both children by id or throws naming the first one
 * missing.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class NewAppWidgetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appwidgetServiceLl;

  @NonNull
  public final TextView appwidgetText;

  /**
   * Stores the three references unchecked; only bind guarantees they came from a successful
   * lookup.
   */
  public NewAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appwidgetServiceLl, @NonNull TextView appwidgetText) {
    this.rootView = rootView;
    this.appwidgetServiceLl = appwidgetServiceLl;
    this.appwidgetText = appwidgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching happens only through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAppWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // appwidget_service_ll is checked first, so if both ids are missing the message names it, not
    // appwidget_text.
    missingId: {
      id = R.id.appwidget_service_ll;
      LinearLayout appwidgetServiceLl = rootView.findViewById(id);
      if (appwidgetServiceLl == null) {
        break missingId;
      }

      id = R.id.appwidget_text;
      TextView appwidgetText = rootView.findViewById(id);
      if (appwidgetText == null) {
        break missingId;
      }

      // The root is cast after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new NewAppWidgetBinding((LinearLayout) rootView, appwidgetServiceLl, appwidgetText);
    }
    // Converts the numeric id left from the failed step into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
