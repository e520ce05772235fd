package io.agora.model;

/**
 * The class backend's answer to the room sign-in requests: message, and in data the token, the
 * RTM uid and the RTC app id.
 */
public class LoginBean {
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String uid;
        private String app_id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUid() {
            return uid;
        }

        public String getApp_id() {
            return app_id;
        }
    }
}
