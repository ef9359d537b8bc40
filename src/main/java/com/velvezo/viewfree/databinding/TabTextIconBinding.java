/*
 * Binds a tab item layout made of a LinearLayout root with an icon ImageView and a label TextView.
 * inflate builds the tree, and bind looks up imageview and then textview. bind returns the binding
 * or throws with the resource name of the first id not found.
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

public final class TabTextIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textLabel;

  public TabTextIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the tab's own root, which bind must receive; when
    // attachment is asked for, it happens through addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.tab_text_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once both children were found, so a wrong root type
      // surfaces as ClassCastException here.
      return new TabTextIconBinding((LinearLayout) rootView, icon, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
