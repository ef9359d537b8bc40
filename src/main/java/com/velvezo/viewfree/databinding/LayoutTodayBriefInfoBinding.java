/*
 * Binds the layout_today_brief_info content, which is inflated straight into a caller-supplied
 * parent. inflate attaches the layout to parent and binds parent, so rootView is that parent. bind
 * then finds four TextViews, feel temperature, humidity, pressure and wind scale, by id anywhere
 * under it. A missing one stops binding with a NullPointerException naming the first absent id.
 */
package com.velvezo.viewfree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.velvezo.viewfree.R;

public final class LayoutTodayBriefInfoBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind; no cast is applied, so
   * any View type works.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvFeelTemp;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvWindScale;

  public LayoutTodayBriefInfoBinding(@NonNull View rootView, @NonNull TextView tvFeelTemp,
      @NonNull TextView tvHumidity, @NonNull TextView tvPressure, @NonNull TextView tvWindScale) {
    this.rootView = rootView;
    this.tvFeelTemp = tvFeelTemp;
    this.tvHumidity = tvHumidity;
    this.tvPressure = tvPressure;
    this.tvWindScale = tvWindScale;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodayBriefInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; binding parent next makes the lookups search all of
    // parent's children, not just this layout's.
    inflater.inflate(R.layout.layout_today_brief_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTodayBriefInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go tv_feel_temp, tv_humidity, tv_pressure, tv_wind_scale. For example, if only
    // tv_pressure is absent, id ends as tv_pressure and that name is thrown.
    missingId: {
      id = R.id.tv_feel_temp;
      TextView tvFeelTemp = rootView.findViewById(id);
      if (tvFeelTemp == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = rootView.findViewById(id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_wind_scale;
      TextView tvWindScale = rootView.findViewById(id);
      if (tvWindScale == null) {
        break missingId;
      }

      return new LayoutTodayBriefInfoBinding(rootView, tvFeelTemp, tvHumidity, tvPressure,
          tvWindScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
