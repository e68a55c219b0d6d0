/*
 * Holds a student's result in one online exam as a single Data object with the exam name, question
 * counts and score, all as strings.
 */
package com.tech.quantum.model;

/**
 * Reply of StudentApi/viewExamPublishReport: a student's result in one online exam.
 */
public class OnlineExamReportModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private String exam;
        private String total_question;
        /**
         * The three counts are text and must be parsed before any arithmetic, such as a percentage
         * of total_question.
         */
        private String correct_answer;
        private String wrong_answer;
        private String not_attempted;
        private String score;

        public String getExam() {
            return exam;
        }

        public String getTotal_question() {
            return total_question;
        }

        public String getCorrect_answer() {
            return correct_answer;
        }

        public String getWrong_answer() {
            return wrong_answer;
        }

        public String getNot_attempted() {
            return not_attempted;
        }

        public String getScore() {
            return score;
        }
    }
}
