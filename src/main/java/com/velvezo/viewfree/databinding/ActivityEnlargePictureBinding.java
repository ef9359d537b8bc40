/*
 * Binds the enlarged-picture layout, a RelativeLayout root holding seven child views: a delete
 * text view, a PhotoView, two RelativeLayout containers, a RecyclerView, an appcompat Toolbar and
 * a close image. The inflate overloads build the view tree and pass it to bind. Bind looks up the
 * seven child views in order and throws a NullPointerException naming the first missing id.
 * Otherwise it builds the binding from all of them.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityEnlargePictureBinding implements ViewBinding {

    /**
     * RelativeLayout root returned by getRoot; bind casts rootView to this type.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView deleteImageText;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final RelativeLayout seeMoreLayout;

    @NonNull
    public final RecyclerView pictureRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView toolbarCloseImage;

    /**
     * Stores each view as given without checks; bind calls it only once every lookup has
     * succeeded.
     */
    public ActivityEnlargePictureBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView deleteImageText,
        @NonNull PhotoView photoView,
        @NonNull RelativeLayout buttonLayout,
        @NonNull RelativeLayout seeMoreLayout,
        @NonNull RecyclerView pictureRecyclerView,
        @NonNull Toolbar toolbar,
        @NonNull ImageView toolbarCloseImage) {
        this.rootLayout = rootView;
        this.deleteImageText = deleteImageText;
        this.photoView = photoView;
        this.buttonLayout = buttonLayout;
        this.seeMoreLayout = seeMoreLayout;
        this.pictureRecyclerView = pictureRecyclerView;
        this.toolbar = toolbar;
        this.toolbarCloseImage = toolbarCloseImage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent is given, so the root is neither attached nor given parent layout params.
     */
    @NonNull
    public static ActivityEnlargePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnlargePictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id comes from com.velvezo.viewfree.R, and the parent only supplies layout
        // params; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_enlarge_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnlargePictureBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error below.
        int id;
        // Order matters for the error: if delete_image_tv and toolbar_close_iv are both absent,
        // only delete_image_tv is reported.
        missingId: {
            TextView deleteImageText = rootView.findViewById(R.id.delete_image_tv);
            if (deleteImageText == null) {
                id = R.id.delete_image_tv;
                break missingId;
            }

            PhotoView photoView = rootView.findViewById(R.id.photo_view);
            if (photoView == null) {
                id = R.id.photo_view;
                break missingId;
            }

            // rl_button and toolbar take their ids from com.velvezo.viewfree.R, while the other
            // five lookups use com.cad.view.free.R.
            RelativeLayout buttonLayout = rootView.findViewById(com.velvezo.viewfree.R.id.rl_button);
            if (buttonLayout == null) {
                id = com.velvezo.viewfree.R.id.rl_button;
                break missingId;
            }

            RelativeLayout seeMoreLayout = rootView.findViewById(R.id.rl_see_more);
            if (seeMoreLayout == null) {
                id = R.id.rl_see_more;
                break missingId;
            }

            RecyclerView pictureRecyclerView = rootView.findViewById(R.id.rv_enlarge_picture);
            if (pictureRecyclerView == null) {
                id = R.id.rv_enlarge_picture;
                break missingId;
            }

            // The Toolbar type is checked on assignment, so a view with this id but another class
            // throws ClassCastException.
            Toolbar toolbar = rootView.findViewById(com.velvezo.viewfree.R.id.toolbar);
            if (toolbar == null) {
                id = com.velvezo.viewfree.R.id.toolbar;
                break missingId;
            }

            ImageView toolbarCloseImage = rootView.findViewById(R.id.toolbar_close_iv);
            if (toolbarCloseImage == null) {
                id = R.id.toolbar_close_iv;
                break missingId;
            }

            // The RelativeLayout cast on rootView happens only after all seven views are found.
            return new ActivityEnlargePictureBinding((RelativeLayout) rootView, deleteImageText, photoView,
                buttonLayout, seeMoreLayout, pictureRecyclerView, toolbar, toolbarCloseImage);
        }
        // getResourceName expands the id into its package:type/entry name for the message and
        // throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
