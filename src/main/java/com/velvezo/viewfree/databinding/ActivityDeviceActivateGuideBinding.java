/*
 * Binds the device activation guide layout, a ConstraintLayout root that contains a Lottie
 * animation view. The inflate overloads build the view tree and pass it to bind. Bind requires the
 * animation view and throws a NullPointerException naming its id if it is absent. contentLayout is
 * not looked up separately: it is the root itself, so rootLayout and contentLayout refer to the
 * same object.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.velvezo.viewfree.R;

public final class ActivityDeviceActivateGuideBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView lottieGuideView;

    /**
     * Same object as rootLayout, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public ActivityDeviceActivateGuideBinding(@NonNull ConstraintLayout rootView,
        @NonNull LottieAnimationView lottieGuideView,
        @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootView;
        this.lottieGuideView = lottieGuideView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityDeviceActivateGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceActivateGuideBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses the parent only for layout params; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_device_activate_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceActivateGuideBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error below.
        int id;
        missingId: {
            LottieAnimationView lottieGuideView = rootView.findViewById(R.id.device_lottie_guide);
            if (lottieGuideView == null) {
                id = R.id.device_lottie_guide;
                break missingId;
            }

            // The root doubles as the content layout; a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout guideLayout = (ConstraintLayout) rootView;

            return new ActivityDeviceActivateGuideBinding((ConstraintLayout) rootView, lottieGuideView,
                guideLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
