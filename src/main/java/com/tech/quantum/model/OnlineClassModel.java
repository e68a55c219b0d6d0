/*
 * Holds the online class list as Data entries giving title, subject, date, start and end times and
 * the class link, all as strings.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of StudentApi/getOnlineClass: the scheduled online classes (link opens the class).
 */
public class OnlineClassModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String title;
        private String subject_name;
        private String date;
        /**
         * time_from and time_to are text. Comparing or sorting classes by time needs parsing, as
         * nothing here does it.
         */
        private String time_from;
        private String time_to;
        private String link;

        public String getTitle() {
            return title;
        }

        public String getSubject_name() {
            return subject_name;
        }

        public String getDate() {
            return date;
        }

        public String getTime_from() {
            return time_from;
        }

        public String getTime_to() {
            return time_to;
        }

        public String getLink() {
            return link;
        }
    }
}
