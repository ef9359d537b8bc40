/*
 * Holds typed references to the views of the fragment_home layout, so callers use fields instead
 * of repeated findViewById calls. Both inflate overloads end in bind, and a caller can also pass
 * an already inflated tree to bind directly. bind looks up eleven child views by id in a fixed
 * order, stops at the first absent one and throws a NullPointerException naming it; otherwise it
 * hands the root and all children to the constructor. All fields are final and set once, so a
 * binding describes the tree as it was when bound.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Implements ViewBinding, so generic code can reach the layout's root through getRoot without
 * knowing the concrete view types.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The outermost view of the inflated tree; bind casts the given root to ConstraintLayout, so a
     * layout whose top element is another type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btnLocalFile;

    @NonNull
    public final QMUIRoundButton btnQq;

    @NonNull
    public final QMUIRoundButton btnWechat;

    @NonNull
    public final ConstraintLayout clMore;

    @NonNull
    public final FrameLayout feedContainerHome;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llFeed;

    @NonNull
    public final RecyclerView rvRecord;

    @NonNull
    public final TextView tvMoreViewRecord;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleTwo;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnLocalFile,
            @NonNull QMUIRoundButton btnQq, @NonNull QMUIRoundButton btnWechat,
            @NonNull ConstraintLayout clMore, @NonNull FrameLayout feedContainerHome,
            @NonNull ImageView ivVip, @NonNull LinearLayout llFeed, @NonNull RecyclerView rvRecord,
            @NonNull TextView tvMoreViewRecord, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleTwo) {
        this.rootView = rootView;
        this.btnLocalFile = btnLocalFile;
        this.btnQq = btnQq;
        this.btnWechat = btnWechat;
        this.clMore = clMore;
        this.feedContainerHome = feedContainerHome;
        this.ivVip = ivVip;
        this.llFeed = llFeed;
        this.rvRecord = rvRecord;
        this.tvMoreViewRecord = tvMoreViewRecord;
        this.tvTitle = tvTitle;
        this.tvTitleTwo = tvTitleTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from and
        // attaches nothing; the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the parent only supplies the root's layout
        // params and the attach happens explicitly below; when attachToParent is true the parent
        // must be non-null or addView throws.
        View root = inflater.inflate(com.velvezo.viewfree.R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the exception; for example, if btn_qq is absent, id still holds that id and the already
        // found btnLocalFile is simply dropped.
        missingId: {
            id = R.id.btn_local_file;
            QMUIRoundButton btnLocalFile = rootView.findViewById(id);
            if (btnLocalFile == null) {
                break missingId;
            }

            id = R.id.btn_qq;
            QMUIRoundButton btnQq = rootView.findViewById(id);
            if (btnQq == null) {
                break missingId;
            }

            id = R.id.btn_wechat;
            QMUIRoundButton btnWechat = rootView.findViewById(id);
            if (btnWechat == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.cl_more;
            ConstraintLayout clMore = rootView.findViewById(id);
            if (clMore == null) {
                break missingId;
            }

            id = R.id.feed_container_home;
            FrameLayout feedContainerHome = rootView.findViewById(id);
            if (feedContainerHome == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.ll_feed;
            LinearLayout llFeed = rootView.findViewById(id);
            if (llFeed == null) {
                break missingId;
            }

            id = R.id.rv_record;
            RecyclerView rvRecord = rootView.findViewById(id);
            if (rvRecord == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.tv_more_view_record;
            TextView tvMoreViewRecord = rootView.findViewById(id);
            if (tvMoreViewRecord == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.velvezo.viewfree.R.id.tv_title_two;
            TextView tvTitleTwo = rootView.findViewById(id);
            if (tvTitleTwo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the root cast comes last, so a
            // missing child is reported before a wrong root type.
            return new FragmentHomeBinding((ConstraintLayout) rootView, btnLocalFile, btnQq,
                    btnWechat, clMore, feedContainerHome, ivVip, llFeed, rvRecord, tvMoreViewRecord,
                    tvTitle, tvTitleTwo);
        }
        // Turns the numeric id of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
