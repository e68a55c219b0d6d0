/*
 * Holds a student's homework reply: data wraps homeworklist, a list of HomeworkData entries. Each
 * entry has id, class, section, name, dates, status, comment, two document links and description,
 * all as strings. Reaching one entry takes getData().getHomeworklist(), and each step stays null
 * if the reply lacked it.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getStudentHomework: a student's homework.
 */
public class StudentHomeworkModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<HomeworkData> homeworklist;

        public ArrayList<HomeworkData> getHomeworklist() {
            return homeworklist;
        }

        /**
         * document is the teacher's file, document1 the evaluated reply (URLs or "").
         */
        public static class HomeworkData {

            private String id;
            private String class_name;
            private String section;
            private String name;
            /**
             * The three date strings, homework_date, submit_date and date, are kept unparsed, so
             * any due-date check must parse them first.
             */
            private String homework_date;
            private String submit_date;
            private String date;
            /**
             * status and comment are free text; nothing here interprets them.
             */
            private String status;
            private String comment;
            /**
             * Test each link for null and "" before use. document and document1 are separate
             * fields, so either can be empty while the other holds a file.
             */
            private String document;
            private String document1;
            private String description;

            public String getId() {
                return id;
            }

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

            public String getHomework_date() {
                return homework_date;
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

            public String getComment() {
                return comment;
            }

            public String getDocument() {
                return document;
            }

            public String getDocument1() {
                return document1;
            }
        }
    }
}
