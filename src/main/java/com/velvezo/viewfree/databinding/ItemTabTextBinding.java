/*
 * Wraps the item_tab_text layout, whose root is itself the only view, a TextView. inflate creates
 * it and bind casts the root, so both fields refer to that same TextView.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class ItemTabTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  @NonNull
  public final TextView rootTextSelf;

  public ItemTabTextBinding(@NonNull TextView rootText, @NonNull TextView rootTextSelf) {
    this.rootText = rootText;
    this.rootTextSelf = rootTextSelf;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTextBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only case rejected here; a root that
    // is not a TextView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView rootTextSelf = (TextView) rootView;

    return new ItemTabTextBinding((TextView) rootView, rootTextSelf);
  }
}
