/*
 * Wires PaidFeesFragment's fee list and no-data label to views found by id in the inflated layout,
 * throwing if either is absent or of another type. unbind sets both fields to null again.
 */
package com.tech.quantum.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

public class PaidFeesFragment_ViewBinding implements Unbinder {
  private PaidFeesFragment target;

  @UiThread
  public PaidFeesFragment_ViewBinding(PaidFeesFragment target, View source) {
    this.target = target;

    target.recyclerviewFees = Utils.findRequiredViewAsType(source, R.id.recyclerviewFees, "field 'recyclerviewFees'", RecyclerView.class);
    target.tvNodatafees = Utils.findRequiredViewAsType(source, R.id.tvNodatafees, "field 'tvNodatafees'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidFeesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail on the check above.
    this.target = null;

    target.recyclerviewFees = null;
    target.tvNodatafees = null;
  }
}
