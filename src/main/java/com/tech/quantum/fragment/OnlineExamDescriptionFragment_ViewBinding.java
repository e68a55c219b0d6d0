/*
 * Connects OnlineExamDescriptionFragment's annotated view fields to the views of an inflated
 * layout, and later detaches them. The constructor looks up each id in the source view and assigns
 * the result to the matching field. It fails if a view is absent or is of another type. unbind
 * sets the same fields to null and drops the target reference, so the fragment no longer holds the
 * views.
 */
package com.tech.quantum.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

public class OnlineExamDescriptionFragment_ViewBinding implements Unbinder {
  private OnlineExamDescriptionFragment target;

  @UiThread
  public OnlineExamDescriptionFragment_ViewBinding(OnlineExamDescriptionFragment target,
      View source) {
    this.target = target;

    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txtNext, "field 'txtNext'", TextView.class);
    target.txtInstruction = Utils.findRequiredViewAsType(source, R.id.txtInstruction, "field 'txtInstruction'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.txtExamName = Utils.findRequiredViewAsType(source, R.id.txtExamName, "field 'txtExamName'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineExamDescriptionFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNext = null;
    target.txtInstruction = null;
    target.txtDescription = null;
    target.txtExamName = null;
    target.imgClose = null;
  }
}
