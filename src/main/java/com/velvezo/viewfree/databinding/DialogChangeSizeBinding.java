/*
 * Binds the dialog_change_size layout, a LinearLayout root holding a FrameLayout, a FontScaleView
 * and a title TextView. inflate produces the tree and passes it to bind. bind checks the three
 * child ids one after another and then casts the root. Unlike the item holders, it exposes no
 * separate containerLayout; the root is reachable only through rootView and getRoot.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;
import com.velvezo.viewfree.widget.FontScaleView;

public final class DialogChangeSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout feedContainerExitDialog;

  /**
   * Typed as the project's FontScaleView. The view found under fontScaleView must be that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final FontScaleView fontScaleView;

  @NonNull
  public final TextView titleTv;

  public DialogChangeSizeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout feedContainerExitDialog, @NonNull FontScaleView fontScaleView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.feedContainerExitDialog = feedContainerExitDialog;
    this.fontScaleView = fontScaleView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the view, for example
    // as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through com.velvezo.viewfree.R explicitly, while the imported R is
    // com.cad.view.free.R.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.dialog_change_size, parent, false);
    // The parent is used only on this branch, so passing null is allowed only together with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSizeBinding bind(@NonNull View rootView) {
    // Tracks the last id tried. Because the ids come from two R classes, the value reported on
    // failure may come from either one.
    int id;
    missingId: {
      // This id comes from the imported com.cad.view.free.R, while the other two come from
      // com.velvezo.viewfree.R. The lookup succeeds only if the inflated layout has a view with
      // that exact numeric id.
      id = R.id.feed_container_exit_dialog;
      FrameLayout feedContainerExitDialog = rootView.findViewById(id);
      if (feedContainerExitDialog == null) {
        break missingId;
      }

      // Qualified explicitly, so this lookup and the next use com.velvezo.viewfree.R values. They
      // run only after the frame lookup has succeeded.
      id = com.velvezo.viewfree.R.id.fontScaleView;
      FontScaleView fontScaleView = rootView.findViewById(id);
      if (fontScaleView == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast is the last step. A root that is not a LinearLayout throws
      // ClassCastException even though all three children were found.
      return new DialogChangeSizeBinding((LinearLayout) rootView, feedContainerExitDialog,
          fontScaleView, titleTv);
    }
    // getResourceName resolves the id through the root's Resources, so it can name the id only if
    // the app's resource table contains it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
