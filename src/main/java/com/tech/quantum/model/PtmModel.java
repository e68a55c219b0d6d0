package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getStudentPtm: parent-teacher meetings of a student.
 */
public class PtmModel {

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

        private String title;
        private String date;
        private String time;
        private String teacher_name;
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getDescription() {
            return description;
        }
    }
}
