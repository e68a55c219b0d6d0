/*
 * Holds the weekly class timetable as Data entries, one per day. Each entry has its day label and
 * a list of Period rows giving subject, teacher, start and end time and room.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getStudentTimetable: one entry per week day.
 */
public class TimeTableModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String day;
        /**
         * Stays null if the reply left it out, so read a day's rows only after a null check.
         */
        private ArrayList<Period> periods;

        public String getDay() {
            return day;
        }

        public ArrayList<Period> getPeriods() {
            return periods;
        }

        /**
         * Unlike PeriodDetail in the online timetable, Period is not Serializable, and it also
         * carries room_no.
         */
        public static class Period {

            private String subject_name;
            private String teacher_name;
            private String time_from;
            private String time_to;
            private String room_no;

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

            public String getRoom_no() {
                return room_no;
            }
        }
    }
}
