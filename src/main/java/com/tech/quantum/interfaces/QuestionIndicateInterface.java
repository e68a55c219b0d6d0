/*
 * Hands a tapped question's card, number label and list position to the listener.
 */
package com.tech.quantum.interfaces;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

public interface QuestionIndicateInterface {
	void getQuestionPosition(CardView cardView, TextView tvQuestionNo, int position);

}
