/*
 * Parsed answer with getters only. It has no setters or constructors, so its fields are filled
 * solely by reflection during JSON parsing, then read one by one when copied into the stored user.
 * The nested UserInfo and StepInfo classes are static and follow the same pattern, each mapping
 * one object of the answer.
 */
package com.torderix.metro.basebiz.api.entity;

/**
 * Answer of the old user refresh interface: the user record, the step statistics and the account
 * figures. The field names are the server's keys. DataHelper.updateUserInfo copies it into the
 * stored user.
 */
public class RefreshUserResultInfo {
    /**
     * Null when the answer has no user object, so readers must check it before calling its
     * getters.
     */
    private UserInfo user;
    private StepInfo step_info;
    /**
     * The only camelCase key at this level; the JSON must spell it shareId exactly.
     */
    private String shareId;
    /**
     * Reads 0 both when the user has no coupons and when the key is missing.
     */
    private int coupon_num;
    /**
     * Both amounts are long, so large figures parse without int overflow; each reads as 0 when
     * absent.
     */
    private long remain_card;
    private long remain_charge;
    /**
     * 2 means the user pays with intelligent fee.
     */
    private int pay_type;

    public UserInfo getUser() {
        return user;
    }

    public StepInfo getStep_info() {
        return step_info;
    }

    public String getShareId() {
        return shareId;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public long getRemain_card() {
        return remain_card;
    }

    public long getRemain_charge() {
        return remain_charge;
    }

    public int getPay_type() {
        return pay_type;
    }

    /**
     * The user record. The real_name_* flags are 1 when set and read as 0 when absent.
     */
    public static class UserInfo {
        private String user_id;
        private String reg_date;
        private String mobile_phone;
        /**
         * id_type and sex are plain ints whose codes this class does not interpret; each is 0 when
         * absent.
         */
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
        /**
         * Like the real_name_* flags, this reads as 0 when the key is missing.
         */
        private int face_risk_open;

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

        public int getFace_risk_open() {
            return face_risk_open;
        }
    }

    /**
     * Walking and riding statistics of the user.
     */
    public static class StepInfo {
        /**
         * All four statistics arrive as strings, so callers parse them themselves and must allow
         * for null or non-numeric text.
         */
        private String subway_meter;
        private String sum_distance;
        private String step_number;
        private String sum_distance_history;

        public String getSubway_meter() {
            return subway_meter;
        }

        public String getSum_distance() {
            return sum_distance;
        }

        public String getStep_number() {
            return step_number;
        }

        public String getSum_distance_history() {
            return sum_distance_history;
        }
    }
}
