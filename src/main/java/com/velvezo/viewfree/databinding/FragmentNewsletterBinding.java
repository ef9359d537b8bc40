/*
 * Binds the fragment_newsletter layout to typed fields: a ViewPager, a SlidingTabLayout with its
 * RelativeLayout background, an image, and a LottieAnimationView inside a LinearLayout. inflate
 * builds the tree and hands it to bind. bind resolves each child by id in order and throws a
 * NullPointerException that names the first missing one. bind does not look up contentLayout but
 * takes the root itself, so when built by bind it and rootView are one object.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.flyco.tablayout.SlidingTabLayout;
import com.velvezo.viewfree.R;

public final class FragmentNewsletterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivOne;

    /**
     * Set from the root by bind, not from a separate view, so changes made through this field or
     * rootView affect the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout llLottieOne;

    @NonNull
    public final LottieAnimationView lottieFingerGuideOne;

    @NonNull
    public final ViewPager myViewPager;

    @NonNull
    public final RelativeLayout tabBgLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Accepts any arguments, including a contentLayout that is not the root; only bind ties the
     * two together.
     */
    public FragmentNewsletterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOne,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout llLottieOne,
            @NonNull LottieAnimationView lottieFingerGuideOne, @NonNull ViewPager myViewPager,
            @NonNull RelativeLayout tabBgLayout, @NonNull SlidingTabLayout tabLayout) {
        this.rootView = rootView;
        this.ivOne = ivOne;
        this.contentLayout = contentLayout;
        this.llLottieOne = llLottieOne;
        this.lottieFingerGuideOne = lottieFingerGuideOne;
        this.myViewPager = myViewPager;
        this.tabBgLayout = tabBgLayout;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsletterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; addView then
        // attaches it, which throws if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_newsletter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsletterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.iv_one;
            ImageView ivOne = rootView.findViewById(id);
            if (ivOne == null) {
                break missingId;
            }

            // The cast sits between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException after iv_one is found but before ll_lottie_one is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.ll_lottie_one;
            LinearLayout llLottieOne = rootView.findViewById(id);
            if (llLottieOne == null) {
                break missingId;
            }

            id = R.id.lottie_finger_guide_one;
            LottieAnimationView lottieFingerGuideOne = rootView.findViewById(id);
            if (lottieFingerGuideOne == null) {
                break missingId;
            }

            id = R.id.myViewPager;
            ViewPager myViewPager = rootView.findViewById(id);
            if (myViewPager == null) {
                break missingId;
            }

            id = R.id.tab_bg_layout;
            RelativeLayout tabBgLayout = rootView.findViewById(id);
            if (tabBgLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SlidingTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // Passes the root twice, once cast for rootView and once as the already cast
            // contentLayout.
            return new FragmentNewsletterBinding((ConstraintLayout) rootView, ivOne, contentLayout,
                    llLottieOne, lottieFingerGuideOne, myViewPager, tabBgLayout, tabLayout);
        }
        // id holds the last id assigned, which is the one whose lookup failed, for example
        // tab_layout when only the final lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
