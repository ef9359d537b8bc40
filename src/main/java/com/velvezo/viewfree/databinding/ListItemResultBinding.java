/*
 * Gives typed access to the list_item_result layout: an icon, a scan-info RelativeLayout, a
 * button-name text, a description text and a title text. inflate creates the layout and passes its
 * root to bind. bind searches for five views by id and treats the root itself as the content
 * container. The result holds the root twice, once as rootView and once as tvContent, together
 * with the five found views. A missing view makes bind throw with that view's resource name.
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

public final class ListItemResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout tvContent;

  @NonNull
  public final RelativeLayout rlScanInfo;

  @NonNull
  public final TextView tvButtonName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  public ListItemResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout tvContent, @NonNull RelativeLayout rlScanInfo,
      @NonNull TextView tvButtonName, @NonNull TextView tvDescribe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.rlScanInfo = rlScanInfo;
    this.tvButtonName = tvButtonName;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemResultBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before every findViewById call, so the exception names the first view that is
    // absent. The order is iv_icon, rl_scan_info, tv_button_name, tv_describe, then tv_title.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // tvContent is not searched for; it is the root cast to LinearLayout. A root of any other
      // type fails here with ClassCastException, before the remaining lookups run.
      LinearLayout tvContent = (LinearLayout) rootView;

      id = R.id.rl_scan_info;
      RelativeLayout rlScanInfo = rootView.findViewById(id);
      if (rlScanInfo == null) {
        break missingId;
      }

      id = R.id.tv_button_name;
      TextView tvButtonName = rootView.findViewById(id);
      if (tvButtonName == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cad.view.free.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvContent is passed both as the root and as the content field, so getRoot and tvContent
      // return the same object.
      return new ListItemResultBinding(tvContent, ivIcon, tvContent, rlScanInfo,
          tvButtonName, tvDescribe, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
