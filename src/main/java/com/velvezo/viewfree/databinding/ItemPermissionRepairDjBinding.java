/*
 * Binds a FrameLayout item that holds two image views and three text views. The fields are named
 * only by position and type. bind resolves the ids a70, afz, aj_, fi and wb in that order and
 * throws, naming the first one absent.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ItemPermissionRepairDjBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Filled from R.id.a70. icon2 takes afz, and txt1, txt2 and txt3 take aj_, fi and wb. This
     * mapping exists only in bind.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    public ItemPermissionRepairDjBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon1,
            @NonNull ImageView icon2, @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPermissionRepairDjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionRepairDjBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; a true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_permission_repair_dj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPermissionRepairDjBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so the exception reports the exact id that
        // failed. If only fi is absent, a70, afz and aj_ are found, the break happens at fi, and
        // wb is never looked up.
        missingId: {
            id = R.id.a70;
            ImageView icon1 = rootView.findViewById(id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.afz;
            ImageView icon2 = rootView.findViewById(id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.aj_;
            TextView txt1 = rootView.findViewById(id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.fi;
            TextView txt2 = rootView.findViewById(id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.wb;
            TextView txt3 = rootView.findViewById(id);
            if (txt3 == null) {
                break missingId;
            }

            // The three TextView arguments share a type, so their order decides which id backs
            // txt1, txt2 and txt3; a swap would compile without error.
            return new ItemPermissionRepairDjBinding((FrameLayout) rootView, icon1, icon2, txt1, txt2, txt3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
