/*
 * Binds a card layout with an image, a name text, a label button, collect, download and share
 * icons, and a loading indicator. The button, the image and the loading view are QMUI widgets.
 * inflate inflates the card and calls bind, which resolves seven children in a fixed order. bind
 * returns a binding only when all seven are found and otherwise throws, naming the first absent
 * id.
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

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.velvezo.viewfree.R;

public final class ItemLibPaperBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view with id btn_label must be a QMUIRoundButton, or the assignment in bind throws
     * ClassCastException. The same holds for iv_image as a QMUIRadiusImageView and loading_view as
     * a QMUILoadingView.
     */
    @NonNull
    public final QMUIRoundButton btnLabel;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final QMUIRadiusImageView ivImage;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final QMUILoadingView loadingView;

    @NonNull
    public final TextView tvName;

    public ItemLibPaperBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRoundButton btnLabel,
            @NonNull ImageView ivCollect, @NonNull ImageView ivDownload, @NonNull QMUIRadiusImageView ivImage,
            @NonNull ImageView ivShare, @NonNull QMUILoadingView loadingView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnLabel = btnLabel;
        this.ivCollect = ivCollect;
        this.ivDownload = ivDownload;
        this.ivImage = ivImage;
        this.ivShare = ivShare;
        this.loadingView = loadingView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLibPaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLibPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; the addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_lib_paper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLibPaperBinding bind(@NonNull View rootView) {
        int id;
        // The first null wins. If a layout lacks both iv_download and loading_view, then btn_label
        // and iv_collect are found and iv_download returns null. The message names iv_download,
        // and loading_view is never checked.
        missingId: {
            id = R.id.btn_label;
            QMUIRoundButton btnLabel = rootView.findViewById(id);
            if (btnLabel == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_download;
            ImageView ivDownload = rootView.findViewById(id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.iv_image;
            QMUIRadiusImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.loading_view;
            QMUILoadingView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // Argument order must follow the constructor. ivCollect, ivDownload and ivShare are
            // all ImageView, so swapping two of them compiles but binds the wrong icons.
            return new ItemLibPaperBinding((ConstraintLayout) rootView, btnLabel, ivCollect, ivDownload, ivImage,
                    ivShare, loadingView, tvName);
        }
        // Names the resource for the id held at the moment of the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
