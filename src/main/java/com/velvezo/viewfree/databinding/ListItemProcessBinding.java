/*
 * Binds the list_item_process layout to typed fields: a check box, an icon, a memory-size text and
 * a name text, all under a LinearLayout root. Either inflate overload creates the layout and
 * delegates to bind. bind can also wrap a root inflated elsewhere. bind fills every field or
 * throws, so a caller holding an instance can use all of its views without null checks.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ListItemProcessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMemSize;

  @NonNull
  public final TextView tvName;

  public ListItemProcessBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView ivIcon, @NonNull TextView tvMemSize, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivIcon = ivIcon;
    this.tvMemSize = tvMemSize;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view. The manual addView then does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProcessBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // The four views are looked up in declaration order: check_box, iv_icon, tv_memSize, tv_name.
    // If two are missing, only the earlier one is reported, because the break skips the later
    // searches.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_memSize;
      TextView tvMemSize = rootView.findViewById(id);
      if (tvMemSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ListItemProcessBinding((LinearLayout) rootView, checkBox, ivIcon, tvMemSize,
          tvName);
    }
    // getResourceName turns the integer id into its "package:type/name" string, so the message
    // shows, for example, the name for tv_memSize rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
