package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getComplaintType: the kinds of complaint a user can file.
 */
public class ComplainTypeModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String complaint_type;

        public String getComplaint_type() {
            return complaint_type;
        }
    }
}
