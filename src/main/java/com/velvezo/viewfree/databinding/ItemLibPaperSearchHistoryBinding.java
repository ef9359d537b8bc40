/*
 * Binds a layout whose root is a single QMUIRoundButton and does no id lookups. The same button is
 * exposed both as the root and as searchDel.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.velvezo.viewfree.R;

public final class ItemLibPaperSearchHistoryBinding implements ViewBinding {
    @NonNull
    public final QMUIRoundButton rootView;

    /**
     * The same object as rootView, because bind passes the root for both arguments.
     */
    @NonNull
    public final QMUIRoundButton searchDel;

    public ItemLibPaperSearchHistoryBinding(@NonNull QMUIRoundButton rootView, @NonNull QMUIRoundButton searchDel) {
        this.rootView = rootView;
        this.searchDel = searchDel;
    }

    @Override
    @NonNull
    public QMUIRoundButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLibPaperSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLibPaperSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_lib_paper_search_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLibPaperSearchHistoryBinding bind(@NonNull View rootView) {
        // Casting a null succeeds, so without this check a null root would give a binding whose
        // fields are both null. The check throws first instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a QMUIRoundButton.
        QMUIRoundButton searchDel = (QMUIRoundButton) rootView;

        return new ItemLibPaperSearchHistoryBinding((QMUIRoundButton) rootView, searchDel);
    }
}
