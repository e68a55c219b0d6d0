/*
 * Assigns OnlineTimeTableFragment's recycler and no-data label from an inflated layout by id,
 * failing if either view is missing or has another type. unbind sets both fields back to null.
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

public class OnlineTimeTableFragment_ViewBinding implements Unbinder {
  private OnlineTimeTableFragment target;

  @UiThread
  public OnlineTimeTableFragment_ViewBinding(OnlineTimeTableFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTimeTableFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvNoData = null;
  }
}
