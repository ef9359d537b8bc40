/*
 * Binds dialog_font_scale: a ConstraintLayout root with three font-size option layouts, an
 * AppCompatSeekBar, a confirm TextView and two guide views. inflate creates the tree and hands it
 * to bind, which resolves the seven children in order and constructs the binding, or throws naming
 * the first missing id. The guide views are typed only as View, so any view class in the layout
 * satisfies those two lookups.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class DialogFontScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final LinearLayout largeFontLayout;

  @NonNull
  public final View leftGuideView;

  @NonNull
  public final LinearLayout littleFontLayout;

  @NonNull
  public final LinearLayout middleFontLayout;

  @NonNull
  public final View rightGuideView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  /**
   * Parameters follow bind's lookup order (large, little, middle, seek bar, confirm, left, right);
   * the three LinearLayouts are adjacent, so their order here and in bind must match or the size
   * options end up in the wrong fields.
   */
  public DialogFontScaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout largeFontLayout, @NonNull LinearLayout littleFontLayout,
      @NonNull LinearLayout middleFontLayout, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView confirmText, @NonNull View leftGuideView, @NonNull View rightGuideView) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.largeFontLayout = largeFontLayout;
    this.leftGuideView = leftGuideView;
    this.littleFontLayout = littleFontLayout;
    this.middleFontLayout = middleFontLayout;
    this.rightGuideView = rightGuideView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is manual, so attachToParent=true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_font_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontScaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_font_large;
      LinearLayout largeFontLayout = rootView.findViewById(id);
      if (largeFontLayout == null) {
        break missingId;
      }

      id = R.id.ll_font_little;
      LinearLayout littleFontLayout = rootView.findViewById(id);
      if (littleFontLayout == null) {
        break missingId;
      }

      id = R.id.ll_font_middle;
      LinearLayout middleFontLayout = rootView.findViewById(id);
      if (middleFontLayout == null) {
        break missingId;
      }

      // Only this id is taken from com.cad.view.free.R rather than the imported
      // com.velvezo.viewfree.R; its value must equal the id the seek bar carries in the inflated
      // layout, or the lookup returns null and bind throws.
      id = com.cad.view.free.R.id.seek_bar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // Typed as plain View, so there is no class check here; only the guide's presence is
      // required.
      id = R.id.view_left_guide;
      View leftGuideView = rootView.findViewById(id);
      if (leftGuideView == null) {
        break missingId;
      }

      id = R.id.view_right_guide;
      View rightGuideView = rootView.findViewById(id);
      if (rightGuideView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogFontScaleBinding((ConstraintLayout) rootView, largeFontLayout,
          littleFontLayout, middleFontLayout, seekBar, confirmText, leftGuideView, rightGuideView);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
