package com.torderix.metro.usermanager.entity;

/**
 * Login result of the old user API: the session token and the user record, whose fields carry
 * the server's own key names. user is null when the response has no user object.
 */
public class LoginResultInfo {

    private String token;
    private UserInfo user;

    public String getToken() {
        return token;
    }

    public UserInfo getUser() {
        return user;
    }

    /**
     * The user record as the old API sends it. The four real_name_* flags and id_type are
     * numbers; 1 means set for each flag, and a missing key reads as 0.
     */
    public static class UserInfo {
        private String user_id;
        private String reg_date;
        private String mobile_phone;
        private int id_type;
        private String id_no;
        private int sex;
        private String birthday;
        private String user_name;
        private String user_image_path;
        private String profession;
        private String city_id;
        private String city;
        private String nickname;
        private int real_name_auth;
        private int real_name_chk;
        private int real_name_open;
        private int real_name_reg;

        public String getUser_id() {
            return user_id;
        }

        public String getReg_date() {
            return reg_date;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public int getId_type() {
            return id_type;
        }

        public String getId_no() {
            return id_no;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_image_path() {
            return user_image_path;
        }

        public String getProfession() {
            return profession;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity() {
            return city;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReal_name_auth() {
            return real_name_auth;
        }

        public int getReal_name_chk() {
            return real_name_chk;
        }

        public int getReal_name_open() {
            return real_name_open;
        }

        public int getReal_name_reg() {
            return real_name_reg;
        }
    }
}
