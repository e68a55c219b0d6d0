/*
 * Holds a student's parent-teacher meetings as Data entries giving title, date, time, teacher name
 * and description, each as plain text.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getStudentPtm: parent-teacher meetings of a student.
 */
public class PtmModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String title;
        /**
         * date and time are kept apart and unparsed. A caller wanting one point in time must join
         * and parse them.
         */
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
