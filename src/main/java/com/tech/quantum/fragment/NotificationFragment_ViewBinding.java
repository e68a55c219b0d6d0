/*
 * Looks up four views of the notice screen in a source view and stores them in the fragment's
 * fields; unbind sets those fields back to null. The binding keeps the fragment only from
 * construction until unbind, so unbind can run once and a second call throws.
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
 * Binds the notice list, its container, the progress bar and the empty-state text; a missing id or
 * wrong view type throws at bind time.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  @UiThread
  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    // Kept so unbind can clear the same fields; nulling it there marks the binding as spent.
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the given class. The quoted
    // field name goes into the exception message.
    target.recyclerviewCommon = Utils.findRequiredViewAsType(source, R.id.recyclerviewCommon, "field 'recyclerviewCommon'", RecyclerView.class);
    target.linearRecycler = Utils.findRequiredViewAsType(source, R.id.linearRecycler, "field 'linearRecycler'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the fragment that reads these fields gets null.
    target.recyclerviewCommon = null;
    target.linearRecycler = null;
    target.progressBar = null;
    target.tvNodata = null;
  }
}
