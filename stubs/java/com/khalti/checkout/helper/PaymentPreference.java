// Stand-in for the Khalti payment SDK (not served by any registry here): the payment methods a
// checkout may offer.
package com.khalti.checkout.helper;

public enum PaymentPreference {
    KHALTI, EBANKING, MOBILE_BANKING, CONNECT_IPS, SCT
}
