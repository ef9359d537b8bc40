/*
 * Wraps the cpu_item_download layout, whose root is a RelativeLayout, and exposes its text views,
 * a CustomProgressButton and an image view as final fields. inflate builds the view tree and hands
 * it straight to bind. bind looks up every required id in a fixed sequence and reuses the root as
 * containerLayout. It then either returns the holder or throws an exception naming the first id
 * that was not found. The constructor sets each field once, and none are reassigned.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;
import com.velvezo.viewfree.widget.CustomProgressButton;

public final class CpuItemDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVer;

  @NonNull
  public final TextView bottomContainerMislike2;

  /**
   * The declared type matters. If the view under the download id is not a CustomProgressButton,
   * the assignment in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomProgressButton download;

  /**
   * bind fills this with the root cast to RelativeLayout, so it aliases rootView rather than
   * pointing at a child.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView mobAdIcon2x;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView publisher;

  public CpuItemDownloadBinding(@NonNull RelativeLayout rootView, @NonNull TextView appName,
      @NonNull TextView appVer, @NonNull TextView bottomContainerMislike2,
      @NonNull CustomProgressButton download, @NonNull RelativeLayout containerLayout,
      @NonNull ImageView mobAdIcon2x, @NonNull TextView permission, @NonNull TextView privacy,
      @NonNull TextView publisher) {
    this.rootView = rootView;
    this.appName = appName;
    this.appVer = appVer;
    this.bottomContainerMislike2 = bottomContainerMislike2;
    this.download = download;
    this.containerLayout = containerLayout;
    this.mobAdIcon2x = mobAdIcon2x;
    this.permission = permission;
    this.privacy = privacy;
    this.publisher = publisher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately below, so the
    // view passed to bind is always the inflated layout's own root.
    View root = inflater.inflate(R.layout.cpu_item_download, parent, false);
    if (attachToParent) {
      // The parent is dereferenced only on this branch, so a null parent is accepted as long as
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemDownloadBinding bind(@NonNull View rootView) {
    // Always equals the id of the lookup that ran last, which is what the error message reports.
    int id;
    // Each lookup that returns null jumps past the return to the error path. The order of the
    // lookups decides which id is reported when several are absent; for example, app_ver is
    // reported before permission.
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

      id = R.id.bottom_container_mislike2;
      TextView bottomContainerMislike2 = rootView.findViewById(id);
      if (bottomContainerMislike2 == null) {
        break missingId;
      }

      id = R.id.download;
      CustomProgressButton download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      // Placed between lookups, so a root that is not a RelativeLayout throws ClassCastException
      // before mob_adIcon_2x, permission, privacy and publisher are checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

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

      return new CpuItemDownloadBinding((RelativeLayout) rootView, appName, appVer,
          bottomContainerMislike2, download, containerLayout, mobAdIcon2x, permission, privacy,
          publisher);
    }
    // The id left over from the failed lookup is turned into its resource name, so the
    // NullPointerException names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
