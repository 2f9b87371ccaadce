/*
 * Helpers on top of BaseApi for request setup: the server base URL from module config and optional
 * per-request field encryption. generateEncryptParams reads two control keys from the params map,
 * strips them, and returns the key the caller passes on to build headers.
 */
package com.torderix.rnbizbase.network;

import android.text.TextUtils;

import com.torderix.metro.network.BaseApi;
import com.torderix.metro.network.utils.HttpReqParamUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.torderix.rnbizbase.utils.JsonUtil;
import com.google.gson.JsonPrimitive;
import com.hjy.encryption.Aes;

import java.util.Map;

public class RNBaseApi extends BaseApi {
    private static final String ENCRYPT_FILED_KEY = "enctyptFiled";
    private static final String RANDOM_FIELD_KEY = "randomField";

    /**
     * The base URL is the apiDomain for the current release or debug build, followed by
     * apiServerModulePath, both looked up under appInfo. A missing entry is concatenated as the
     * text null.
     */
    protected static String getServerDomain() {
        Map<String, String> configMap
                = BwtAutoModuleRegister.getInstance().getConfig();
        return configMap.get(
                new BwtConfigPath().appPath("appInfo")
                    .appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                    .appPath("apiDomain")
                    .toString())
                + configMap.get(new BwtConfigPath().appPath("appInfo").appPath("apiServerModulePath").toString());
    }


    /**
     * enctyptFiled takes priority: when non-empty, a fresh AES key is generated, the listed fields
     * are encrypted and that key is returned, while any randomField stays in params. Otherwise a
     * non-empty randomField is stringified, removed and returned. With neither key, the result is
     * null and params is unchanged.
     */
    protected static String generateEncryptParams(Map<String, Object> params) {
        String randomKey = null;
        String encryptKey = null;
        if (params.containsKey(ENCRYPT_FILED_KEY) && !TextUtils.isEmpty(params.get(ENCRYPT_FILED_KEY).toString())) {
            encryptKey = HttpReqParamUtil.genAesKey();
        } else if (params.containsKey(RANDOM_FIELD_KEY) && !TextUtils.isEmpty(params.get(RANDOM_FIELD_KEY).toString())) {
            randomKey = JsonUtil.objectToString(params.get(RANDOM_FIELD_KEY));
        }

        //移除randomField
        if (!TextUtils.isEmpty(randomKey)) {
            params.remove(RANDOM_FIELD_KEY);
        }

        if(!TextUtils.isEmpty(encryptKey)) {
            encryptFiled(params, params.get(ENCRYPT_FILED_KEY), encryptKey);
            //移除encrypt
            params.remove(ENCRYPT_FILED_KEY);
            randomKey = encryptKey;
        }
        return randomKey;
    }

    /**
     * The field list must be a comma-separated String or a string JsonPrimitive; any other type
     * means nothing is encrypted. For example, "phone,idNo" replaces params.phone and params.idNo
     * with AES ECB PKCS5 ciphertext under randomKey. Fields whose string form is empty are left as
     * they are.
     */
    private static void encryptFiled(Map<String, Object> params, Object encryptKey, String randomKey) {

        String encryptStr;
        if (encryptKey instanceof String) {
            encryptStr = ((String) encryptKey);
        } else if (encryptKey instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive)encryptKey;
            if (jsonPrimitive.isString()) {
                encryptStr = jsonPrimitive.getAsString();
            } else {
                encryptStr = "";
            }
        } else {
            encryptStr = "";
        }
        if (!TextUtils.isEmpty(encryptStr)) {
            String[] encryptFiledList = encryptStr.split(",");
            for (String encryptFiled: encryptFiledList) {
                Object targetObject = params.get(encryptFiled);

                String encryptContent = JsonUtil.objectToString(targetObject);
                if (!TextUtils.isEmpty(encryptContent)) {
                    encryptContent = Aes.encryptByECBPKCS5(encryptContent, randomKey);
                    params.put(encryptFiled, encryptContent);
                }
            }
        }
    }
}
