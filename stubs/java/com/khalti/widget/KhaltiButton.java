// Stand-in for the Khalti payment SDK (not served by any registry here): a plain button that
// reads "Pay with Khalti".
package com.khalti.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class KhaltiButton extends AppCompatButton {

    public KhaltiButton(Context context) {
        this(context, null);
    }

    public KhaltiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("Pay with Khalti");
        }
        setBackgroundColor(Color.parseColor("#5C2D91"));
        setTextColor(Color.WHITE);
    }
}
