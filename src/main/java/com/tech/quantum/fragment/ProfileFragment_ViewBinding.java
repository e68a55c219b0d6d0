/*
 * Binds the views of ProfileFragment to its annotated fields and later releases them. The
 * constructor looks up each id in the inflated view and assigns it to the matching field, and
 * unbind sets each of those fields back to null. ButterKnife.bind in the fragment creates this
 * object, and each @BindView field in the fragment has one line in the constructor and one in
 * unbind.
 */
package com.tech.quantum.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind clears it, which is how a second unbind is
   * detected.
   */
  private ProfileFragment target;

  /**
   * findRequiredViewAsType looks up the id under source and casts the view to the given class; in
   * ButterKnife a missing view or a view of another type throws, and the quoted text names the
   * field in that error. The fragment's view fields can be used only after this constructor
   * returns, which is why onCreateView binds before touching them.
   */
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.linearWish = Utils.findRequiredViewAsType(source, R.id.linearWish, "field 'linearWish'", LinearLayout.class);
    target.tvWish = Utils.findRequiredViewAsType(source, R.id.tvWish, "field 'tvWish'", TextView.class);
    target.txtBirthdayWish = Utils.findRequiredViewAsType(source, R.id.txtBirthdayWish, "field 'txtBirthdayWish'", TextView.class);
    target.txtGuardianName = Utils.findRequiredViewAsType(source, R.id.txtGuardianName, "field 'txtGuardianName'", TextView.class);
    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.tvRollNo = Utils.findRequiredViewAsType(source, R.id.tvRollNo, "field 'tvRollNo'", TextView.class);
    target.txtSeeProfile = Utils.findRequiredViewAsType(source, R.id.txtSeeProfile, "field 'txtSeeProfile'", TextView.class);
    target.txtAssignmentCounter = Utils.findRequiredViewAsType(source, R.id.txtAssignmentCounter, "field 'txtAssignmentCounter'", TextView.class);
    target.txtHomeworkCounter = Utils.findRequiredViewAsType(source, R.id.txtHomeworkCounter, "field 'txtHomeworkCounter'", TextView.class);
    target.txtFirstMonthFee = Utils.findRequiredViewAsType(source, R.id.txtFirstMonthFee, "field 'txtFirstMonthFee'", TextView.class);
    target.txtMonthAttendance = Utils.findRequiredViewAsType(source, R.id.txtMonthAttendance, "field 'txtMonthAttendance'", TextView.class);
    target.cardSeeTimeTable = Utils.findRequiredViewAsType(source, R.id.cardSeeTimeTable, "field 'cardSeeTimeTable'", CardView.class);
    target.card_assignment = Utils.findRequiredViewAsType(source, R.id.card_assignment, "field 'card_assignment'", CardView.class);
    target.card_homework = Utils.findRequiredViewAsType(source, R.id.card_homework, "field 'card_homework'", CardView.class);
    target.card_fees = Utils.findRequiredViewAsType(source, R.id.card_fees, "field 'card_fees'", CardView.class);
    target.cardSeeAttendance = Utils.findRequiredViewAsType(source, R.id.cardSeeAttendance, "field 'cardSeeAttendance'", CardView.class);
    target.cardSeeExamSchedule = Utils.findRequiredViewAsType(source, R.id.cardSeeExamSchedule, "field 'cardSeeExamSchedule'", CardView.class);
    target.cardSeeOnlineExam = Utils.findRequiredViewAsType(source, R.id.cardSeeOnlineExam, "field 'cardSeeOnlineExam'", CardView.class);
    target.cardSeeOnlineClass = Utils.findRequiredViewAsType(source, R.id.cardSeeOnlineClass, "field 'cardSeeOnlineClass'", CardView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target null and throws, so unbind may run only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null lets the old view tree be released while the fragment object
    // lives on; the fields must not be used again until the next bind.
    target.linearWish = null;
    target.tvWish = null;
    target.txtBirthdayWish = null;
    target.txtGuardianName = null;
    target.ivUserImage = null;
    target.tvStudentName = null;
    target.tvClassName = null;
    target.tvSectionName = null;
    target.tvRollNo = null;
    target.txtSeeProfile = null;
    target.txtAssignmentCounter = null;
    target.txtHomeworkCounter = null;
    target.txtFirstMonthFee = null;
    target.txtMonthAttendance = null;
    target.cardSeeTimeTable = null;
    target.card_assignment = null;
    target.card_homework = null;
    target.card_fees = null;
    target.cardSeeAttendance = null;
    target.cardSeeExamSchedule = null;
    target.cardSeeOnlineExam = null;
    target.cardSeeOnlineClass = null;
  }
}
