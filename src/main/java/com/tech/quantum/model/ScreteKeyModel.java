package com.tech.quantum.model;

/**
 * Reply of Razorpay/getApikey: the payment gateway's public key.
 */
public class ScreteKeyModel extends BaseModel {

    private String salt;
    private String api_publishable_key;

    public String getSalt() {
        return salt;
    }

    public String getApi_publishable_key() {
        return api_publishable_key;
    }
}
