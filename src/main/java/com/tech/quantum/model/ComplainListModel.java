package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/complaintList: the complaints the user has filed.
 */
public class ComplainListModel {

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
        private String name;
        private String contact;
        private String email;
        private String description;
        private String note;
        private String date;
        private String status;

        public String getId() {
            return id;
        }

        public String getComplaint_type() {
            return complaint_type;
        }

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }

        public String getEmail() {
            return email;
        }

        public String getDescription() {
            return description;
        }

        public String getNote() {
            return note;
        }

        public String getDate() {
            return date;
        }

        public String getStatus() {
            return status;
        }
    }
}
