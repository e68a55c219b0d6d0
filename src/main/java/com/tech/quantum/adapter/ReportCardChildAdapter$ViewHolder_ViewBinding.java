/*
 * Wires the twelve TextView fields of a ReportCardChildAdapter.ViewHolder to views in a report
 * card row, and releases those references through the Unbinder contract. The constructor finds
 * each view by resource id under the source view and stores it in the holder. unbind then nulls
 * every field and the stored target, so a second unbind call throws.
 */
package com.tech.quantum.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

public class ReportCardChildAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private ReportCardChildAdapter.ViewHolder target;

    public ReportCardChildAdapter$ViewHolder_ViewBinding(ReportCardChildAdapter.ViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field in its message, if the id is absent
        // under source or the view is not a TextView. The constructor therefore either fills this
        // field or fails.
        target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", TextView.class);
        target.txtFMTheory = Utils.findRequiredViewAsType(source, R.id.txtFMTheory, "field 'txtFMTheory'", TextView.class);
        target.txtFMPractical = Utils.findRequiredViewAsType(source, R.id.txtFMPractical, "field 'txtFMPractical'", TextView.class);
        target.txtPMTheory = Utils.findRequiredViewAsType(source, R.id.txtPMTheory, "field 'txtPMTheory'", TextView.class);
        target.txtPMPractical = Utils.findRequiredViewAsType(source, R.id.txtPMPractical, "field 'txtPMPractical'", TextView.class);
        target.txtOMTheory = Utils.findRequiredViewAsType(source, R.id.txtOMTheory, "field 'txtOMTheory'", TextView.class);
        target.txtOMPractical = Utils.findRequiredViewAsType(source, R.id.txtOMPractical, "field 'txtOMPractical'", TextView.class);
        target.txtOMTotal = Utils.findRequiredViewAsType(source, R.id.txtOMTotal, "field 'txtOMTotal'", TextView.class);
        target.txtOGradeTheory = Utils.findRequiredViewAsType(source, R.id.txtOGradeTheory, "field 'txtOGradeTheory'", TextView.class);
        target.txtOGradePractical = Utils.findRequiredViewAsType(source, R.id.txtOGradePractical, "field 'txtOGradePractical'", TextView.class);
        target.txtFinalGrade = Utils.findRequiredViewAsType(source, R.id.txtFinalGrade, "field 'txtFinalGrade'", TextView.class);
        target.txtFinalGPA = Utils.findRequiredViewAsType(source, R.id.txtFinalGPA, "field 'txtFinalGPA'", TextView.class);
    }

    @Override
    public void unbind() {
        ReportCardChildAdapter.ViewHolder target = this.target;
        if (target != null) {
            // The target reference is dropped before the fields are cleared, so any later unbind
            // reaches the exception below instead of clearing the fields again.
            this.target = null;
            target.txtSubjectName = null;
            target.txtFMTheory = null;
            target.txtFMPractical = null;
            target.txtPMTheory = null;
            target.txtPMPractical = null;
            target.txtOMTheory = null;
            target.txtOMPractical = null;
            target.txtOMTotal = null;
            target.txtOGradeTheory = null;
            target.txtOGradePractical = null;
            target.txtFinalGrade = null;
            target.txtFinalGPA = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
