/*
 * Converts the user data carried by each kind of login or registration response into a
 * BwtUserInfo, then passes it to UserManager.updateOrSaveUserInfo and returns that call's boolean
 * result. Five overloads cover LoginResultInfo, LoginEntity, ThirdLoginEntity,
 * ThirdBindAndLoginEntity and RegisteEntity. Each overload builds a new BwtUserInfo, so only the
 * fields whose setters are called carry values from the response. The four overloads that read the
 * bas UserInfo map one auth_status value onto three real-name flags and set no city or ID fields.
 * The LoginResultInfo overload copies separate flags and identity fields instead.
 */
package com.torderix.metro.usermanager.utils;

import android.content.Context;

import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.usermanager.entity.LoginResultInfo;
import com.torderix.metro.usermanager.entity.bas.LoginEntity;
import com.torderix.metro.usermanager.entity.bas.RegisteEntity;
import com.torderix.metro.usermanager.entity.bas.ThirdBindAndLoginEntity;
import com.torderix.metro.usermanager.entity.bas.ThirdLoginEntity;
import com.torderix.metro.usermanager.entity.bas.UserInfo;

public class UserHelper {

    /**
     * The response must carry a non-null user, otherwise the first getter call throws
     * NullPointerException. Each integer flag becomes true only when it equals exactly 1.
     */
    public static boolean saveUserInfo(Context context, LoginResultInfo loginEntity) {
        LoginResultInfo.UserInfo userInfo = loginEntity.getUser();
        BwtUserInfo user = new BwtUserInfo();
        user.setUserId(userInfo.getUser_id());
        user.setRegDate(userInfo.getReg_date());
        user.setMobile(userInfo.getMobile_phone());
        user.setIdType(userInfo.getId_type());
        user.setIdNo(userInfo.getId_no());
        user.setSex(userInfo.getSex());
        user.setBirthday(userInfo.getBirthday());
        user.setUserName(userInfo.getUser_name());
        user.setImagePath(userInfo.getUser_image_path());
        user.setProfession(userInfo.getProfession());
        user.setCityId(userInfo.getCity_id());
        user.setCityName(userInfo.getCity());
        user.setNickname(userInfo.getNickname());
        // Each real-name flag comes from its own response field, whereas the other overloads
        // derive their flags from auth_status alone.
        user.setRealNameAuth(userInfo.getReal_name_auth() == 1);
        user.setRealNameChk(userInfo.getReal_name_chk() == 1);
        user.setRealNameOpen(userInfo.getReal_name_open() == 1);
        user.setRealNameReg(userInfo.getReal_name_reg() == 1);

        return UserManager.getInstance(context).updateOrSaveUserInfo(user);
    }

    /**
     * Copies fields from the bas UserInfo, and the nickname fills both the user name and the
     * nickname because this UserInfo has no separate name field.
     */
    public static boolean saveUserInfo(Context context, LoginEntity loginEntity) {
        UserInfo userInfo = loginEntity.getUser();
        BwtUserInfo user = new BwtUserInfo();
        user.setUserId(userInfo.getUserId());
        user.setMobile(userInfo.getMobilePhone());
        user.setSex(userInfo.getGender());
        user.setBirthday(userInfo.getBirthday());
        user.setUserName(userInfo.getNickName());
        user.setImagePath(userInfo.getUserImagePath());
        user.setProfession(userInfo.getProfession());
        user.setNickname(userInfo.getNickName());
        // An auth_status of 1 sets the auth, check and registration flags together, and 0 or any
        // other value clears all three. The open flag is not set here.
        user.setRealNameAuth(userInfo.getAuthStatus() == 1);
        user.setRealNameChk(userInfo.getAuthStatus() == 1);
        user.setRealNameReg(userInfo.getAuthStatus() == 1 );
        // An obtain_code_status of 1 marks the ride code as opened, and the LoginResultInfo
        // overload never sets this flag.
        user.setRideCodeOpen(userInfo.getObtainCodeStatus() == 1);

        return UserManager.getInstance(context).updateOrSaveUserInfo(user);
    }

    /**
     * Uses the same mapping as the LoginEntity overload, except that the mobile number comes from
     * the outer response rather than from the nested user.
     */
    public static boolean saveUserInfo(Context context, ThirdLoginEntity loginEntity) {
        UserInfo userInfo = loginEntity.getUser();
        BwtUserInfo user = new BwtUserInfo();
        user.setUserId(userInfo.getUserId());
        user.setMobile(loginEntity.getMobilePhone());
        user.setSex(userInfo.getGender());
        user.setBirthday(userInfo.getBirthday());
        user.setUserName(userInfo.getNickName());
        user.setImagePath(userInfo.getUserImagePath());
        user.setProfession(userInfo.getProfession());
        user.setNickname(userInfo.getNickName());
        user.setRealNameAuth(userInfo.getAuthStatus() == 1);
        user.setRealNameChk(userInfo.getAuthStatus() == 1);
        user.setRealNameReg(userInfo.getAuthStatus() == 1 );
        user.setRideCodeOpen(userInfo.getObtainCodeStatus() == 1);

        return UserManager.getInstance(context).updateOrSaveUserInfo(user);
    }

    /**
     * Uses the same mapping as the ThirdLoginEntity overload and takes the mobile number from the
     * outer ThirdBindAndLoginEntity.
     */
    public static boolean saveUserInfo(Context context, ThirdBindAndLoginEntity loginEntity) {
        UserInfo userInfo = loginEntity.getUser();
        BwtUserInfo user = new BwtUserInfo();
        user.setUserId(userInfo.getUserId());
        user.setMobile(loginEntity.getMobilePhone());
        user.setSex(userInfo.getGender());
        user.setBirthday(userInfo.getBirthday());
        user.setUserName(userInfo.getNickName());
        user.setImagePath(userInfo.getUserImagePath());
        user.setProfession(userInfo.getProfession());
        user.setNickname(userInfo.getNickName());
        user.setRealNameAuth(userInfo.getAuthStatus() == 1);
        user.setRealNameChk(userInfo.getAuthStatus() == 1);
        user.setRealNameReg(userInfo.getAuthStatus() == 1 );
        user.setRideCodeOpen(userInfo.getObtainCodeStatus() == 1);

        return UserManager.getInstance(context).updateOrSaveUserInfo(user);
    }

    /**
     * Mirrors the LoginEntity overload field for field, and a null user in the registration
     * response throws NullPointerException at the first getter.
     */
    public static boolean saveUserInfo(Context context, RegisteEntity registeEntity){
        UserInfo userInfo = registeEntity.getUser();
        BwtUserInfo user = new BwtUserInfo();
        user.setUserId(userInfo.getUserId());
        user.setMobile(userInfo.getMobilePhone());
        user.setSex(userInfo.getGender());
        user.setBirthday(userInfo.getBirthday());
        user.setUserName(userInfo.getNickName());
        user.setImagePath(userInfo.getUserImagePath());
        user.setProfession(userInfo.getProfession());
        user.setNickname(userInfo.getNickName());
        user.setRealNameAuth(userInfo.getAuthStatus() == 1);
        user.setRealNameChk(userInfo.getAuthStatus() == 1);
        user.setRealNameReg(userInfo.getAuthStatus() == 1 );
        user.setRideCodeOpen(userInfo.getObtainCodeStatus() == 1);

        // Returns whatever UserManager reports for the update or save, with no retry or fallback
        // here.
        return UserManager.getInstance(context).updateOrSaveUserInfo(user);
    }
}
