/*
 * Binds a Toolbar-rooted layout holding a close icon and a close title text view. inflate builds
 * the tree from the toolbar layout and passes its root to bind. bind casts that root to Toolbar
 * and looks up the two children by id. The root ends up in both rootView and toolbar.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  // The root toolbar again.
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeTitle;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView closeIcon, @NonNull TextView closeTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.closeIcon = closeIcon;
    this.closeTitle = closeTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the toolbar itself, so bind casts the right
    // view; addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a Toolbar throws
    // ClassCastException even when both ids are present.
    Toolbar toolbar = (Toolbar) rootView;
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar_close_iv;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_close_title;
      TextView closeTitle = rootView.findViewById(id);
      if (closeTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, toolbar, closeIcon, closeTitle);
    }
    // id holds toolbar_close_iv if the icon is missing, otherwise toolbar_close_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
