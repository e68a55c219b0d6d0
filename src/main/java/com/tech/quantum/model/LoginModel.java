package com.tech.quantum.model;

/**
 * Reply of apischool/login: the signed-in user.
 */
public class LoginModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * role is "parent" or "student"; student_id and session_id are set for a student login.
     */
    public static class Data {

        private String id;
        private String username;
        private String role;
        private String name;
        private String image;
        private String student_id;
        private String session_id;

        public String getId() {
            return id;
        }

        public String getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getStudent_id() {
            return student_id;
        }

        public String getSession_id() {
            return session_id;
        }
    }
}
