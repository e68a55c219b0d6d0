/*
 * Holds the exam list reply as a list of Data entries, each with an id, an exam name and a date.
 * All values are kept as text and are read through getters only.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getExamList: the exams of a class and section.
 */
public class ExamModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String id;
        private String exam;
        private String date;

        public String getId() {
            return id;
        }

        public String getExam() {
            return exam;
        }

        public String getDate() {
            return date;
        }
    }
}
