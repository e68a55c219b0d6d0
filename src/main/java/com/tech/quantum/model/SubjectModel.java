/*
 * Holds a student's subjects as Data entries, each pairing a subject name and type with its
 * teacher's name, surname, phone and email, all as strings.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getStudentSubjectList: a student's subjects and their teachers.
 */
public class SubjectModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {

        private String name;
        private String type;
        /**
         * teacher_name and surname are separate. A full name must be joined by the caller, taking
         * care that either part may be null.
         */
        private String teacher_name;
        private String surname;
        private String phone;
        private String email;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getSurname() {
            return surname;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
