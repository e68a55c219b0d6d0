/*
 * Holds a complaint-list reply: the inherited code and message plus a list of complaints. Each
 * complaint keeps its type, description, note, date and status as Strings.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/complaintList: the complaints the user has filed.
 */
public class ComplainListModel extends BaseModel {

    /**
     * Null if the reply has no list, so check before iterating.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * All five values stay as text, with no date or status parsing here.
     */
    public static class Data {

        private String complaint_type;
        private String description;
        private String note;
        private String date;
        private String status;

        public String getComplaint_type() {
            return complaint_type;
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
