// Stand-in for the Khalti payment SDK (not served by any registry here): what a checkout is for.
// Only what a checkout's answer reads is kept.
package com.khalti.checkout.helper;

import java.util.List;

public class Config {

    private final Long amount;
    private final OnCheckOutListener listener;

    private Config(Builder builder) {
        amount = builder.amount;
        listener = builder.listener;
    }

    /** Amount in paisa. */
    public Long getAmount() {
        return amount;
    }

    public OnCheckOutListener getListener() {
        return listener;
    }

    public static class Builder {

        private final Long amount;
        private final OnCheckOutListener listener;

        public Builder(String publicKey, String productId, String productName, Long amount,
                       OnCheckOutListener listener) {
            this.amount = amount;
            this.listener = listener;
        }

        public Builder paymentPreferences(List<PaymentPreference> paymentPreferences) {
            return this;
        }

        public Builder mobile(String mobile) {
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
