/*
 * Gives typed access to the import-tutorial layout: a round button, three step images with their
 * three step titles, and an included title bar wrapped in its own binding. inflate creates the
 * view tree and forwards it to bind. bind finds each view in order and either builds the binding
 * from all of them or throws, naming the first id it cannot find.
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

import com.cad.view.free.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class ActivityImportTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnJump;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  /**
   * Holds a nested binding for the included title bar rather than the bar's view, so the bar's
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBlackBinding titleBar;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvStep3Title;

  public ActivityImportTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton btnJump, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull ToolbarBlackBinding titleBar,
      @NonNull TextView tvStep1Title, @NonNull TextView tvStep2Title,
      @NonNull TextView tvStep3Title) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.titleBar = titleBar;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Title = tvStep3Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens afterward through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.activity_import_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportTutorialBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the throw after the labeled block reports the
    // exact view that was missing.
    int id;
    missingId: {
      id = R.id.btn_jump;
      QMUIRoundButton btnJump = rootView.findViewById(id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.iv_step_1;
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step_2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step_3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = com.velvezo.viewfree.R.id.title_bar;
      // Fetched as a plain View because it is only handed on to the nested bind; the null check
      // keeps that call from receiving null.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the title bar is found, before the three step
      // titles are looked up.
      ToolbarBlackBinding binding_titleBar = ToolbarBlackBinding.bind(titleBar);

      id = R.id.tv_step_1_title;
      TextView tvStep1Title = rootView.findViewById(id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tv_step_2_title;
      TextView tvStep2Title = rootView.findViewById(id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tv_step_3_title;
      TextView tvStep3Title = rootView.findViewById(id);
      if (tvStep3Title == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityImportTutorialBinding((ConstraintLayout) rootView, btnJump, ivStep1,
          ivStep2, ivStep3, binding_titleBar, tvStep1Title, tvStep2Title, tvStep3Title);
    }
    // Reached only through a break, when id still holds the failed lookup's id; the message uses
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
