/*
 * Binds the personal-center layout to seventeen typed fields: six image-button switchers, three
 * images, four linear layouts, a RecyclerView and three text views. Callers obtain an instance
 * either through inflate, which builds the tree from the layout, or through bind, which works on
 * an existing tree. bind looks each view up in a fixed sequence, then either constructs the
 * binding with all of them or throws on the first one that is absent, so no field of a returned
 * instance is null. The fields are final and are never reassigned after construction.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cad.view.free.R;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibSwitcherEight;

  @NonNull
  public final ImageButton ibSwitcherFive;

  @NonNull
  public final ImageButton ibSwitcherFour;

  @NonNull
  public final ImageButton ibSwitcherSeven;

  @NonNull
  public final ImageButton ibSwitcherSix;

  @NonNull
  public final ImageButton ibSwitcherThree;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivSettingImgOne;

  @NonNull
  public final ImageView ivSettingImgTwo;

  @NonNull
  public final LinearLayout llActionThree;

  @NonNull
  public final LinearLayout llItemOne;

  @NonNull
  public final LinearLayout llItemTwo;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppChannel;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Assigns each argument to its field without checking it; only bind ensures the views are
   * present, so code that calls this constructor directly takes on that duty.
   */
  public ActivityPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibSwitcherEight, @NonNull ImageButton ibSwitcherFive,
      @NonNull ImageButton ibSwitcherFour, @NonNull ImageButton ibSwitcherSeven,
      @NonNull ImageButton ibSwitcherSix, @NonNull ImageButton ibSwitcherThree,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivSettingImgOne,
      @NonNull ImageView ivSettingImgTwo, @NonNull LinearLayout llActionThree,
      @NonNull LinearLayout llItemOne, @NonNull LinearLayout llItemTwo, @NonNull LinearLayout llOne,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAppChannel,
      @NonNull TextView tvAppName, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ibSwitcherEight = ibSwitcherEight;
    this.ibSwitcherFive = ibSwitcherFive;
    this.ibSwitcherFour = ibSwitcherFour;
    this.ibSwitcherSeven = ibSwitcherSeven;
    this.ibSwitcherSix = ibSwitcherSix;
    this.ibSwitcherThree = ibSwitcherThree;
    this.ivAppIcon = ivAppIcon;
    this.ivSettingImgOne = ivSettingImgOne;
    this.ivSettingImgTwo = ivSettingImgTwo;
    this.llActionThree = llActionThree;
    this.llItemOne = llItemOne;
    this.llItemTwo = llItemTwo;
    this.llOne = llOne;
    this.recyclerView = recyclerView;
    this.tvAppChannel = tvAppChannel;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
  }

  /**
   * Returns the ConstraintLayout root, the view to place on screen or into a parent; its concrete
   * type is visible without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, which leaves the root detached for the caller to
   * add.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment; when attachToParent is true, the root is added
    // to parent afterward, so passing a null parent with true fails at addView.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, which the code after the block reads if a lookup
    // breaks out.
    int id;
    // Each of the seventeen checks breaks to the code after this block when its view is null. For
    // example, with ll_item_two absent, the first eleven lookups succeed, the twelfth breaks with
    // id set to ll_item_two's id, and the exception message names that resource.
    missingId: {
      id = R.id.ib_switcher_eight;
      ImageButton ibSwitcherEight = rootView.findViewById(id);
      if (ibSwitcherEight == null) {
        break missingId;
      }

      id = R.id.ib_switcher_five;
      ImageButton ibSwitcherFive = rootView.findViewById(id);
      if (ibSwitcherFive == null) {
        break missingId;
      }

      id = R.id.ib_switcher_four;
      ImageButton ibSwitcherFour = rootView.findViewById(id);
      if (ibSwitcherFour == null) {
        break missingId;
      }

      id = R.id.ib_switcher_seven;
      ImageButton ibSwitcherSeven = rootView.findViewById(id);
      if (ibSwitcherSeven == null) {
        break missingId;
      }

      id = R.id.ib_switcher_six;
      ImageButton ibSwitcherSix = rootView.findViewById(id);
      if (ibSwitcherSix == null) {
        break missingId;
      }

      id = R.id.ib_switcher_three;
      ImageButton ibSwitcherThree = rootView.findViewById(id);
      if (ibSwitcherThree == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      // This id and several others come from com.velvezo.viewfree.R, and the rest from the
      // imported R; each must resolve to a view in the tree being bound.
      id = com.velvezo.viewfree.R.id.iv_setting_img_one;
      ImageView ivSettingImgOne = rootView.findViewById(id);
      if (ivSettingImgOne == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.iv_setting_img_two;
      ImageView ivSettingImgTwo = rootView.findViewById(id);
      if (ivSettingImgTwo == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_action_three;
      LinearLayout llActionThree = rootView.findViewById(id);
      if (llActionThree == null) {
        break missingId;
      }

      id = R.id.ll_item_one;
      LinearLayout llItemOne = rootView.findViewById(id);
      if (llItemOne == null) {
        break missingId;
      }

      id = R.id.ll_item_two;
      LinearLayout llItemTwo = rootView.findViewById(id);
      if (llItemTwo == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.ll_one;
      LinearLayout llOne = rootView.findViewById(id);
      if (llOne == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so a view with this id nested
      // deeper in the layout also matches.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_channel;
      TextView tvAppChannel = rootView.findViewById(id);
      if (tvAppChannel == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, ibSwitcherEight,
          ibSwitcherFive, ibSwitcherFour, ibSwitcherSeven, ibSwitcherSix, ibSwitcherThree, ivAppIcon,
          ivSettingImgOne, ivSettingImgTwo, llActionThree, llItemOne, llItemTwo, llOne, recyclerView,
          tvAppChannel, tvAppName, tvVersionName);
    }
    // The exception names the missing resource through getResourceName rather than the raw integer
    // id, which makes the failing view identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
