/*
 * Binds a group header row with a check icon, an arrow icon, a title text and a size text. inflate
 * inflates the row and calls bind, which looks up the four children in a fixed order. bind throws,
 * naming the first id it cannot find, so a returned binding has all four views set.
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

public final class ItemGroupCleanDateQljBinding implements ViewBinding {
    /**
     * getRoot returns this view. It comes from casting the view passed to bind, so the layout's
     * top view must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivGroupArrow;

    @NonNull
    public final TextView tvGroupSize;

    @NonNull
    public final TextView tvGroupTitle;

    public ItemGroupCleanDateQljBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
            @NonNull ImageView ivGroupArrow, @NonNull TextView tvGroupSize, @NonNull TextView tvGroupTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivGroupArrow = ivGroupArrow;
        this.tvGroupSize = tvGroupSize;
        this.tvGroupTitle = tvGroupTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupCleanDateQljBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupCleanDateQljBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_group_clean_date_qlj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupCleanDateQljBinding bind(@NonNull View rootView) {
        int id;
        // Order is iv_check, iv_group_arrow, tv_group_size, tv_group_title. If tv_group_size is
        // absent, the two image views already found are dropped, the message names tv_group_size,
        // and tv_group_title is never looked up.
        missingId: {
            id = R.id.iv_check;
            ImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_group_arrow;
            ImageView ivGroupArrow = rootView.findViewById(id);
            if (ivGroupArrow == null) {
                break missingId;
            }

            id = R.id.tv_group_size;
            TextView tvGroupSize = rootView.findViewById(id);
            if (tvGroupSize == null) {
                break missingId;
            }

            id = R.id.tv_group_title;
            TextView tvGroupTitle = rootView.findViewById(id);
            if (tvGroupTitle == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order. Both pairs share a type, so
            // swapping ivCheck with ivGroupArrow, or the two texts, would still compile and bind
            // the wrong views.
            return new ItemGroupCleanDateQljBinding((ConstraintLayout) rootView, ivCheck, ivGroupArrow, tvGroupSize,
                    tvGroupTitle);
        }
        // getResourceName turns the int id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
