/*
 * Connects PaymentReceiptActivity's @BindView fields to the views of its layout and releases them
 * again. The one-argument constructor passes the window's decor view to the two-argument one,
 * which looks up each id and casts it to TextView. unbind clears the activity reference and every
 * bound field, and a binding can be unbound once.
 */
package com.tech.quantum.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

public class PaymentReceiptActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private PaymentReceiptActivity target;

  public PaymentReceiptActivity_ViewBinding(PaymentReceiptActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout are reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentReceiptActivity_ViewBinding(PaymentReceiptActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or is not a TextView,
    // using the quoted field description in its message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvRecieptNo = Utils.findRequiredViewAsType(source, R.id.tvRecieptNo, "field 'tvRecieptNo'", TextView.class);
    target.tvAmountRecieveFrom = Utils.findRequiredViewAsType(source, R.id.tvAmountRecieveFrom, "field 'tvAmountRecieveFrom'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvAmountRecievedBy = Utils.findRequiredViewAsType(source, R.id.tvAmountRecievedBy, "field 'tvAmountRecievedBy'", TextView.class);
    target.tvTotalAmountDue = Utils.findRequiredViewAsType(source, R.id.tvTotalAmountDue, "field 'tvTotalAmountDue'", TextView.class);
    target.tvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tvAmountPaid, "field 'tvAmountPaid'", TextView.class);
    target.tvBalanceDue = Utils.findRequiredViewAsType(source, R.id.tvBalanceDue, "field 'tvBalanceDue'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tvMode, "field 'tvMode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.txtDownloadInvoice = Utils.findRequiredViewAsType(source, R.id.txtDownloadInvoice, "field 'txtDownloadInvoice'", TextView.class);
    target.tvChecqueNumber = Utils.findRequiredViewAsType(source, R.id.tvChecqueNumber, "field 'tvChecqueNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentReceiptActivity target = this.target;
    // A second unbind finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity.
    this.target = null;

    // Nulling each field lets the views be released with the activity's layout.
    target.tvDate = null;
    target.tvRecieptNo = null;
    target.tvAmountRecieveFrom = null;
    target.tvRemark = null;
    target.tvAmount = null;
    target.tvAmountRecievedBy = null;
    target.tvTotalAmountDue = null;
    target.tvAmountPaid = null;
    target.tvBalanceDue = null;
    target.tvMode = null;
    target.tvPhone = null;
    target.txtDownloadInvoice = null;
    target.tvChecqueNumber = null;
  }
}
