package com.tech.quantum.model;

/**
 * Reply of Razorpay/getApikey: the payment gateway's public key.
 */
public class ScreteKeyModel {

    private String response;
    private String msg;
    private String salt;
    private String api_publishable_key;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public String getSalt() {
        return salt;
    }

    public String getApi_publishable_key() {
        return api_publishable_key;
    }
}
