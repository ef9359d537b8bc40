/*
 * Binds the fragment_mine layout to typed fields for its eight child views under a
 * ConstraintLayout root. inflate builds the tree, optionally adds it to a parent, then hands it to
 * bind. bind resolves each child by id in declaration order and either builds the binding or
 * throws a NullPointerException naming the first id not found. Fields are final, so a binding
 * describes exactly the tree it was bound to.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.velvezo.viewfree.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as CardView, so the view with id ad_container must be a CardView or the assignment
     * from findViewById fails with ClassCastException.
     */
    @NonNull
    public final CardView adContainer;

    @NonNull
    public final ConstraintLayout clVip;

    @NonNull
    public final QMUIRadiusImageView ivAvatar;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserNameDesc;

    /**
     * Only stores references; callers normally go through bind, which ensures none is null.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull CardView adContainer,
            @NonNull ConstraintLayout clVip, @NonNull QMUIRadiusImageView ivAvatar,
            @NonNull LinearLayout llUserInfo, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvUserName,
            @NonNull TextView tvUserNameDesc) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.clVip = clVip;
        this.ivAvatar = ivAvatar;
        this.llUserInfo = llUserInfo;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvUserName = tvUserName;
        this.tvUserNameDesc = tvUserNameDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the result is detached, and the root's layout
        // attributes have no container to apply to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for the
        // root without attaching it, so the attach below happens exactly once.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookups search the tree under rootView, and findViewById also matches the root itself if
        // it carries the id.
        missingId: {
            id = R.id.ad_container;
            CardView adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.cl_vip;
            ConstraintLayout clVip = rootView.findViewById(id);
            if (clVip == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            QMUIRadiusImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = rootView.findViewById(id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = com.cad.view.free.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_name_desc;
            TextView tvUserNameDesc = rootView.findViewById(id);
            if (tvUserNameDesc == null) {
                break missingId;
            }

            // Reached only after all eight views are found; the root is cast to ConstraintLayout
            // last, so a missing child is reported first.
            return new FragmentMineBinding((ConstraintLayout) rootView, adContainer, clVip, ivAvatar,
                    llUserInfo, recyclerView, scrollView, tvUserName, tvUserNameDesc);
        }
        // getResourceName converts the stored id, the one whose lookup failed, into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
