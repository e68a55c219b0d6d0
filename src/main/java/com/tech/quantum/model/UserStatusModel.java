package com.tech.quantum.model;

/**
 * Reply of AuthApi/checkUserStatus: whether the user is enabled and the push token stored for them.
 */
public class UserStatusModel extends BaseModel {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * user_status is "yes" while the user is enabled.
     */
    public static class Data {

        private String user_status;
        private AccessData access_data;

        public String getUser_status() {
            return user_status;
        }

        public AccessData getAccess_data() {
            return access_data;
        }

        public static class AccessData {

            private String user_token;

            public String getUser_token() {
                return user_token;
            }
        }
    }
}
