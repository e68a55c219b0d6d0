package com.tech.quantum.model;

/**
 * Reply of NotificationApischool/logoutRemoveToken.
 */
public class LogoutModel {

    private String response;
    private String msg;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
