package com.tech.quantum.model;

import java.util.ArrayList;

/**
 * Reply of the study material, syllabus, assignment and other download lists.
 */
public class StudyMaterialModel extends BaseModel {

    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * file is a download URL, or "" when none is attached.
     */
    public static class Data {

        private String class_name;
        private String section;
        private String title;
        private String date;
        private String type;
        private String file;
        private String note;

        public String getClass_name() {
            return class_name;
        }

        public String getSection() {
            return section;
        }

        public String getTitle() {
            return title;
        }

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }

        public String getFile() {
            return file;
        }

        public String getNote() {
            return note;
        }
    }
}
