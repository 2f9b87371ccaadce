/*
 * Converts user profiles between the native BwtUserInfo model and the snake_case JsUserInfo model,
 * and between either model and a flat string map. mapToUserInfo turns the map into JSON with Gson,
 * parses that into JsUserInfo, then converts it to BwtUserInfo. userInfoToMap goes the other way:
 * BwtUserInfo becomes JsUserInfo, whose declared fields are read by reflection into the map. Both
 * transform overloads return an empty object for null input. They encode the five boolean flags as
 * 1/0 on the JS side and convert the id type between int and a padded string.
 */
package com.torderix.rnbase.utils;

import android.text.TextUtils;

import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.rnbase.entity.JsUserInfo;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class UserInfoTransformer {


    public static BwtUserInfo mapToUserInfo(Map<String, String> userMap) {
        Gson gson = new Gson();
        // Going through JSON means map keys must match JsUserInfo field names; Gson ignores keys
        // with no matching field, and those fields keep their defaults.
        return  transform(gson.fromJson(gson.toJson(userMap), JsUserInfo.class));
    }

    public static Map<String, String> userInfoToMap(BwtUserInfo userBody){
        return objectToMap(transform(userBody));
    }

    public static Map<String, String> objectToMap(Object obj) {
        Map<String, String> userMap = new HashMap<>();
        // getDeclaredFields returns only fields declared on the runtime class, not inherited ones,
        // so map keys are exactly JsUserInfo's own field names when called from userInfoToMap; a
        // null obj throws here.
        Field[] fields = obj.getClass().getDeclaredFields();
        try {
            for (Field f : fields) {
                f.setAccessible(true);
                // A null field value is stored as a null entry rather than skipped, so every
                // declared field appears as a key.
                userMap.put(f.getName(), f.get(obj) == null?null:f.get(obj).toString());
            }
        } catch (IllegalAccessException e) {
            // An access failure ends the loop early, and the partly filled map is still returned.
            e.printStackTrace();
        }
        return userMap;
    }


    /**
     * Each flag becomes true only for the exact value 1; 0, 2 or any other number gives false.
     */
    public static BwtUserInfo transform(JsUserInfo jsUserInfo) {
        BwtUserInfo userInfo = new BwtUserInfo();
        if (jsUserInfo == null) return userInfo;
        userInfo.setUserId(jsUserInfo.getUser_id());
        userInfo.setRegDate(jsUserInfo.getReg_date());
        userInfo.setMobile(jsUserInfo.getMobile_phone());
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
        userInfo.setRealNameAuth(jsUserInfo.getReal_name_auth()==1);
        userInfo.setRealNameChk(jsUserInfo.getReal_name_chk()==1);
        userInfo.setRealNameOpen(jsUserInfo.getReal_name_open()==1);
        userInfo.setRealNameReg(jsUserInfo.getReal_name_reg()==1);
        userInfo.setRideCodeOpen(jsUserInfo.getObtain_code_status()==1);
        return userInfo;
    }

    public static JsUserInfo transform(BwtUserInfo bwtUserInfo) {
        JsUserInfo jsUserInfo = new JsUserInfo();
        if (bwtUserInfo == null) return jsUserInfo;
        jsUserInfo.setUser_id(bwtUserInfo.getUserId());
        jsUserInfo.setReg_date(bwtUserInfo.getRegDate());
        jsUserInfo.setMobile_phone(bwtUserInfo.getMobile());
        jsUserInfo.setId_type(idTypeToString(bwtUserInfo.getIdType()));
        jsUserInfo.setId_no(bwtUserInfo.getIdNo());
        jsUserInfo.setSex(bwtUserInfo.getSex());
        jsUserInfo.setBirthday(bwtUserInfo.getBirthday());
        jsUserInfo.setUser_name(bwtUserInfo.getUserName());
        jsUserInfo.setUser_image_path(bwtUserInfo.getImagePath());
        jsUserInfo.setProfession(bwtUserInfo.getProfession());
        jsUserInfo.setCity_id(bwtUserInfo.getCityId());
        jsUserInfo.setCity_name(bwtUserInfo.getCityName());
        jsUserInfo.setNickname(bwtUserInfo.getNickname());
        jsUserInfo.setShare_id(bwtUserInfo.getShareId());
        jsUserInfo.setReal_name_auth(bwtUserInfo.isRealNameAuth() ? 1 : 0);
        jsUserInfo.setReal_name_chk(bwtUserInfo.isRealNameChk() ? 1 : 0);
        jsUserInfo.setReal_name_open(bwtUserInfo.isRealNameOpen() ? 1 : 0);
        jsUserInfo.setReal_name_reg(bwtUserInfo.isRealNameReg() ? 1 : 0);
        jsUserInfo.setObtain_code_status(bwtUserInfo.isRideCodeOpen() ? 1 :0);
        return jsUserInfo;
    }

    /**
     * 0 means no id type and becomes an empty string; other values are padded to two characters,
     * e.g. 1 gives "01", while 12 stays "12" and -1 stays "-1" because it already has two
     * characters.
     */
    private static String idTypeToString(int idType) {
        if (idType == 0) {
            return "";
        } else {
            String typeStr = "" + idType;
            return typeStr.length() < 2 ? "0" + typeStr : typeStr;
        }
    }

    private static int idTypeToInt(String idType) {
        // Reverses idTypeToString: null, "" or any non-digit string gives 0, and "01" parses to 1;
        // a digit string beyond int range makes parseInt throw NumberFormatException.
        return TextUtils.isEmpty(idType) || !TextUtils.isDigitsOnly(idType) ? 0 : Integer.parseInt(idType);
    }
}
