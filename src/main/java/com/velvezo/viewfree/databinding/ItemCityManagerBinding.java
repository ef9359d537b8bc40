/*
 * Binds a list row that holds a city-name text and a delete image. inflate builds the row, and
 * bind wraps an existing view and throws if either child id is absent.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ItemCityManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Declared as ImageView, so the view with id tvDelete must be an ImageView, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView tvDelete;

    @NonNull
    public final TextView tvItemCity;

    public ItemCityManagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvDelete,
            @NonNull TextView tvItemCity) {
        this.rootView = rootView;
        this.tvDelete = tvDelete;
        this.tvItemCity = tvItemCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; the addView below attaches the row and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_city_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityManagerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run tvDelete first, then tvItemCity. If a row has neither, the break happens on
        // tvDelete, so that is the id reported.
        missingId: {
            id = R.id.tvDelete;
            ImageView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvItemCity;
            TextView tvItemCity = rootView.findViewById(id);
            if (tvItemCity == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated top view is not a LinearLayout.
            return new ItemCityManagerBinding((LinearLayout) rootView, tvDelete, tvItemCity);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
