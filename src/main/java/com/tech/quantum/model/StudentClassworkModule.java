/*
 * Holds a student's classwork reply: data wraps classworklist, a list of StudentClassWork entries
 * with class, section, name, dates, status, document link and description, all as strings.
 * Reaching an entry takes getData().getClassworklist(), and either step stays null if the reply
 * lacked it.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getStudentClasswork: a student's classwork.
 */
public class StudentClassworkModule extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<StudentClassWork> classworklist;

        public ArrayList<StudentClassWork> getClassworklist() {
            return classworklist;
        }

        /**
         * document is a file URL, or "" when none is attached.
         */
        public static class StudentClassWork {

            private String class_name;
            private String section;
            private String name;
            /**
             * Three separate date strings are kept unparsed, so comparing classwork_date with
             * submit_date needs parsing.
             */
            private String classwork_date;
            private String submit_date;
            private String date;
            /**
             * status is free text; nothing in the model maps it to states.
             */
            private String status;
            /**
             * Test isEmpty() after a null check before building a download from it.
             */
            private String document;
            private String description;

            public String getDescription() {
                return description;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getSection() {
                return section;
            }

            public String getName() {
                return name;
            }

            public String getClasswork_date() {
                return classwork_date;
            }

            public String getSubmit_date() {
                return submit_date;
            }

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }

            public String getDocument() {
                return document;
            }
        }
    }
}
