package com.tech.quantum.model;

/**
 * Reply that carries only a result code ("1" = success) and a message.
 */
public class BaseModel {

    private String response;
    private String msg;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
