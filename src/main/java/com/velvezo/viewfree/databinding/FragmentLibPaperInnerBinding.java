/*
 * Binds the fragment_lib_paper_inner layout, whose root is a SmartRefreshLayout, to typed fields,
 * including a nested LayoutEmptyViewBinding for the subtree found at layout_empty_view. Both
 * inflate overloads end in bind, which looks up each child by id in order and throws a
 * NullPointerException naming the first absent one. The root serves twice, as rootView and as
 * refreshLayout.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLibPaperInnerBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final FrameLayout feedContainerLib;

    /**
     * Wraps the subtree found at layout_empty_view; the views inside it are resolved by
     * LayoutEmptyViewBinding.bind, not here.
     */
    @NonNull
    public final LayoutEmptyViewBinding layoutEmptyView;

    @NonNull
    public final LinearLayout llXxl;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Refers to the same object as rootView, since bind takes it from the root rather than from a
     * lookup.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentLibPaperInnerBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull FrameLayout feedContainerLib, @NonNull LayoutEmptyViewBinding layoutEmptyView,
            @NonNull LinearLayout llXxl, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.feedContainerLib = feedContainerLib;
        this.layoutEmptyView = layoutEmptyView;
        this.llXxl = llXxl;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLibPaperInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLibPaperInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's layout params, and attaching is a separate addView
        // that throws if attachToParent is true while parent is null.
        View root = inflater.inflate(com.velvezo.viewfree.R.layout.fragment_lib_paper_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLibPaperInnerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.feed_container_lib;
            FrameLayout feedContainerLib = rootView.findViewById(id);
            if (feedContainerLib == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.layout_empty_view;
            View layoutEmptyView = rootView.findViewById(id);
            if (layoutEmptyView == null) {
                break missingId;
            }
            // Runs before ll_xxl and recycler_view are checked, so the nested binding is built
            // even when a later lookup then fails and the whole result is dropped.
            LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

            id = com.velvezo.viewfree.R.id.ll_xxl;
            LinearLayout llXxl = rootView.findViewById(id);
            if (llXxl == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup here: the root itself is the refresh layout, so a root of another type
            // fails with ClassCastException instead of the missing-view exception.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentLibPaperInnerBinding((SmartRefreshLayout) rootView,
                    feedContainerLib, binding_layoutEmptyView, llXxl, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
