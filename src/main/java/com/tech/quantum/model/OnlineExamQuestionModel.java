/*
 * Holds an online exam's questions as Question entries with id, text, four options and the saved
 * answer. answer is the only field with a setter, so a screen can record a choice in place.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of studentApi/viewExamQuestions: the questions of one online exam.
 */
public class OnlineExamQuestionModel extends BaseModel {

    private ArrayList<Question> data;

    public ArrayList<Question> getData() {
        return data;
    }

    /**
     * answer is the student's saved choice, or "" when none is saved.
     */
    public static class Question {

        private String id;
        private String question;
        private String option_a;
        private String option_b;
        private String option_c;
        private String option_d;
        /**
         * setAnswer overwrites this value on the object itself, so the change is seen by every
         * holder of the same question list.
         */
        private String answer;

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getOption_a() {
            return option_a;
        }

        public String getOption_b() {
            return option_b;
        }

        public String getOption_c() {
            return option_c;
        }

        public String getOption_d() {
            return option_d;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
