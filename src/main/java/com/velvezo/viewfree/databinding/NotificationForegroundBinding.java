/*
 * Binds the notification_foreground layout. The LinearLayout root has three ImageView and
 * LinearLayout pairs tagged search, video and weather. The layout and ids come from the app's R
 * class by full name instead of an import, but the flow is unchanged: inflate builds the tree, and
 * bind checks the six ids in a fixed order. bind then returns the binding or throws naming the
 * first id not found.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


public final class NotificationForegroundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three icons and three containers are separate fields; bind checks all icons before any
   * container.
   */
  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final LinearLayout llWeather;

  /**
   * Assigns the six children and root without checks; bind performs the lookups that make each one
   * non-null.
   */
  public NotificationForegroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearch, @NonNull ImageView ivVideo, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llVideo,
      @NonNull LinearLayout llWeather) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivVideo = ivVideo;
    this.ivWeather = ivWeather;
    this.llSearch = llSearch;
    this.llVideo = llVideo;
    this.llWeather = llWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationForegroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationForegroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root; the explicit addView below does that
    // only when attachToParent is true.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.notification_foreground, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationForegroundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Order is iv_search, iv_video, iv_weather, then ll_search, ll_video, ll_weather. If iv_video
    // and ll_search are both absent, only iv_video is reported.
    missingId: {
      id = com.velvezo.viewfree.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      // Reached only after all six lookups pass. The LinearLayout cast here throws
      // ClassCastException for any other root type.
      return new NotificationForegroundBinding((LinearLayout) rootView, ivSearch, ivVideo,
          ivWeather, llSearch, llVideo, llWeather);
    }
    // getResourceName can itself throw if id is not a known resource, which would replace the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
