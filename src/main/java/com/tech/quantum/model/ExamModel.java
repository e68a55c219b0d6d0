package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getExamList: the exams of a class and section.
 */
public class ExamModel {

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
