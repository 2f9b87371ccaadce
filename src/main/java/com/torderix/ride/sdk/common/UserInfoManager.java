package com.torderix.ride.sdk.common;

import android.text.TextUtils;

import com.torderix.datahelper.BwtDataHelper;
import com.torderix.json.util.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the app's member ids to the user ids the Yi SDK knows them by. The map is kept as JSON in
 * BwtDataHelper (USERID_TRANSFORM_MAP), so it goes with clearCache.
 */
public class UserInfoManager {

    private UserInfoManager() {
    }

    public static UserInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The user id of memberId, or null when none is known.
     */
    public synchronized String getUserId(String memberId) {
        if (TextUtils.isEmpty(memberId)) {
            return null;
        }
        return loadMap().get(memberId);
    }

    /**
     * Records userId for memberId; empty values are ignored.
     */
    public synchronized void saveUserId(String memberId, String userId) {
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> map = loadMap();
        map.put(memberId, userId);
        BwtDataHelper.saveUserIdTransformMap(JsonUtils.toJson(map));
    }

    private static Map<String, String> loadMap() {
        String json = BwtDataHelper.getUserIdTransformMap();
        Map<String, String> map = null;
        if (!TextUtils.isEmpty(json)) {
            map = JsonUtils.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        return map == null ? new HashMap<String, String>() : map;
    }

    private static final class Holder {
        private static final UserInfoManager INSTANCE = new UserInfoManager();
    }
}
