/*
 * Binds the toolbar_black layout, a Toolbar root with a close icon and a close title, and looks
 * them up by the same ids as ToolbarBinding. inflate creates the tree and hands its root to bind.
 * bind casts the root to Toolbar, finds both children and fills a binding whose rootView and
 * toolbar fields point at the same Toolbar.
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

public final class ToolbarBlackBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  // The root toolbar again.
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView closeTitle;

  public ToolbarBlackBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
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
  public static ToolbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the toolbar root rather than the parent; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.toolbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBlackBinding bind(@NonNull View rootView) {
    // Casting up front means a wrong root type fails with ClassCastException before any id check
    // runs.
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

      // rootView is cast again here, giving the same object already held in toolbar.
      return new ToolbarBlackBinding((Toolbar) rootView, toolbar, closeIcon, closeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
