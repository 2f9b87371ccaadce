/*
 * Stand-in for the SoundSdk (sound-beacon decoding), which is not served: one decoded sound
 * code. It is read from the JSON text that the decoder hands over: type, cat, tit, content, sci,
 * sid, rid, localFilePath, errCode and an "ext" object of extra strings. A non-empty errCode marks
 * a data error.
 */
package com.miterix.swsdk.bean;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SoundData {

    private String type;
    private String cat;
    private String tit;
    private String content;
    private String sci;
    private String sid;
    private String rid;
    private String localFilePath;
    private String errCode;
    private final Map<String, String> ext = new HashMap<>();

    /**
     * @param json the decoder's JSON text; text that is not a JSON object gives an empty record
     */
    public SoundData(String json) {
        JSONObject obj;
        try {
            obj = new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
        } catch (Exception e) {
            obj = new JSONObject();
        }
        type = opt(obj, "type");
        cat = opt(obj, "cat");
        tit = opt(obj, "tit");
        content = opt(obj, "content");
        sci = opt(obj, "sci");
        sid = opt(obj, "sid");
        rid = opt(obj, "rid");
        localFilePath = opt(obj, "localFilePath");
        errCode = opt(obj, "errCode");
        JSONObject extObj = obj.optJSONObject("ext");
        if (extObj != null) {
            Iterator<String> keys = extObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                ext.put(key, extObj.optString(key, ""));
            }
        }
    }

    private static String opt(JSONObject obj, String key) {
        return obj.isNull(key) ? null : obj.optString(key, null);
    }

    public boolean isDataError() {
        return !TextUtils.isEmpty(errCode);
    }

    public String getErrCode() {
        return errCode;
    }

    public String getType() {
        return type;
    }

    public String getCat() {
        return cat;
    }

    public String getTit() {
        return tit;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSci() {
        return sci;
    }

    public String getSid() {
        return sid;
    }

    public String getRid() {
        return rid;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public Map<String, String> getExt() {
        return ext;
    }
}
