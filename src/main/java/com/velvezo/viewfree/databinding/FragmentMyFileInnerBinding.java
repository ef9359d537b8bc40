/*
 * Binds the fragment_my_file_inner layout, whose root is a SmartRefreshLayout, to a nested
 * LayoutEmptyViewBinding and a RecyclerView. inflate creates the tree and passes it to bind. bind
 * checks the two children in order and throws a NullPointerException naming the first one missing.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvezo.viewfree.R;

public final class FragmentMyFileInnerBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final LayoutEmptyViewBinding layoutEmptyView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView; bind casts the root instead of searching for it.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentMyFileInnerBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull LayoutEmptyViewBinding layoutEmptyView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.layoutEmptyView = layoutEmptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyFileInnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyFileInnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent only supplies layout params; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_my_file_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyFileInnerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.layout_empty_view;
            View layoutEmptyView = rootView.findViewById(id);
            if (layoutEmptyView == null) {
                break missingId;
            }
            // The empty-view subtree gets its own binding before recycler_view is checked, so a
            // missing list discards this binding along with everything else.
            LayoutEmptyViewBinding binding_layoutEmptyView = LayoutEmptyViewBinding.bind(layoutEmptyView);

            id = com.cad.view.free.R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // No id lookup: a root that is not a SmartRefreshLayout ends in ClassCastException
            // rather than the missing-view exception.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentMyFileInnerBinding((SmartRefreshLayout) rootView,
                    binding_layoutEmptyView, recyclerView, refreshLayout);
        }
        // Only two ids can land here: layout_empty_view or recycler_view, whichever lookup failed
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
