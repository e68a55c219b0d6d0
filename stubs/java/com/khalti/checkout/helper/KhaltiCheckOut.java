// Stand-in for the Khalti payment SDK (not served by any registry here): no payment service is
// available, so show() answers unpaid through the listener's onError.
package com.khalti.checkout.helper;

import android.content.Context;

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

    private final Config config;

    public KhaltiCheckOut(Context context, Config config) {
        this.config = config;
    }

    public void show() {
        answer.answer(config, config.getListener());
    }
}
