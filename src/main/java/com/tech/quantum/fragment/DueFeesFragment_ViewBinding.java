/*
 * Connects DueFeesFragment's view fields to the views of its inflated layout, and later releases
 * them. The constructor looks up each id in the source view and casts it, so a missing view or a
 * wrong type fails at binding time. unbind clears every field and the stored target, and a second
 * call throws IllegalStateException.
 */
package com.tech.quantum.fragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.khalti.widget.KhaltiButton;
import com.tech.quantum.R;

public class DueFeesFragment_ViewBinding implements Unbinder {
    private DueFeesFragment target;

    /**
     * The description strings name the field in the error thrown when a lookup fails.
     */
    public DueFeesFragment_ViewBinding(DueFeesFragment target, View source) {
        this.target = target;

        target.recyclerviewDuefees = Utils.findRequiredViewAsType(source, R.id.recyclerviewDuefees, "field 'recyclerviewDuefees'", RecyclerView.class);
        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
        target.spinnerMonth = Utils.findRequiredViewAsType(source, R.id.spinnerMonth, "field 'spinnerMonth'", Spinner.class);
        target.tvfeesAmount = Utils.findRequiredViewAsType(source, R.id.tvfeesAmount, "field 'tvfeesAmount'", TextView.class);
        target.tvDueAmount = Utils.findRequiredViewAsType(source, R.id.tvDueAmount, "field 'tvDueAmount'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", KhaltiButton.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        DueFeesFragment target = this.target;
        // The target is copied to a local first, so its fields can still be cleared after the
        // stored reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewDuefees = null;
        target.tvNodata = null;
        target.spinnerMonth = null;
        target.tvfeesAmount = null;
        target.tvDueAmount = null;
        target.tvPay = null;
        target.tvTotalAmount = null;
    }
}
