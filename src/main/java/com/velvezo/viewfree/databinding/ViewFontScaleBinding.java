/*
 * Binds a font-scale layout in a ConstraintLayout: six LinearLayout rows (five font rows plus a
 * confirm row), five size icons with five matching texts, a countdown text, a seek bar and a video
 * image. inflate builds the tree and passes its root to bind. bind finds all nineteen children by
 * id and returns a binding only when every one exists. Callers then reach each view through its
 * final field.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

public final class ViewFontScaleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bigIcon;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView largeIcon;

  @NonNull
  public final TextView largeText;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final LinearLayout fontLargeLayout;

  @NonNull
  public final LinearLayout fontLargerLayout;

  @NonNull
  public final LinearLayout fontLargestLayout;

  @NonNull
  public final LinearLayout fontLittleLayout;

  @NonNull
  public final LinearLayout fontNormalLayout;

  @NonNull
  public final AppCompatSeekBar fontSeekBar;

  @NonNull
  public final ImageView oversizedIcon;

  @NonNull
  public final TextView oversizedText;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final TextView smallText;

  @NonNull
  public final ImageView standardIcon;

  @NonNull
  public final TextView standardText;

  @NonNull
  public final ImageView videoImage;

  /**
   * Parameters come grouped by type (icons, rows, seek bar, texts, video image), while the fields
   * are declared in a different order. Many parameters share a type, so swapping two arguments
   * still compiles and silently wires the wrong view; bind's call must follow this parameter
   * order.
   */
  public ViewFontScaleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bigIcon,
      @NonNull ImageView largeIcon, @NonNull ImageView oversizedIcon, @NonNull ImageView smallIcon,
      @NonNull ImageView standardIcon, @NonNull LinearLayout confirmLayout,
      @NonNull LinearLayout fontLargeLayout, @NonNull LinearLayout fontLargerLayout,
      @NonNull LinearLayout fontLargestLayout, @NonNull LinearLayout fontLittleLayout,
      @NonNull LinearLayout fontNormalLayout, @NonNull AppCompatSeekBar fontSeekBar,
      @NonNull TextView bigText, @NonNull TextView countdownText, @NonNull TextView largeText,
      @NonNull TextView oversizedText, @NonNull TextView smallText,
      @NonNull TextView standardText, @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.bigIcon = bigIcon;
    this.bigText = bigText;
    this.countdownText = countdownText;
    this.largeIcon = largeIcon;
    this.largeText = largeText;
    this.confirmLayout = confirmLayout;
    this.fontLargeLayout = fontLargeLayout;
    this.fontLargerLayout = fontLargerLayout;
    this.fontLargestLayout = fontLargestLayout;
    this.fontLittleLayout = fontLittleLayout;
    this.fontNormalLayout = fontNormalLayout;
    this.fontSeekBar = fontSeekBar;
    this.oversizedIcon = oversizedIcon;
    this.oversizedText = oversizedText;
    this.smallIcon = smallIcon;
    this.smallText = smallText;
    this.standardIcon = standardIcon;
    this.standardText = standardText;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the View return type that ViewBinding
    // declares, so callers can use ConstraintLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ViewFontScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to produce params for, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root itself, which bind needs; attaching is
    // left to addView, so the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.view_font_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontScaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's grouping: icons, then rows, then the seek bar, then
      // texts, then the video image. The first null leaves the block with id naming that view.
      id = R.id.iv_big;
      ImageView bigIcon = rootView.findViewById(id);
      if (bigIcon == null) {
        break missingId;
      }

      id = R.id.iv_large;
      ImageView largeIcon = rootView.findViewById(id);
      if (largeIcon == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.iv_oversized;
      ImageView oversizedIcon = rootView.findViewById(id);
      if (oversizedIcon == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.iv_standard;
      ImageView standardIcon = rootView.findViewById(id);
      if (standardIcon == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_large;
      LinearLayout fontLargeLayout = rootView.findViewById(id);
      if (fontLargeLayout == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_larger;
      LinearLayout fontLargerLayout = rootView.findViewById(id);
      if (fontLargerLayout == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_largest;
      LinearLayout fontLargestLayout = rootView.findViewById(id);
      if (fontLargestLayout == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_little;
      LinearLayout fontLittleLayout = rootView.findViewById(id);
      if (fontLittleLayout == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_normal;
      LinearLayout fontNormalLayout = rootView.findViewById(id);
      if (fontNormalLayout == null) {
        break missingId;
      }

      // The view found here must be an AppCompatSeekBar or a subclass; otherwise the assignment
      // throws ClassCastException instead of reaching the missing-id message.
      id = R.id.seek_bar;
      AppCompatSeekBar fontSeekBar = rootView.findViewById(id);
      if (fontSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView bigText = rootView.findViewById(id);
      if (bigText == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_countdown;
      // countdownText sits among the size texts in lookup order, so a layout missing both
      // tv_countdown and tv_large reports tv_countdown, because it is checked first.
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tv_large;
      TextView largeText = rootView.findViewById(id);
      if (largeText == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_oversized;
      TextView oversizedText = rootView.findViewById(id);
      if (oversizedText == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView smallText = rootView.findViewById(id);
      if (smallText == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_standard;
      TextView standardText = rootView.findViewById(id);
      if (standardText == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.videoImg;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewFontScaleBinding((ConstraintLayout) rootView, bigIcon, largeIcon,
          oversizedIcon, smallIcon, standardIcon, confirmLayout, fontLargeLayout, fontLargerLayout,
          fontLargestLayout, fontLittleLayout, fontNormalLayout, fontSeekBar, bigText,
          countdownText, largeText, oversizedText, smallText, standardText, videoImage);
    }
    // Example: a layout that has every view except videoImg passes all eighteen earlier checks,
    // then breaks with id equal to videoImg, which the exception message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
