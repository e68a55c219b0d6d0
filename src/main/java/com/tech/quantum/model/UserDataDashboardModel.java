/*
 * Holds one student's profile reply: data wraps student, an UnderData object with session, class
 * and section ids and names, personal details, addresses, and the father's, mother's and
 * guardian's contacts and pictures. Every value is a string with no parsing or checks, so a screen
 * reads the nested object through getData().getStudent() and handles null at each step. The class
 * only has getters and sets nothing itself.
 */
package com.tech.quantum.model;

/**
 * Reply of apischool/getStudentData: the profile of one student.
 */
public class UserDataDashboardModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private UnderData student;

        public UnderData getStudent() {
            return student;
        }

        /**
         * Picture fields are full URLs, or "" when none is stored; dob is dd/MM/yyyy.
         */
        public static class UnderData {

            /**
             * Id fields are text. Ids and their display names, such as class_id and class_name,
             * come as separate pairs and are never cross-checked here.
             */
            private String student_session_id;
            private String class_id;
            private String class_name;
            private String section_id;
            private String section;
            /**
             * firstname and lastname are separate. A display name is joined by the caller, taking
             * care that either part may be null.
             */
            private String firstname;
            private String lastname;
            private String image;
            /**
             * roll_no and admission_no are text, so compare them with equals; any leading zeros
             * are kept.
             */
            private String roll_no;
            private String admission_no;
            private String gender;
            /**
             * Parse with SimpleDateFormat("dd/MM/yyyy"). Day comes before month, so reading it as
             * MM/dd swaps the two for any day up to 12.
             */
            private String dob;
            private String email;
            /**
             * current_address and permanent_address are separate strings; nothing here copies one
             * into the other.
             */
            private String current_address;
            private String permanent_address;
            /**
             * The father, mother and guardian groups each hold a name, occupation, phone and
             * picture; only the guardian group adds relation, email and address.
             */
            private String father_name;
            private String father_occupation;
            private String father_phone;
            /**
             * Check father_pic, mother_pic and guardian_pic with isEmpty() after a null test; only
             * a non-empty value can be loaded as an image.
             */
            private String father_pic;
            private String mother_name;
            private String mother_occupation;
            private String mother_phone;
            private String mother_pic;
            private String guardian_name;
            private String guardian_relation;
            private String guardian_occupation;
            private String guardian_phone;
            private String guardian_email;
            private String guardian_address;
            private String guardian_pic;

            public String getStudent_session_id() {
                return student_session_id;
            }

            public String getClass_id() {
                return class_id;
            }

            public String getClass_name() {
                return class_name;
            }

            public String getSection_id() {
                return section_id;
            }

            public String getSection() {
                return section;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getImage() {
                return image;
            }

            public String getRoll_no() {
                return roll_no;
            }

            public String getAdmission_no() {
                return admission_no;
            }

            public String getGender() {
                return gender;
            }

            public String getDob() {
                return dob;
            }

            public String getEmail() {
                return email;
            }

            public String getCurrent_address() {
                return current_address;
            }

            public String getPermanent_address() {
                return permanent_address;
            }

            public String getFather_name() {
                return father_name;
            }

            public String getFather_occupation() {
                return father_occupation;
            }

            public String getFather_phone() {
                return father_phone;
            }

            public String getFather_pic() {
                return father_pic;
            }

            public String getMother_name() {
                return mother_name;
            }

            public String getMother_occupation() {
                return mother_occupation;
            }

            public String getMother_phone() {
                return mother_phone;
            }

            public String getMother_pic() {
                return mother_pic;
            }

            public String getGuardian_name() {
                return guardian_name;
            }

            public String getGuardian_relation() {
                return guardian_relation;
            }

            public String getGuardian_occupation() {
                return guardian_occupation;
            }

            public String getGuardian_phone() {
                return guardian_phone;
            }

            public String getGuardian_email() {
                return guardian_email;
            }

            public String getGuardian_address() {
                return guardian_address;
            }

            public String getGuardian_pic() {
                return guardian_pic;
            }
        }
    }
}
