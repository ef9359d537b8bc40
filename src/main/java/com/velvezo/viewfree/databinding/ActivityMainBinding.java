/*
 * Wraps the main screen's layout in typed references to its bottom navigation bar, a coordinator
 * content area, a ViewPager2 pager and one text view. inflate creates the layout and passes it to
 * bind. bind checks the four views in order and returns a binding only when all of them exist;
 * otherwise it throws, naming the first missing id.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cad.view.free.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout llCoordinatorContent;

  @NonNull
  public final ViewPager2 mainPager;

  @NonNull
  public final TextView tvDjId;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull CoordinatorLayout llCoordinatorContent, @NonNull ViewPager2 mainPager,
      @NonNull TextView tvDjId) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.llCoordinatorContent = llCoordinatorContent;
    this.mainPager = mainPager;
    this.tvDjId = tvDjId;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use the root's concrete type without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the new root; when attachToParent is
    // true, parent must be non-null because the root is then added to it.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here and skips the constructor call; id still holds that lookup's
    // resource id, which feeds the message below.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // This id comes from com.velvezo.viewfree.R, while the other three lookups use the imported
      // R class.
      id = com.velvezo.viewfree.R.id.ll_coordinator_content;
      CoordinatorLayout llCoordinatorContent = rootView.findViewById(id);
      if (llCoordinatorContent == null) {
        break missingId;
      }

      id = R.id.main_pager;
      ViewPager2 mainPager = rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.tv_dj_id;
      TextView tvDjId = rootView.findViewById(id);
      if (tvDjId == null) {
        break missingId;
      }

      // Reached only after all four views are found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          llCoordinatorContent, mainPager, tvDjId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
