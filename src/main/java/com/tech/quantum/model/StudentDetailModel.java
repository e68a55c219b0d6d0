/*
 * Holds a parent's children as ChildDetail entries, each giving student_id, name, photo URL, class
 * and section as strings.
 */
package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of apischool/getParentChilds: the children of a parent.
 */
public class StudentDetailModel extends BaseModel {

    /**
     * Stays null when the reply carries no list. The getter returns this same list, not a copy.
     */
    private ArrayList<ChildDetail> data;

    public ArrayList<ChildDetail> getData() {
        return data;
    }

    /**
     * image is a full URL.
     */
    public static class ChildDetail {

        /**
         * Kept as text, so compare ids with equals, not ==.
         */
        private String student_id;
        private String name;
        private String image;
        private String class_name;
        private String section;

        public String getStudent_id() {
            return student_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getSection() {
            return section;
        }
    }
}
