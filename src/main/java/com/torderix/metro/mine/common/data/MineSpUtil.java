/*
 * Reads and writes SharedPreferences through SPUtil for the "mine" module. Wallet data (account
 * list as Gson JSON, preferred pay style) goes to one preference file. First-run guide progress
 * for one city goes to another, held as a six-character string of '0' and '1'. Each guide name
 * owns one position in that string: saveNCGuideStatus sets it, getNCGuideStatus and isShowNCGuide
 * read it, and getNCNextGuideName steps through the same order.
 */
package com.torderix.metro.mine.common.data;

import android.content.Context;

import com.torderix.metro.mine.common.api.AccountResult;
import com.torderix.metro.tools.SPUtil;
import com.google.gson.Gson;

import java.util.List;

public class MineSpUtil {
    private static final String WALLET_SP_FILENAME = "bwt_wallet";
    private static final String WALLET_SP_KEY_ACCOUNT = "wallet_account";
    private static final String WALLET_SP_KEY_PAYSTYLE = "wallet_paystyle";
    /**
     * Public because MineHeadPresenter keeps its once-per-day reminder markers in this file.
     */
    public static final String HP_SP_FILENAME = "bwt_hp_sp";
    public static final String SP_KEY_REMAIND = "SP_KEY_REMAIND";


    public static final String KEY_NC_GUIDE_USERINFO = "guide_nc_userinfo";
    public static final String KEY_NC_GUIDE_BANKCARD = "guide_nc_bankcard";
    public static final String KEY_NC_GUIDE_TIME = "guide_nc_time";
    private static final String SP_FILE_NAME_NC_GUIDE = "sp_nanchang_guide";
    /**
     * Holds the six-character guide string; character 0 is station, then time, live, mine, user
     * info and bank card, where '0' means not yet shown.
     */
    private static final String KEY_NC_GUIDE = "key_nanchang_guide";

    private static final String KEY_NC_GUIDE_MINE = "guide_nc_mine";
    private static final String KEY_NC_GUIDE_STATION = "guide_nc_station";
    private static final String KEY_NC_GUIDE_LIVE = "guide_nc_live";

    public static boolean saveAccounts(Context context, List<AccountResult.Accounts> accounts) {

        // The whole list is serialized to one JSON string and stored under a single key.
        String accountsString = new Gson().toJson(accounts);

        return put(context, WALLET_SP_KEY_ACCOUNT, accountsString);
    }

    public static boolean savePayStyle(Context context, int payStyle) {
        return put(context, WALLET_SP_KEY_PAYSTYLE, payStyle);
    }

    public static int getPayStyle(Context context) {
        return SPUtil.getInt(context, WALLET_SP_FILENAME, WALLET_SP_KEY_PAYSTYLE);
    }

    /**
     * All wallet writes go to the wallet preference file; the guide methods write their own file
     * directly.
     */
    private static boolean put(Context context, String key, Object value) {
        return SPUtil.put(context, WALLET_SP_FILENAME, key, value);
    }


    /**
     * 保存南昌城市新手引导状态
     */
    public static void saveNCGuideStatus(Context context, String guideName) {
        // A missing value reads as "000000", so the first call starts from no guide shown.
        String status = SPUtil.getString(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "000000");
        StringBuilder sb = new StringBuilder(status);
        // A stored value of any other length is left untouched and nothing is written.
        if (sb.length() != 6) {
            return;
        }
        // The name may match more than one check; for a name matching none, the string is written
        // back unchanged. Example: "000000" with the live guide becomes "001000".
        if (guideName.equals(KEY_NC_GUIDE_STATION)) {
            sb.replace(0, 1, "1");
        }
        if (guideName.equals(KEY_NC_GUIDE_TIME)) {
            sb.replace(1, 2, "1");
        }
        if (guideName.equals(KEY_NC_GUIDE_LIVE)) {
            sb.replace(2, 3, "1");
        }
        if (guideName.equals(KEY_NC_GUIDE_MINE)) {
            sb.replace(3, 4, "1");
        }

        if (guideName.equals(KEY_NC_GUIDE_USERINFO)) {
            sb.replace(4, 5, "1");
        }
        if (guideName.equals(KEY_NC_GUIDE_BANKCARD)) {
            sb.replace(5, 6, "1");
        }


        SPUtil.put(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, sb.toString());

    }

    /**
     * 获取引导状态
     */
    public static boolean getNCGuideStatus(Context context, String guideName) {
        String status = SPUtil.getString(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "000000");
        // A malformed value counts as not yet shown, so every guide is reported as pending.
        if (status.length() != 6) {
            return true;
        }

        if (guideName.equals(KEY_NC_GUIDE_STATION)) {
            // Returns true while the guide is still pending, for example position 0 of "100000"
            // gives false.
            return status.substring(0, 1).equals("0");
        }
        if (guideName.equals(KEY_NC_GUIDE_TIME)) {
            return status.substring(1, 2).equals("0");
        }
        if (guideName.equals(KEY_NC_GUIDE_LIVE)) {
            return status.substring(2, 3).equals("0");
        }
        if (guideName.equals(KEY_NC_GUIDE_MINE)) {
            return status.substring(3, 4).equals("0");
        }
        if (guideName.equals(KEY_NC_GUIDE_USERINFO)) {
            return status.substring(4, 5).equals("0");
        }
        if (guideName.equals(KEY_NC_GUIDE_BANKCARD)) {
            return status.substring(5, 6).equals("0");
        }
        // Unknown names report false, so no guide is shown for them.
        return false;

    }

    /**
     * 设置南昌城市引导为已经显示过
     */
    public static void setNcGuideShowed(Context context) {
        // Marks all six guides done at once, which makes isShowNCGuide return false.
        SPUtil.put(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "111111");
    }

    /**
     * 根据sp存储的值判断是否需要显示南昌城市新手引导
     */
    public static boolean isShowNCGuide(Context context) {
        String status = SPUtil.getString(context, SP_FILE_NAME_NC_GUIDE, KEY_NC_GUIDE, "000000");
        // True while any guide is pending; for example, "111101" still returns true.
        if (status.contains("0")) {
            return true;
        }
        return false;
    }

    /**
     * 根据引导编号获取下一个引导的name
     */
    public static String getNCNextGuideName(int order) {
        // Order is the index of the guide just shown: 0 gives the time guide at position 1, and so
        // on up to 3 giving user info.
        switch (order) {
            case 0:
                return MineSpUtil.KEY_NC_GUIDE_TIME;
            case 1:
                return MineSpUtil.KEY_NC_GUIDE_LIVE;
            case 2:
                return MineSpUtil.KEY_NC_GUIDE_MINE;
            case 3:
                return MineSpUtil.KEY_NC_GUIDE_USERINFO;
        }

        // Every other order, including 4 and negative values, falls through to the bank card
        // guide.
        return MineSpUtil.KEY_NC_GUIDE_BANKCARD;

    }
}
