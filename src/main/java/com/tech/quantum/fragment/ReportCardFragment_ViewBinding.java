/*
 * Looks up five views of the report card screen in a source view and assigns them to the
 * fragment's fields; unbind nulls them. The fragment reference is held only between construction
 * and unbind, so unbind works once and a second call throws.
 */
package com.tech.quantum.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

/**
 * Binds the exam list, its container, the progress bar, the empty-state text and the bottom sheet;
 * a missing id or wrong view type throws at bind time.
 */
public class ReportCardFragment_ViewBinding implements Unbinder {
  private ReportCardFragment target;

  @UiThread
  public ReportCardFragment_ViewBinding(ReportCardFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
    target.linearRecycler = Utils.findRequiredViewAsType(source, R.id.linearRecycler, "field 'linearRecycler'", LinearLayout.class);
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    // bottom_sheet is bound as a plain View with no class check, so any view type under that id
    // fits.
    target.bottomSheet = Utils.findRequiredView(source, R.id.bottom_sheet, "field 'bottomSheet'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCardFragment target = this.target;
    // The first unbind cleared target, which is why a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the fragment must not read them after unbinding.
    target.progressBar = null;
    target.tvNodata = null;
    target.linearRecycler = null;
    target.recyclerviewCommon = null;
    target.bottomSheet = null;
  }
}
