/*
 * Inflates or wraps the cpu_item_combox layout and keeps typed, final references to its text and
 * image views, so callers read fields instead of repeating findViewById. Both inflate overloads
 * end in bind. bind resolves each required id in a fixed order and then either builds the holder
 * or throws an exception naming the first id it could not find. The root must be a LinearLayout,
 * and when bind builds the holder, containerLayout is that same root object.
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
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class CpuItemComboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bottom00firstText;

  @NonNull
  public final ImageView bottomContainerAdlogo;

  @NonNull
  public final TextView bottomContainerMislike;

  @NonNull
  public final TextView bottomContainerPitLocation;

  @NonNull
  public final TextView bottomFirstText;

  /**
   * When built by bind, this is the same object as rootView, because bind casts the root itself
   * instead of looking up a child id.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView bottomSecondText;

  public CpuItemComboxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottom00firstText, @NonNull ImageView bottomContainerAdlogo,
      @NonNull TextView bottomContainerMislike, @NonNull TextView bottomContainerPitLocation,
      @NonNull TextView bottomFirstText, @NonNull LinearLayout containerLayout,
      @NonNull TextView bottomSecondText) {
    this.rootView = rootView;
    this.bottom00firstText = bottom00firstText;
    this.bottomContainerAdlogo = bottomContainerAdlogo;
    this.bottomContainerMislike = bottomContainerMislike;
    this.bottomContainerPitLocation = bottomContainerPitLocation;
    this.bottomFirstText = bottomFirstText;
    this.containerLayout = containerLayout;
    this.bottomSecondText = bottomSecondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root's own layout_* attributes get no parent to
    // build layout params from, and the caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuItemComboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false so a given parent only supplies layout params. With true,
    // LayoutInflater would return the parent instead of the layout's top view, and bind would then
    // cast the wrong view.
    View root = inflater.inflate(R.layout.cpu_item_combox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuItemComboxBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names exactly the view that was
    // absent.
    int id;
    // Views are looked up one at a time. The first null result breaks out of this labeled block
    // and skips the constructor. For example, if bottom_container_adlogo is absent, id still holds
    // that resource and the later lookups never run.
    missingId: {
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

      // No lookup happens here. If the root is not a LinearLayout, a ClassCastException is thrown
      // at this point, before bottom_second_text is even checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.bottom_second_text;
      TextView bottomSecondText = rootView.findViewById(id);
      if (bottomSecondText == null) {
        break missingId;
      }

      return new CpuItemComboxBinding((LinearLayout) rootView, bottom00firstText,
          bottomContainerAdlogo, bottomContainerMislike, bottomContainerPitLocation,
          bottomFirstText, containerLayout, bottomSecondText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
