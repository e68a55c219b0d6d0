// Stand-in for the Khalti payment SDK (not served by any registry here): no payment service is
// available, so show() tells the user so and answers unpaid through the listener's onError.
package com.khalti.checkout.helper;

import android.content.Context;
import android.widget.Toast;

import java.util.Collections;

public class KhaltiCheckOut {

    /** How show() answers; given the checkout's config and listener. */
    public interface Answer {
        void answer(Config config, OnCheckOutListener listener);
    }

    public static final Answer UNPAID = (config, listener) -> listener.onError("payment",
            Collections.singletonMap("message", "No payment service is available here."));

    /** The answer of every show(); only test code installs another one. */
    public static Answer answer = UNPAID;

    private final Context context;
    private final Config config;

    public KhaltiCheckOut(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    public void show() {
        if (answer == UNPAID) {
            Toast.makeText(context, "No payment was made.", Toast.LENGTH_SHORT).show();
        }
        answer.answer(config, config.getListener());
    }
}
