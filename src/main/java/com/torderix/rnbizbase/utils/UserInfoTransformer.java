/*
 * Converts user info between BwtUserInfo and JsUserInfo, and from either of them to a flat string
 * map. mapToUserInfo goes map → JSON → JsUserInfo through Gson and then through transform, while
 * userInfoToMap goes back through transform and reflection. The two transform overloads mirror
 * each other: they copy the same fields, turn the 1/0 flags into booleans and back, and translate
 * the ID type between a zero-padded string and an int.
 */
package com.torderix.rnbizbase.utils;

import android.text.TextUtils;

import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.rnbase.entity.JsUserInfo;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class UserInfoTransformer {

    /**
     * The map is serialized and read back so that Gson fills JsUserInfo by field name. Keys must
     * therefore match the names Gson uses for its fields, and Gson ignores any other keys.
     */
    public static BwtUserInfo mapToUserInfo(Map<String, String> userInfoMap) {
        Gson gson = new Gson();
        JsUserInfo jsUserInfo = gson.fromJson(gson.toJson(userInfoMap), JsUserInfo.class);
        return transform(jsUserInfo);
    }

    /**
     * Each field of the converted JsUserInfo becomes a string entry, so the flags come out as "1"
     * or "0" and an empty ID type comes out as "".
     */
    public static Map<String, String> userInfoToMap(BwtUserInfo userInfo) {
        return objectToMap(transform(userInfo));
    }

    /**
     * Reads every field declared on the object's own class, including private and static ones but
     * not inherited ones. It stores each value's toString text under the field name, or null for a
     * null field. obj must not be null. Only IllegalAccessException is caught; it is printed, and
     * the map is returned as filled so far.
     */
    public static Map<String, String> objectToMap(Object obj) {
        Map<String, String> map = new HashMap<>();
        try {
            Field[] fields = obj.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                map.put(field.getName(), field.get(obj) == null ? null : field.get(obj).toString());
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * A null input yields an empty BwtUserInfo, not null. Each flag is true only when its value is
     * exactly 1, so 0, 2 or any other number reads as false.
     */
    public static BwtUserInfo transform(JsUserInfo jsUserInfo) {
        BwtUserInfo userInfo = new BwtUserInfo();
        if (jsUserInfo == null) {
            return userInfo;
        }
        userInfo.setUserId(jsUserInfo.getUser_id());
        userInfo.setRegDate(jsUserInfo.getReg_date());
        userInfo.setMobile(jsUserInfo.getMobile_phone());
        //证件类型
        userInfo.setIdType(idTypeToInt(jsUserInfo.getId_type()));
        userInfo.setIdNo(jsUserInfo.getId_no());
        userInfo.setSex(jsUserInfo.getSex());
        userInfo.setBirthday(jsUserInfo.getBirthday());
        userInfo.setUserName(jsUserInfo.getUser_name());
        userInfo.setImagePath(jsUserInfo.getUser_image_path());
        userInfo.setProfession(jsUserInfo.getProfession());
        userInfo.setCityId(jsUserInfo.getCity_id());
        userInfo.setCityName(jsUserInfo.getCity_name());
        userInfo.setNickname(jsUserInfo.getNickname());
        userInfo.setShareId(jsUserInfo.getShare_id());
        userInfo.setRealNameAuth(jsUserInfo.getReal_name_auth() == 1);
        userInfo.setRealNameChk(jsUserInfo.getReal_name_chk() == 1);
        userInfo.setRealNameOpen(jsUserInfo.getReal_name_open() == 1);
        userInfo.setRealNameReg(jsUserInfo.getReal_name_reg() == 1);
        userInfo.setRideCodeOpen(jsUserInfo.getObtain_code_status() == 1);
        return userInfo;
    }

    /**
     * A null input yields an empty JsUserInfo. Booleans become 1 or 0, so a round trip through
     * both overloads keeps flags that were 1 or 0 and turns any other number into 0.
     */
    public static JsUserInfo transform(BwtUserInfo userInfo) {
        JsUserInfo jsUserInfo = new JsUserInfo();
        if (userInfo == null) {
            return jsUserInfo;
        }
        jsUserInfo.setUser_id(userInfo.getUserId());
        jsUserInfo.setReg_date(userInfo.getRegDate());
        jsUserInfo.setMobile_phone(userInfo.getMobile());
        jsUserInfo.setId_type(idTypeToString(userInfo.getIdType()));
        jsUserInfo.setId_no(userInfo.getIdNo());
        jsUserInfo.setSex(userInfo.getSex());
        jsUserInfo.setBirthday(userInfo.getBirthday());
        jsUserInfo.setUser_name(userInfo.getUserName());
        jsUserInfo.setUser_image_path(userInfo.getImagePath());
        jsUserInfo.setProfession(userInfo.getProfession());
        jsUserInfo.setCity_id(userInfo.getCityId());
        jsUserInfo.setCity_name(userInfo.getCityName());
        jsUserInfo.setNickname(userInfo.getNickname());
        jsUserInfo.setShare_id(userInfo.getShareId());
        jsUserInfo.setReal_name_auth(userInfo.isRealNameAuth() ? 1 : 0);
        jsUserInfo.setReal_name_chk(userInfo.isRealNameChk() ? 1 : 0);
        jsUserInfo.setReal_name_open(userInfo.isRealNameOpen() ? 1 : 0);
        jsUserInfo.setReal_name_reg(userInfo.isRealNameReg() ? 1 : 0);
        jsUserInfo.setObtain_code_status(userInfo.isRideCodeOpen() ? 1 : 0);
        return jsUserInfo;
    }

    /**
     * 证件类型转换
     */
    private static String idTypeToString(int idType) {
        // 0 means no ID type and becomes "", which idTypeToInt maps back to 0. A single digit gets
        // a leading zero, so 1 gives "01" and 12 stays "12".
        if (idType == 0) {
            return "";
        } else {
            String idTypeString = "" + idType;
            if (idTypeString.length() < 2) {
                return "0" + idTypeString;
            }
            return idTypeString;
        }
    }

    /**
     * 证件类型转换
     */
    private static int idTypeToInt(String idType) {
        // isDigitsOnly rejects signs, spaces and letters, so "-1" or " 1" give 0. "01" parses to
        // 1, and idTypeToString turns that back into "01".
        if (TextUtils.isEmpty(idType) || !TextUtils.isDigitsOnly(idType)) {
            return 0;
        } else {
            return Integer.parseInt(idType);
        }
    }
}
