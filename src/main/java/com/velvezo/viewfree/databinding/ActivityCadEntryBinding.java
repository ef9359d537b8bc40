/*
 * Binds the CAD entry layout, whose only tracked view is its ConstraintLayout root; no child views
 * are looked up. The inflate overloads build the view tree and pass it to bind, which wraps the
 * root.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ActivityCadEntryBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityCadEntryBinding(@NonNull ConstraintLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCadEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCadEntryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With false the parent only supplies layout params; addView then attaches the root when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cad_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCadEntryBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a non-null root of another type fails
        // at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityCadEntryBinding((ConstraintLayout) rootView);
    }
}
