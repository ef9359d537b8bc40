/*
 * Binds the CAD activity layout, a ConstraintLayout root that must contain a WebView. The inflate
 * overloads build the view tree and pass it to bind. Bind looks up the WebView and either builds
 * the binding or throws a NullPointerException naming the missing id.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

public final class ActivityCadBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final WebView webView;

    /**
     * Stores the views without checks; bind confirms the WebView exists before calling this.
     */
    public ActivityCadBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootLayout = rootView;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityCadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching the root; a true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_cad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCadBinding bind(@NonNull View rootView) {
        // A missing required view leaves the block with its id for the error below.
        int id;
        missingId: {
            WebView webView = rootView.findViewById(R.id.webview);
            if (webView == null) {
                id = R.id.webview;
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException at this cast.
            return new ActivityCadBinding((ConstraintLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
