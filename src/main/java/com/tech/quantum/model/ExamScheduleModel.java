/*
 * Holds one exam's schedule as a list of Data rows, one per subject, giving the paper's date,
 * times, room and marks. Every value is text, so marks and times need parsing before any
 * arithmetic or comparison.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getExamSchedule: one exam's papers, one entry per subject.
 */
public class ExamScheduleModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String subject_name;
        private String date_of_exam;
        private String start_to;
        private String end_from;
        private String room_no;
        /**
         * Marks arrive as strings. A caller comparing a score against passing_marks must parse
         * both, and a blank or non-numeric value makes that parse fail.
         */
        private String full_marks;
        private String passing_marks;

        public String getSubject_name() {
            return subject_name;
        }

        public String getDate_of_exam() {
            return date_of_exam;
        }

        public String getStart_to() {
            return start_to;
        }

        public String getEnd_from() {
            return end_from;
        }

        public String getRoom_no() {
            return room_no;
        }

        public String getFull_marks() {
            return full_marks;
        }

        public String getPassing_marks() {
            return passing_marks;
        }
    }
}
