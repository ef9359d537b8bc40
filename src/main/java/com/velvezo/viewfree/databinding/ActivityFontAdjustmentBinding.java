/*
 * Binds the font-adjustment layout to typed references, so callers reach its eighteen child views
 * without doing their own lookups. Callers either use inflate, which builds the view tree and
 * hands it to bind, or call bind directly on a tree they already hold. bind looks up every
 * required view in a fixed order and throws on the first one that is absent, so a returned
 * instance has every field set. All fields are final and are assigned once, in the constructor.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

public final class ActivityFontAdjustmentBinding implements ViewBinding {
  /**
   * The layout's top-level view as passed to bind, cast to RelativeLayout; getRoot returns this
   * same instance.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView deleteImageTv;

  @NonNull
  public final FrameLayout feedContainerExitDialog;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivLarge;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llFontLarge;

  @NonNull
  public final LinearLayout llFontLargest;

  @NonNull
  public final LinearLayout llFontLittle;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarCloseIv;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvLarge;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final ImageView videoImg;

  public ActivityFontAdjustmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteImageTv, @NonNull FrameLayout feedContainerExitDialog,
      @NonNull ImageView ivBig, @NonNull ImageView ivLarge, @NonNull ImageView ivSmall,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llFontLarge,
      @NonNull LinearLayout llFontLargest, @NonNull LinearLayout llFontLittle,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView titleTv, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarCloseIv, @NonNull TextView tvBig, @NonNull TextView tvCountdown,
      @NonNull TextView tvLarge, @NonNull TextView tvSmall, @NonNull ImageView videoImg) {
    this.rootView = rootView;
    this.deleteImageTv = deleteImageTv;
    this.feedContainerExitDialog = feedContainerExitDialog;
    this.ivBig = ivBig;
    this.ivLarge = ivLarge;
    this.ivSmall = ivSmall;
    this.llConfirm = llConfirm;
    this.llFontLarge = llFontLarge;
    this.llFontLargest = llFontLargest;
    this.llFontLittle = llFontLittle;
    this.seekBar = seekBar;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarCloseIv = toolbarCloseIv;
    this.tvBig = tvBig;
    this.tvCountdown = tvCountdown;
    this.tvLarge = tvLarge;
    this.tvSmall = tvSmall;
    this.videoImg = videoImg;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower RelativeLayout return type, so callers get
   * the concrete root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and stays detached for the caller to place.
   */
  @NonNull
  public static ActivityFontAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the root is then added by hand
    // when asked, so bind receives the new root either way; parent must be non-null whenever
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_font_adjustment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontAdjustmentBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so when a check breaks out of the labeled
    // block, id still identifies the view that was missing.
    int id;
    // A lookup that finds nothing breaks out of this block, which skips the return and reaches the
    // throw. For example, if tv_countdown is absent, the fifteen earlier lookups succeed, id holds
    // tv_countdown's id, and the message names that resource.
    missingId: {
      // Ids come from two resource classes, the imported com.cad.view.free.R and the fully
      // qualified com.velvezo.viewfree.R; each id must match a view inside this inflated tree, or
      // bind fails.
      id = R.id.delete_image_tv;
      TextView deleteImageTv = rootView.findViewById(id);
      if (deleteImageTv == null) {
        break missingId;
      }

      id = R.id.feed_container_exit_dialog;
      FrameLayout feedContainerExitDialog = rootView.findViewById(id);
      if (feedContainerExitDialog == null) {
        break missingId;
      }

      id = R.id.iv_big;
      ImageView ivBig = rootView.findViewById(id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_large;
      ImageView ivLarge = rootView.findViewById(id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = rootView.findViewById(id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_large;
      LinearLayout llFontLarge = rootView.findViewById(id);
      if (llFontLarge == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_largest;
      LinearLayout llFontLargest = rootView.findViewById(id);
      if (llFontLargest == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_font_little;
      LinearLayout llFontLittle = rootView.findViewById(id);
      if (llFontLittle == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close_iv;
      ImageView toolbarCloseIv = rootView.findViewById(id);
      if (toolbarCloseIv == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = rootView.findViewById(id);
      if (tvBig == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_large;
      TextView tvLarge = rootView.findViewById(id);
      if (tvLarge == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.videoImg;
      ImageView videoImg = rootView.findViewById(id);
      if (videoImg == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityFontAdjustmentBinding((RelativeLayout) rootView, deleteImageTv,
          feedContainerExitDialog, ivBig, ivLarge, ivSmall, llConfirm, llFontLarge, llFontLargest,
          llFontLittle, seekBar, titleTv, toolbar, toolbarCloseIv, tvBig, tvCountdown, tvLarge,
          tvSmall, videoImg);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name instead of as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
