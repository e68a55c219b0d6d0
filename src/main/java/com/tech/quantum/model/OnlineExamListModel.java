/*
 * Holds a student's online exam list as ExamList entries, each with id, name, description,
 * question count, duration, publish flag and date, all as strings.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of StudentApi/getExamDetails: the online exams of a student.
 */
public class OnlineExamListModel extends BaseModel {

    private ArrayList<ExamList> data;

    public ArrayList<ExamList> getData() {
        return data;
    }

    /**
     * duration is in minutes; is_published is "1" once the result can be viewed.
     */
    public static class ExamList {

        private String id;
        private String exam;
        private String description;
        private String total_question;
        /**
         * Minutes as text, so parse before use; for a countdown, "30" parses to 30 minutes, which
         * is 1800 seconds.
         */
        private String duration;
        /**
         * A string flag, so test it with equals("1"). A null or any other value means the result
         * is not yet viewable.
         */
        private String is_published;
        private String date;

        public String getId() {
            return id;
        }

        public String getExam() {
            return exam;
        }

        public String getDescription() {
            return description;
        }

        public String getTotal_question() {
            return total_question;
        }

        public String getDuration() {
            return duration;
        }

        public String getIs_published() {
            return is_published;
        }

        public String getDate() {
            return date;
        }
    }
}
