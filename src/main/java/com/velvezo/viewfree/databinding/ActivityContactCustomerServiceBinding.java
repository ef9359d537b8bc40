/*
 * Binds the contact customer service layout, a ConstraintLayout root holding ten child views: a
 * submit button, two text inputs, six text views and a RecyclerView. The inflate overloads build
 * the view tree and pass its root to bind. Bind looks up the ten child views in a fixed order and
 * stops at the first one that is missing. On success each view goes into a final field of a new
 * binding. On failure a NullPointerException names the resource id that was not found.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ActivityContactCustomerServiceBinding implements ViewBinding {

    /**
     * Root view passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatButton submitButton;

    @NonNull
    public final EditText backfeedEditText;

    @NonNull
    public final EditText mobileOrQqEditText;

    @NonNull
    public final TextView copyEmailText;

    @NonNull
    public final TextView dialText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView mobileText;

    @NonNull
    public final TextView pullQqText;

    @NonNull
    public final TextView qqText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given with no checks; bind calls it only after every lookup has
     * succeeded.
     */
    public ActivityContactCustomerServiceBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatButton submitButton,
        @NonNull EditText backfeedEditText,
        @NonNull EditText mobileOrQqEditText,
        @NonNull TextView copyEmailText,
        @NonNull TextView dialText,
        @NonNull TextView emailText,
        @NonNull TextView mobileText,
        @NonNull TextView pullQqText,
        @NonNull TextView qqText,
        @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.submitButton = submitButton;
        this.backfeedEditText = backfeedEditText;
        this.mobileOrQqEditText = mobileOrQqEditText;
        this.copyEmailText = copyEmailText;
        this.dialText = dialText;
        this.emailText = emailText;
        this.mobileText = mobileText;
        this.pullQqText = pullQqText;
        this.qqText = qqText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent is given, so the root is neither attached nor given parent layout params.
     */
    @NonNull
    public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the new root detached while still using parent for its layout params; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error below.
        int id;
        // Lookups run in the order below, so only the first missing id is reported: if both
        // contact_et_backfeed and contact_tv_qq are absent, the message names contact_et_backfeed.
        missingId: {
            // findViewById searches rootView and all its descendants; the assignment casts the
            // result, so a view with this id but another class throws ClassCastException.
            AppCompatButton submitButton = rootView.findViewById(R.id.contact_btn_submit_info);
            if (submitButton == null) {
                id = R.id.contact_btn_submit_info;
                break missingId;
            }

            EditText backfeedEditText = rootView.findViewById(R.id.contact_et_backfeed);
            if (backfeedEditText == null) {
                id = R.id.contact_et_backfeed;
                break missingId;
            }

            EditText mobileOrQqEditText = rootView.findViewById(R.id.contact_et_mobile_or_qq);
            if (mobileOrQqEditText == null) {
                id = R.id.contact_et_mobile_or_qq;
                break missingId;
            }

            TextView copyEmailText = rootView.findViewById(R.id.contact_tv_copy_email);
            if (copyEmailText == null) {
                id = R.id.contact_tv_copy_email;
                break missingId;
            }

            TextView dialText = rootView.findViewById(R.id.contact_tv_dial);
            if (dialText == null) {
                id = R.id.contact_tv_dial;
                break missingId;
            }

            TextView emailText = rootView.findViewById(R.id.contact_tv_email);
            if (emailText == null) {
                id = R.id.contact_tv_email;
                break missingId;
            }

            TextView mobileText = rootView.findViewById(R.id.contact_tv_mobile);
            if (mobileText == null) {
                id = R.id.contact_tv_mobile;
                break missingId;
            }

            TextView pullQqText = rootView.findViewById(R.id.contact_tv_pull_qq);
            if (pullQqText == null) {
                id = R.id.contact_tv_pull_qq;
                break missingId;
            }

            TextView qqText = rootView.findViewById(R.id.contact_tv_qq);
            if (qqText == null) {
                id = R.id.contact_tv_qq;
                break missingId;
            }

            // Unlike the ids above, which come from com.velvezo.viewfree.R, this id is read from
            // com.cad.view.free.R.
            RecyclerView recyclerView = rootView.findViewById(com.cad.view.free.R.id.recycler_view);
            if (recyclerView == null) {
                id = com.cad.view.free.R.id.recycler_view;
                break missingId;
            }

            // rootView is cast to ConstraintLayout here, so a root of another type fails only
            // after all ten lookups pass.
            return new ActivityContactCustomerServiceBinding((ConstraintLayout) rootView, submitButton,
                backfeedEditText, mobileOrQqEditText, copyEmailText, dialText, emailText, mobileText, pullQqText,
                qqText, recyclerView);
        }
        // getResourceName gives the full package:type/entry name for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
