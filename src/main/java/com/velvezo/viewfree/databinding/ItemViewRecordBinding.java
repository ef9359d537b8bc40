/*
 * Binds the item_view_record layout, a QMUIConstraintLayout root with image views ivCollect,
 * ivDelete and ivImage and text views tvDesc and tvName. Inflation builds the tree, and bind then
 * resolves the five children in a fixed order. It stops at the first absent child and reports that
 * child's resource name in a NullPointerException.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.velvezo.viewfree.R;

public final class ItemViewRecordBinding implements ViewBinding {
  @NonNull
  public final QMUIConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  public ItemViewRecordBinding(@NonNull QMUIConstraintLayout rootLayout,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDelete, @NonNull ImageView ivImage,
      @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemViewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because attaching is not left to
    // the inflater.
    View root = inflater.inflate(R.layout.item_view_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run collect, delete, image, desc, name. If two views are missing, only the earlier
    // one is reported, for example iv_collect before tv_name.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      // This id comes from the com.cad.view.free R class, not this package's R. The lookup
      // therefore relies on that id matching the view in item_view_record.
      id = com.cad.view.free.R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, so a root of another type throws ClassCastException after all five
      // lookups succeed.
      return new ItemViewRecordBinding((QMUIConstraintLayout) rootView, ivCollect, ivDelete,
          ivImage, tvDesc, tvName);
    }
    // getResourceName turns the id from the failed step into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
