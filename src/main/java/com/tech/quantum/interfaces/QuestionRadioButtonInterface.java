/*
 * Reports a changed radio button together with a position and a string value.
 */
package com.tech.quantum.interfaces;

import android.widget.CompoundButton;

public interface QuestionRadioButtonInterface {
	void getQuestionRadioPosition(CompoundButton buttonView, int position, String etField);

}
