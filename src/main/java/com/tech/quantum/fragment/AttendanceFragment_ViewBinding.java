/*
 * Sets AttendanceFragment's annotated view fields from its inflated layout and clears them later;
 * ButterKnife.bind in the fragment creates this class by its name, and unbind reverses the lookup.
 */
package com.tech.quantum.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private AttendanceFragment target;

  /**
   * Each lookup finds a view by id and casts it, throwing IllegalStateException if the id is
   * missing from the layout or the view has another type; the quoted field name goes into that
   * message.
   */
  public AttendanceFragment_ViewBinding(AttendanceFragment target, View source) {
    this.target = target;

    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.layoutMonth = Utils.findRequiredViewAsType(source, R.id.layoutMonth, "field 'layoutMonth'", LinearLayout.class);
    target.spinner_month = Utils.findRequiredViewAsType(source, R.id.spinner_month, "field 'spinner_month'", Spinner.class);
    target.tvTotalPresent = Utils.findRequiredViewAsType(source, R.id.tvTotalPresent, "field 'tvTotalPresent'", TextView.class);
    target.tvTotalAbsent = Utils.findRequiredViewAsType(source, R.id.tvTotalAbsent, "field 'tvTotalAbsent'", TextView.class);
    target.tvTotalLate = Utils.findRequiredViewAsType(source, R.id.tvTotalLate, "field 'tvTotalLate'", TextView.class);
    target.tvTotalHoliday = Utils.findRequiredViewAsType(source, R.id.tvTotalHoliday, "field 'tvTotalHoliday'", TextView.class);
    target.tvHalfday = Utils.findRequiredViewAsType(source, R.id.tvHalfday, "field 'tvHalfday'", TextView.class);
    target.spinner_year = Utils.findRequiredViewAsType(source, R.id.spinner_year, "field 'spinner_year'", Spinner.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btnCheck, "field 'btnCheck'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AttendanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewCommon = null;
    target.tvNodata = null;
    target.layoutMonth = null;
    target.spinner_month = null;
    target.tvTotalPresent = null;
    target.tvTotalAbsent = null;
    target.tvTotalLate = null;
    target.tvTotalHoliday = null;
    target.tvHalfday = null;
    target.spinner_year = null;
    target.btnCheck = null;
    target.progressBar = null;
    target.scrollView = null;
  }
}
