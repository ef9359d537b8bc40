/*
 * Wraps the date-selection dialog layout so callers get its LinearLayout root, the
 * GregorianLunarCalendarView, the IndicatorView and the get-data TextView as typed final fields
 * instead of looking them up each time. Either inflate overload builds the view tree and passes it
 * to bind, which resolves each child by id in a fixed order and constructs the binding. bind can
 * also be called on a tree inflated elsewhere, as long as that tree has the same ids and root
 * type.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.carbs.android.indicatorview.library.IndicatorView;

import com.cad.view.free.R;
import com.velvezo.viewfree.widget.gregorianlunarcalendar.GregorianLunarCalendarView;

public final class DialogDateSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GregorianLunarCalendarView calendarView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final TextView tvButtonGetData;

  public DialogDateSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull GregorianLunarCalendarView calendarView, @NonNull IndicatorView indicatorView,
      @NonNull TextView tvButtonGetData) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.indicatorView = indicatorView;
    this.tvButtonGetData = tvButtonGetData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent=true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(com.velvezo.viewfree.R.layout.dialog_date_selection, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // These IDs come from com.cad.view.free.R, while the layout comes from
      // com.velvezo.viewfree.R. Each must equal the id the inflated layout carries, or bind
      // throws.
      id = R.id.calendar_view;
      // findViewById searches rootView and all its descendants, so the root itself would also
      // match the id.
      GregorianLunarCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.tv_button_get_data;
      TextView tvButtonGetData = rootView.findViewById(id);
      if (tvButtonGetData == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type makes
      // bind throw ClassCastException after all three lookups succeed.
      return new DialogDateSelectionBinding((LinearLayout) rootView, calendarView, indicatorView,
          tvButtonGetData);
    }
    // Reached only through a break, with id still holding the lookup that failed: with
    // calendar_view present but indicator_view missing, the message names indicator_view and
    // tv_button_get_data is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
