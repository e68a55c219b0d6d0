/*
 * Binds the twelve views that CalendarActivity marks with @BindView and clears them again on
 * unbind, which is the binding ButterKnife.bind(this) in onCreate relies on.
 */
package com.tech.quantum.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CalendarActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's inflated layout can be
   * found.
   */
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the layout or the view has another type, so a
   * layout change fails at bind time rather than later.
   */
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layoutMonth, "field 'layoutMonth'", LinearLayout.class);
    target.spinner_month = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinner_month'", Spinner.class);
    target.tvTotalPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLate = Utils.findRequiredViewAsType(source, R.id.tvTotalLate, "field 'tvTotalLate'", TextView.class);
    target.tvTotalHoliday = Utils.findRequiredViewAsType(source, R.id.tvTotalHoliday, "field 'tvTotalHoliday'", TextView.class);
    target.tvHalfday = Utils.findRequiredViewAsType(source, R.id.tvHalfday, "field 'tvHalfday'", TextView.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call hits the null check and
    // throws instead of running twice.
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view is set to null, so the activity stops referring to its views.
    target.recyclerviewCommon = null;
    target.tvNodata = null;
    target.tvMonthName = null;
    target.layoutMonth = null;
    target.spinner_month = null;
    target.tvTotalPresent = null;
    target.tvTotalAbsent = null;
    target.tvTotalLate = null;
    target.tvTotalHoliday = null;
    target.tvHalfday = null;
    target.spinner_year = null;
    target.btnCheck = null;
  }
}
