/*
 * Binds the cpu_hot_item layout, whose root is a RelativeLayout rather than a ConstraintLayout, to
 * five typed child views. inflate builds the tree and defers to bind. bind fetches each child
 * once, in order, and refuses to build an instance if any is missing, naming the first absent ID.
 * The result keeps the views in final, non-null fields, and getRoot returns the root view.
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

public final class CpuHotItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast requires the layout root to be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemHotlevel;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayout itemLlTitle;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemTitle;

  public CpuHotItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemHotlevel,
      @NonNull ImageView itemIcon, @NonNull LinearLayout itemLlTitle, @NonNull TextView itemRank,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemHotlevel = itemHotlevel;
    this.itemIcon = itemIcon;
    this.itemLlTitle = itemLlTitle;
    this.itemRank = itemRank;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation. Attaching is left to the
    // explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.cpu_hot_item, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuHotItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the ID that failed, so the code after this block can report it.
    // With item_icon and item_title both missing, only item_icon is named, because it is checked
    // first.
    missingId: {
      id = R.id.item_hotlevel;
      TextView itemHotlevel = rootView.findViewById(id);
      if (itemHotlevel == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_ll_title;
      LinearLayout itemLlTitle = rootView.findViewById(id);
      if (itemLlTitle == null) {
        break missingId;
      }

      id = R.id.item_rank;
      TextView itemRank = rootView.findViewById(id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CpuHotItemBinding((RelativeLayout) rootView, itemHotlevel, itemIcon, itemLlTitle,
          itemRank, itemTitle);
    }
    // Turns the numeric ID into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
