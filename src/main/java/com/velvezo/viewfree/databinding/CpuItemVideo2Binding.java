/*
 * Binds the cpu_item_video2 layout, whose root is a ConstraintLayout. The layout combines a
 * CpuVideoView, a CustomProgressButton, several LinearLayout and RelativeLayout containers, and
 * many text and image views. The holder exposes each of them as a final field. inflate creates the
 * tree and passes it to bind. bind performs nineteen id lookups in a fixed order, then reuses the
 * root as containerLayout. It either returns the fully populated holder or throws an exception
 * naming the first absent id. Because every lookup searches the whole subtree from the root,
 * nested views are found wherever they sit in the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.baidu.mobads.sdk.api.CpuVideoView;
import com.velvezo.viewfree.R;
import com.velvezo.viewfree.widget.CustomProgressButton;

public final class CpuItemVideo2Binding implements ViewBinding {
  /**
   * The same object as containerLayout when bind builds the holder. Both come from one cast of the
   * root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVer;

  @NonNull
  public final TextView bottom00firstText;

  @NonNull
  public final ImageView bottomContainerAdlogo;

  @NonNull
  public final TextView bottomContainerMislike;

  @NonNull
  public final TextView bottomContainerMislike2;

  @NonNull
  public final TextView bottomContainerPitLocation;

  @NonNull
  public final TextView bottomFirstText;

  @NonNull
  public final LinearLayout bottomInfoContainer;

  @NonNull
  public final TextView bottomSecondText;

  @NonNull
  public final LinearLayout ccc;

  /**
   * A CpuVideoView from the Baidu mobads SDK. If the view under cpu_video_container is of another
   * class, bind throws ClassCastException on this assignment.
   */
  @NonNull
  public final CpuVideoView cpuVideoContainer;

  /**
   * Declared as the project's CustomProgressButton. The layout's download view must be that class
   * or a subclass, or the assignment in bind throws.
   */
  @NonNull
  public final CustomProgressButton download;

  @NonNull
  public final RelativeLayout downloadContainer;

  @NonNull
  public final ImageView mobAdIcon2x;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Takes one argument per field in declaration order, so adding a view to the layout means
   * changing this signature, the field list and the call in bind together.
   */
  public CpuItemVideo2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVer, @NonNull TextView bottom00firstText,
      @NonNull ImageView bottomContainerAdlogo, @NonNull TextView bottomContainerMislike,
      @NonNull TextView bottomContainerMislike2, @NonNull TextView bottomContainerPitLocation,
      @NonNull TextView bottomFirstText, @NonNull LinearLayout bottomInfoContainer,
      @NonNull TextView bottomSecondText, @NonNull LinearLayout ccc,
      @NonNull CpuVideoView cpuVideoContainer, @NonNull CustomProgressButton download,
      @NonNull RelativeLayout downloadContainer, @NonNull ImageView mobAdIcon2x,
      @NonNull TextView permission, @NonNull TextView privacy, @NonNull TextView publisher,
      @NonNull TextView textView, @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVer = appVer;
    this.bottom00firstText = bottom00firstText;
    this.bottomContainerAdlogo = bottomContainerAdlogo;
    this.bottomContainerMislike = bottomContainerMislike;
    this.bottomContainerMislike2 = bottomContainerMislike2;
    this.bottomContainerPitLocation = bottomContainerPitLocation;
    this.bottomFirstText = bottomFirstText;
    this.bottomInfoContainer = bottomInfoContainer;
    this.bottomSecondText = bottomSecondText;
    this.ccc = ccc;
    this.cpuVideoContainer = cpuVideoContainer;
    this.download = download;
    this.downloadContainer = downloadContainer;
    this.mobAdIcon2x = mobAdIcon2x;
    this.permission = permission;
    this.privacy = privacy;
    this.publisher = publisher;
    this.textView = textView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached first so the returned view is the layout's root. Attaching then happens
    // explicitly when requested.
    View root = inflater.inflate(R.layout.cpu_item_video2, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemVideo2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    // Nineteen lookups run in sequence, and any null jumps to the error path below. For example,
    // if only cpu_video_container is absent, the first eleven lookups succeed, the twelfth breaks,
    // and the message names cpu_video_container.
    missingId: {
      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_ver;
      TextView appVer = rootView.findViewById(id);
      if (appVer == null) {
        break missingId;
      }

      id = R.id.bottom_00first_text;
      TextView bottom00firstText = rootView.findViewById(id);
      if (bottom00firstText == null) {
        break missingId;
      }

      id = R.id.bottom_container_adlogo;
      ImageView bottomContainerAdlogo = rootView.findViewById(id);
      if (bottomContainerAdlogo == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike;
      TextView bottomContainerMislike = rootView.findViewById(id);
      if (bottomContainerMislike == null) {
        break missingId;
      }

      id = R.id.bottom_container_mislike2;
      TextView bottomContainerMislike2 = rootView.findViewById(id);
      if (bottomContainerMislike2 == null) {
        break missingId;
      }

      id = R.id.bottom_container_PitLocation;
      TextView bottomContainerPitLocation = rootView.findViewById(id);
      if (bottomContainerPitLocation == null) {
        break missingId;
      }

      id = R.id.bottom_first_text;
      TextView bottomFirstText = rootView.findViewById(id);
      if (bottomFirstText == null) {
        break missingId;
      }

      // Looked up like any leaf view. Its children are also bound individually, because
      // findViewById searches the full subtree from the root.
      id = R.id.bottom_info_container;
      LinearLayout bottomInfoContainer = rootView.findViewById(id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      id = R.id.bottom_second_text;
      TextView bottomSecondText = rootView.findViewById(id);
      if (bottomSecondText == null) {
        break missingId;
      }

      id = R.id.ccc;
      LinearLayout ccc = rootView.findViewById(id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.cpu_video_container;
      CpuVideoView cpuVideoContainer = rootView.findViewById(id);
      if (cpuVideoContainer == null) {
        break missingId;
      }

      id = R.id.download;
      CustomProgressButton download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.download_container;
      RelativeLayout downloadContainer = rootView.findViewById(id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.mob_adIcon_2x;
      ImageView mobAdIcon2x = rootView.findViewById(id);
      if (mobAdIcon2x == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = rootView.findViewById(id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Unlike the LinearLayout and RelativeLayout holders, this cast comes after every lookup. A
      // layout that is both missing a view and rooted in another type therefore reports the
      // missing id first.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new CpuItemVideo2Binding((ConstraintLayout) rootView, appName, appVer, bottom00firstText,
          bottomContainerAdlogo, bottomContainerMislike, bottomContainerMislike2,
          bottomContainerPitLocation, bottomFirstText, bottomInfoContainer, bottomSecondText, ccc,
          cpuVideoContainer, download, downloadContainer, mobAdIcon2x, permission, privacy,
          publisher, textView, containerLayout);
    }
    // Turns the leftover id into its resource name so the NullPointerException text identifies
    // which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
