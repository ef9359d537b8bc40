/*
 * Binds a tab item with a tab icon, a red-dot image and a label text. The root RelativeLayout is
 * also exposed as rlTabItem. bind looks up iv_red, iv_tab and tv_tab in that order and throws,
 * naming the first one absent.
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

public final class ItemMainTabLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRed;

    @NonNull
    public final ImageView ivTab;

    /**
     * The same object as rootView; it is filled by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout rlTabItem;

    @NonNull
    public final TextView tvTab;

    public ItemMainTabLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRed,
            @NonNull ImageView ivTab, @NonNull RelativeLayout rlTabItem, @NonNull TextView tvTab) {
        this.rootView = rootView;
        this.ivRed = ivRed;
        this.ivTab = ivTab;
        this.rlTabItem = rlTabItem;
        this.tvTab = tvTab;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainTabLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Trace for a layout that has iv_red and iv_tab but no tv_tab: both images are found, the
        // root is cast, the tv_tab lookup returns null, and the message names tv_tab.
        missingId: {
            id = R.id.iv_red;
            ImageView ivRed = rootView.findViewById(id);
            if (ivRed == null) {
                break missingId;
            }

            id = R.id.iv_tab;
            ImageView ivTab = rootView.findViewById(id);
            if (ivTab == null) {
                break missingId;
            }

            // The cast comes after the two image lookups. If iv_red is absent, a root of the wrong
            // type still gives the missing-view NullPointerException rather than a
            // ClassCastException.
            RelativeLayout rlTabItem = (RelativeLayout) rootView;

            id = R.id.tv_tab;
            TextView tvTab = rootView.findViewById(id);
            if (tvTab == null) {
                break missingId;
            }

            return new ItemMainTabLayoutBinding((RelativeLayout) rootView, ivRed, ivTab, rlTabItem, tvTab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
