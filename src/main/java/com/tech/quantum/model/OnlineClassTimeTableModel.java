/*
 * Holds the weekly online timetable as Data entries, one per day. Each entry carries its day label
 * and a list of PeriodDetail rows with subject, teacher and times.
 */
package com.tech.quantum.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of apischool/getStudentTimetableforOnlineclass: one entry per week day.
 */
public class OnlineClassTimeTableModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String day;
        /**
         * Stays null when the reply did not fill it, so check it before iterating a day's periods.
         */
        private ArrayList<PeriodDetail> period_detail;

        public String getDay() {
            return day;
        }

        public ArrayList<PeriodDetail> getPeriod_detail() {
            return period_detail;
        }

        /**
         * A period; subject_name is "-" for a free period.
         */
        public static class PeriodDetail implements Serializable {

            /**
             * Only PeriodDetail implements Serializable here. A period, or an ArrayList of
             * periods, can be written with Java serialization, while Data and the outer model
             * cannot.
             */
            private String subject_name;
            private String teacher_name;
            private String time_from;
            private String time_to;

            public String getSubject_name() {
                return subject_name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getTime_from() {
                return time_from;
            }

            public String getTime_to() {
                return time_to;
            }
        }
    }
}
