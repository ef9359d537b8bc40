/*
 * Gives typed access to the 22 child views of the native_cpu_view layout under a LinearLayout
 * root, such as text fields, images, links and a download button. Both inflate overloads end in
 * bind, which finds every child by id in a fixed order. bind then either builds the binding or
 * throws naming the first id it could not find. The constructor only stores what it is given, so
 * bind is the path that checks that each view exists.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class NativeCpuViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies the view it was handed, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field is final and set once; bind passes only non-null findViewById results, but a
   * direct constructor call is not checked.
   */
  @NonNull
  public final RelativeLayout appDownloadContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPublisher;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView bottom00firstText;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final ImageView bottomContainerAdlogo;

  @NonNull
  public final TextView bottomFirstText;

  @NonNull
  public final TextView bottomSecondText;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView dislikeIcon;

  @NonNull
  public final ImageView imageBigPic;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageMid;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final ImageView ivMobAdIcon2x;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView permissionLink;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Stores the references as given, with no lookup or null check; callers that skip bind must
   * ensure every argument is a real view from the same tree.
   */
  public NativeCpuViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appDownloadContainer, @NonNull TextView appName,
      @NonNull TextView appPublisher, @NonNull TextView appVersion,
      @NonNull TextView bottom00firstText, @NonNull RelativeLayout bottomContainer,
      @NonNull ImageView bottomContainerAdlogo, @NonNull TextView bottomFirstText,
      @NonNull TextView bottomSecondText, @NonNull TextView btnDownload,
      @NonNull ImageView dislikeIcon, @NonNull ImageView imageBigPic, @NonNull ImageView imageLeft,
      @NonNull ImageView imageMid, @NonNull ImageView imageRight, @NonNull ImageView ivMobAdIcon2x,
      @NonNull RelativeLayout layout, @NonNull TextView permissionLink,
      @NonNull TextView privacyLink, @NonNull TextView topTextView, @NonNull TextView videoDuration,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.appDownloadContainer = appDownloadContainer;
    this.appName = appName;
    this.appPublisher = appPublisher;
    this.appVersion = appVersion;
    this.bottom00firstText = bottom00firstText;
    this.bottomContainer = bottomContainer;
    this.bottomContainerAdlogo = bottomContainerAdlogo;
    this.bottomFirstText = bottomFirstText;
    this.bottomSecondText = bottomSecondText;
    this.btnDownload = btnDownload;
    this.dislikeIcon = dislikeIcon;
    this.imageBigPic = imageBigPic;
    this.imageLeft = imageLeft;
    this.imageMid = imageMid;
    this.imageRight = imageRight;
    this.ivMobAdIcon2x = ivMobAdIcon2x;
    this.layout = layout;
    this.permissionLink = permissionLink;
    this.privacyLink = privacyLink;
    this.topTextView = topTextView;
    this.videoDuration = videoDuration;
    this.videoPlay = videoPlay;
  }

  /**
   * Satisfies ViewBinding by returning the same root instance on every call, never a fresh
   * inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static NativeCpuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only touched when attachToParent is true, so a null parent is valid only with false.
   */
  @NonNull
  public static NativeCpuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root's layout attributes resolve against it, while false stops
    // the inflater from adding the root itself.
    View root = inflater.inflate(R.layout.native_cpu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run through bind for both attach choices, so a layout lacking any of the 22 ids
    // fails here rather than later.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in the order below. If both app_name and
   * layout are missing, only app_name is reported because the search stops at the first gap.
   */
  @NonNull
  public static NativeCpuViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.app_download_container;
      // findViewById yields null when no view in the tree has this id. A view with the id but
      // another class fails this assignment with ClassCastException.
      RelativeLayout appDownloadContainer = rootView.findViewById(id);
      if (appDownloadContainer == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_publisher;
      TextView appPublisher = rootView.findViewById(id);
      if (appPublisher == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.bottom_00first_text;
      TextView bottom00firstText = rootView.findViewById(id);
      if (bottom00firstText == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      RelativeLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_container_adlogo;
      ImageView bottomContainerAdlogo = rootView.findViewById(id);
      if (bottomContainerAdlogo == null) {
        break missingId;
      }

      id = R.id.bottom_first_text;
      TextView bottomFirstText = rootView.findViewById(id);
      if (bottomFirstText == null) {
        break missingId;
      }

      id = R.id.bottom_second_text;
      TextView bottomSecondText = rootView.findViewById(id);
      if (bottomSecondText == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.dislike_icon;
      ImageView dislikeIcon = rootView.findViewById(id);
      if (dislikeIcon == null) {
        break missingId;
      }

      id = R.id.image_big_pic;
      ImageView imageBigPic = rootView.findViewById(id);
      if (imageBigPic == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_mid;
      ImageView imageMid = rootView.findViewById(id);
      if (imageMid == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.iv_mob_adIcon_2x;
      ImageView ivMobAdIcon2x = rootView.findViewById(id);
      if (ivMobAdIcon2x == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.permission_link;
      TextView permissionLink = rootView.findViewById(id);
      if (permissionLink == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = rootView.findViewById(id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      TextView topTextView = rootView.findViewById(id);
      if (topTextView == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed. The root cast happens here, so a
      // non-LinearLayout root with every child present still throws ClassCastException.
      return new NativeCpuViewBinding((LinearLayout) rootView, appDownloadContainer, appName,
          appPublisher, appVersion, bottom00firstText, bottomContainer, bottomContainerAdlogo,
          bottomFirstText, bottomSecondText, btnDownload, dislikeIcon, imageBigPic, imageLeft,
          imageMid, imageRight, ivMobAdIcon2x, layout, permissionLink, privacyLink, topTextView,
          videoDuration, videoPlay);
    }
    // id still holds the failed lookup's value, and getResourceName gives the package:type/name
    // form; a missing app_name yields a message ending in id/app_name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view surfaces as an exception carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
