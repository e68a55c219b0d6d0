/*
 * Two constructors and unbind share the target field. The constructors look up 26 views under a
 * root view: four ImageViews for the student, father, mother and guardian photos, and 22
 * TextViews. Each view is written straight into a field of ProfileActivity. unbind nulls the same
 * 26 fields and drops the target, so the binding is used once: bind after the content view is set,
 * then unbind once.
 */
package com.tech.quantum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

/**
 * Binds the student, parent and guardian views of the profile screen; a missing id or wrong view
 * type throws at bind time.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the binding constructor and cleared by unbind. A null value is how unbind tells that it
   * has already run.
   */
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // The search root is the window's decor view. The activity must have called setContentView
    // before this, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    // Stored before any lookup, so unbind can reach the activity later. The assignments below
    // write into the activity's own fields, not into this object.
    this.target = target;

    // The quoted field name is only used in the exception message when a lookup fails. These first
    // eleven lookups fill the student block, from the photo through gender.
    target.ivStudentImage = Utils.findRequiredViewAsType(source, R.id.ivStudentImage, "field 'ivStudentImage'", ImageView.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txtStudentName, "field 'txtStudentName'", TextView.class);
    target.tvRollNo = Utils.findRequiredViewAsType(source, R.id.tvRollNo, "field 'tvRollNo'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tvCurrentAddress, "field 'tvCurrentAddress'", TextView.class);
    target.tvPermanentAddress = Utils.findRequiredViewAsType(source, R.id.tvPermanentAddress, "field 'tvPermanentAddress'", TextView.class);
    target.tvAdmissionNo = Utils.findRequiredViewAsType(source, R.id.tvAdmissionNo, "field 'tvAdmissionNo'", TextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    // The father's photo, name, occupation and mobile come next, then the mother's same four
    // views.
    target.ivFatherPic = Utils.findRequiredViewAsType(source, R.id.ivFatherPic, "field 'ivFatherPic'", ImageView.class);
    target.txtFatherName = Utils.findRequiredViewAsType(source, R.id.txtFatherName, "field 'txtFatherName'", TextView.class);
    target.txtFatherOccupation = Utils.findRequiredViewAsType(source, R.id.txtFatherOccupation, "field 'txtFatherOccupation'", TextView.class);
    target.txtFatherMob = Utils.findRequiredViewAsType(source, R.id.txtFatherMob, "field 'txtFatherMob'", TextView.class);
    target.ivMotherImage = Utils.findRequiredViewAsType(source, R.id.ivMotherImage, "field 'ivMotherImage'", ImageView.class);
    target.tvMotherName = Utils.findRequiredViewAsType(source, R.id.tvMotherName, "field 'tvMotherName'", TextView.class);
    target.txtMotherOccupation = Utils.findRequiredViewAsType(source, R.id.txtMotherOccupation, "field 'txtMotherOccupation'", TextView.class);
    target.txtMotherMob = Utils.findRequiredViewAsType(source, R.id.txtMotherMob, "field 'txtMotherMob'", TextView.class);
    // These are the guardian views. The guardian image is looked up last, after the text fields,
    // but each lookup is independent, so order does not matter here.
    target.tvGuardianName = Utils.findRequiredViewAsType(source, R.id.tvGuardianName, "field 'tvGuardianName'", TextView.class);
    target.guardianEmail = Utils.findRequiredViewAsType(source, R.id.guardianEmail, "field 'guardianEmail'", TextView.class);
    target.guardianMob = Utils.findRequiredViewAsType(source, R.id.guardianMob, "field 'guardianMob'", TextView.class);
    target.guardianAddress = Utils.findRequiredViewAsType(source, R.id.guardianAddress, "field 'guardianAddress'", TextView.class);
    target.guardianRelation = Utils.findRequiredViewAsType(source, R.id.guardianRelation, "field 'guardianRelation'", TextView.class);
    target.guardianOccupation = Utils.findRequiredViewAsType(source, R.id.guardianOccupation, "field 'guardianOccupation'", TextView.class);
    target.ivGuardianImage = Utils.findRequiredViewAsType(source, R.id.ivGuardianImage, "field 'ivGuardianImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable so that this.target can be cleared before the activity's fields
    // are reset.
    ProfileActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any second unbind hits the check above even if this
    // one stops partway.
    this.target = null;

    // Every field bound above is nulled here, one for one. After unbind, any activity code that
    // reads these fields gets null.
    target.ivStudentImage = null;
    target.txtStudentName = null;
    target.tvRollNo = null;
    target.tvClass = null;
    target.tvSection = null;
    target.tvEmail = null;
    target.tvDOB = null;
    target.tvCurrentAddress = null;
    target.tvPermanentAddress = null;
    target.tvAdmissionNo = null;
    target.txtGender = null;
    target.ivFatherPic = null;
    target.txtFatherName = null;
    target.txtFatherOccupation = null;
    target.txtFatherMob = null;
    target.ivMotherImage = null;
    target.tvMotherName = null;
    target.txtMotherOccupation = null;
    target.txtMotherMob = null;
    target.tvGuardianName = null;
    target.guardianEmail = null;
    target.guardianMob = null;
    target.guardianAddress = null;
    target.guardianRelation = null;
    target.guardianOccupation = null;
    target.ivGuardianImage = null;
  }
}
