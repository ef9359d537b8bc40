/*
 * Binds a help-question row with a single question text view. The row's root ConstraintLayout is
 * also exposed as container, and bind throws if the text view's id is absent.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ItemHelpQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, because bind assigns the root to both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvQuestionName;

    public ItemHelpQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull TextView tvQuestionName) {
        this.rootView = rootView;
        this.container = container;
        this.tvQuestionName = tvQuestionName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_help_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpQuestionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup or null check for container: the root is reused. A root of another type
            // fails here with ClassCastException before any id is tried.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // The field name and the id name differ; only this id decides which view is bound.
            id = R.id.contact_tv_question;
            TextView tvQuestionName = rootView.findViewById(id);
            if (tvQuestionName == null) {
                break missingId;
            }

            return new ItemHelpQuestionBinding((ConstraintLayout) rootView, container, tvQuestionName);
        }
        // Only one lookup can break, so id here always holds contact_tv_question.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
