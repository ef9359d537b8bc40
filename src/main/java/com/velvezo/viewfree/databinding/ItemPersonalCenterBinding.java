/*
 * Binds a list row with two image views and a name text. inflate builds the row and calls bind,
 * which looks up iv_icon, iv_item_setting_img and tv_name in that order. bind throws, naming the
 * first of these it cannot find, so a returned binding has all three set.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ItemPersonalCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.iv_icon and declared as ImageView, so that view in the layout must be an
     * ImageView or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivItemSettingImg;

    @NonNull
    public final TextView tvName;

    public ItemPersonalCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
            @NonNull ImageView ivItemSettingImg, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivItemSettingImg = ivItemSettingImg;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches the row and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_personal_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalCenterBinding bind(@NonNull View rootView) {
        int id;
        // Example: if iv_item_setting_img is absent, the iv_icon view already found is dropped and
        // the message names iv_item_setting_img. tv_name is not searched.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_item_setting_img;
            ImageView ivItemSettingImg = rootView.findViewById(id);
            if (ivItemSettingImg == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // ivIcon and ivItemSettingImg are both ImageView, so their order in this call decides
            // which view each field holds.
            return new ItemPersonalCenterBinding((ConstraintLayout) rootView, ivIcon, ivItemSettingImg, tvName);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
