package com.tech.quantum.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tech.quantum.R;

/**
 * Binds the three password fields, the save button and the school logo; a missing id or wrong view
 * type throws at bind time.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    target.oldPinEdt = Utils.findRequiredViewAsType(source, R.id.oldPinEdt, "field 'oldPinEdt'", EditText.class);
    target.newPinEdt = Utils.findRequiredViewAsType(source, R.id.newPinEdt, "field 'newPinEdt'", EditText.class);
    target.confirmPinEdt = Utils.findRequiredViewAsType(source, R.id.confirmPinEdt, "field 'confirmPinEdt'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPinEdt = null;
    target.newPinEdt = null;
    target.confirmPinEdt = null;
    target.btnSave = null;
    target.ivLogo = null;
  }
}
