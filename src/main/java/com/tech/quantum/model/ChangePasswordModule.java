package com.tech.quantum.model;

/**
 * Reply of apischool/changePassword; the result code is a number (1 = success).
 */
public class ChangePasswordModule {

    private int response;
    private String msg;

    public int getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
