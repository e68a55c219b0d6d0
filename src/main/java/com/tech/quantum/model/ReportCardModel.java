/*
 * Holds a student's report card as nested lists: data holds examSchedule, each ExamSchedule names
 * an exam and lists ExamResult rows, one per subject. Each row carries theory and practical Marks
 * plus totals, grade and GPA. Reading a mark walks data, examSchedule, exam_result and then theory
 * or practical, checking for null at each step.
 */
package com.tech.quantum.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of apischool/getStudentExamsList: a student's exams with per-subject results.
 */
public class ReportCardModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private ArrayList<ExamSchedule> examSchedule;

        public ArrayList<ExamSchedule> getExamSchedule() {
            return examSchedule;
        }

        public static class ExamSchedule {

            private String exam;
            private ArrayList<ExamResult> exam_result;

            public String getExam() {
                return exam;
            }

            public ArrayList<ExamResult> getExam_result() {
                return exam_result;
            }

            /**
             * theory or practical is null when the subject has no such part.
             */
            public static class ExamResult implements Serializable {

                /**
                 * ExamResult and Marks implement Serializable, so a subject row, marks included,
                 * can be written with Java serialization. Data and ExamSchedule do not implement
                 * it, so whole exams cannot be written that way.
                 */
                private String subject_name;
                /**
                 * Calling getTheory().getGet_marks() without a null check throws
                 * NullPointerException for a subject that lacks that part.
                 */
                private Marks theory;
                private Marks practical;
                private String total_marks;
                private String final_grade;
                private String final_gpa;

                public String getSubject_name() {
                    return subject_name;
                }

                public Marks getTheory() {
                    return theory;
                }

                public Marks getPractical() {
                    return practical;
                }

                public String getTotal_marks() {
                    return total_marks;
                }

                public String getFinal_grade() {
                    return final_grade;
                }

                public String getFinal_gpa() {
                    return final_gpa;
                }

                public static class Marks implements Serializable {

                    private String full_marks;
                    private String passing_marks;
                    /**
                     * Marks and grades are all text. Any pass or percentage test must parse
                     * full_marks, passing_marks and get_marks first.
                     */
                    private String get_marks;
                    private String grade;

                    public String getFull_marks() {
                        return full_marks;
                    }

                    public String getPassing_marks() {
                        return passing_marks;
                    }

                    public String getGet_marks() {
                        return get_marks;
                    }

                    public String getGrade() {
                        return grade;
                    }
                }
            }
        }
    }
}
