/*
 * Binds the fragment_my_file layout to final typed fields for five children under a
 * ConstraintLayout root. Both inflate overloads route into bind. bind resolves the children by id
 * one after another and throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMyFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout feedContainerFile;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Declared as a plain View, so any view type with the status_bar_view id satisfies the lookup.
     */
    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Keeps whatever it is given; the non-null guarantee comes from bind.
     */
    public FragmentMyFileBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout feedContainerFile, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBarView,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.feedContainerFile = feedContainerFile;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.statusBarView = statusBarView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the root detached for the caller to
        // add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given it only shapes the root's layout params here; attaching is a
        // separate addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(com.velvezo.viewfree.R.layout.fragment_my_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyFileBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.feed_container_file;
            FrameLayout feedContainerFile = rootView.findViewById(id);
            if (feedContainerFile == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.refresh_layout;
            // Here the refresh layout is a child found by id, unlike the inner layouts, where the
            // root itself is the refresh layout.
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.status_bar_view;
            View statusBarView = rootView.findViewById(id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Built only when all five lookups succeed; the cast of the root to ConstraintLayout
            // comes last.
            return new FragmentMyFileBinding((ConstraintLayout) rootView, feedContainerFile,
                    recyclerView, refreshLayout, statusBarView, tvTitle);
        }
        // Uses the id of the lookup that broke out of the block, for example the refresh_layout id
        // if only the third lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
