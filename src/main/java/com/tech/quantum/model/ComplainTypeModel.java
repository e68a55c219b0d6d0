package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getComplaintType: the kinds of complaint a user can file.
 */
public class ComplainTypeModel {

    private String response;
    private String msg;
    private ArrayList<Data> data;

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String complaint_type;

        public String getId() {
            return id;
        }

        public String getComplaint_type() {
            return complaint_type;
        }
    }
}
