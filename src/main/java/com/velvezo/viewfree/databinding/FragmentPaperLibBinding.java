/*
 * Holds typed references to one screen layout's views: a search icon, a title, a status-bar view,
 * a MagicIndicator tab strip and a ViewPager2 pager. Callers use an inflate overload, which
 * inflates the layout and hands its root to bind, or call bind on a view that is already inflated.
 * bind looks up each child by id and throws if any is absent, so a built instance never has a null
 * field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cad.view.free.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPaperLibBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind fills it by casting the view it is given, so it throws
     * ClassCastException if the layout's top view is not a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentPaperLibBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
            @NonNull MagicIndicator magicIndicator, @NonNull View statusBarView, @NonNull TextView tvTitle,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivSearch = ivSearch;
        this.magicIndicator = magicIndicator;
        this.statusBarView = statusBarView;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaperLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaperLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent and false, the inflater builds layout params for that parent but does not
        // add the view. The addView below does the attaching, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(com.velvezo.viewfree.R.layout.fragment_paper_lib, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaperLibBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block while id still holds the id just tried, so the
        // exception names the first absent view. For example, if iv_search is found but
        // magic_indicator is not, the message carries magic_indicator's resource name.
        missingId: {
            // These ids come from com.cad.view.free.R, while the layout and status_bar_view use
            // com.velvezo.viewfree.R. Each id must equal the one in the inflated layout, or bind
            // throws.
            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = rootView.findViewById(id);
            if (magicIndicator == null) {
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

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentPaperLibBinding((ConstraintLayout) rootView, ivSearch, magicIndicator, statusBarView,
                    tvTitle, viewPager);
        }
        // Runs only after a break; a successful bind returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
