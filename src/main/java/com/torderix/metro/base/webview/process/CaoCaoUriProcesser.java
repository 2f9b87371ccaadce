/*
 * Builds a signed query URL for a web page from the logged-in user's id, nickname and mobile, plus
 * a client id and a millisecond timestamp. generateUrl collects these into a map and passes it to
 * sign. sign adds the signing key, sorts all entries by name with a China-locale Collator, joins
 * each name directly to its value and returns the lowercase hex SHA-1 of that string. generateUrl
 * stores that result as "sign" and appends every map entry as a URL-encoded query pair. An
 * exception from sign or from encoding makes generateUrl return null.
 */
package com.torderix.metro.base.webview.process;

import android.content.Context;
import android.util.Log;

import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CaoCaoUriProcesser implements IWebViewUriProcesser{
    private Context mContext;
    private final static String Url = "https://mobile.caocaokeji.cn/pay-travel/home?";
    private final static String CLIENT_ID ="YOUR_CLIENT_ID";
    private final static String SIGN ="YOUR_SIGN_KEY";
    public  CaoCaoUriProcesser(Context context) {

        mContext = context;
    }

    @Override
    public String generateUrl() {
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        Map<String, String> map = new HashMap<String, String>();
        map.put("client_id", CLIENT_ID);
        map.put("ext_user_id", userInfo.getUserId());
        map.put("ext_user_name", userInfo.getNickname());
        map.put("ext_user_phone",userInfo.getMobile());
        // The millisecond timestamp is part of the signed content, so two calls normally produce
        // different signatures.
        map.put("timestamp",String.valueOf(System.currentTimeMillis()));
        try {
            // The signature is computed before "sign" is put into the map, so it does not cover
            // itself. The signing key is added only to sign's private copy, so it never appears in
            // the URL.
            map.put("sign", sign(map, SIGN));
        } catch (Exception e) {
            return null;
        }
        StringBuilder sb = new StringBuilder(Url);
        // HashMap order, so query parameter order is not fixed. Only the signed string is sorted,
        // and values are URL-encoded as UTF-8 when appended.
        for (String key: map.keySet()) {
            try {
                sb.append(key).append("=").append(URLEncoder.encode(String.valueOf(map.get(key)), "UTF-8")).append("&");
            } catch (Exception e) {
                return null;
            }
        }
        //移除末尾的&
        if  ('&'  == sb.charAt(sb.length() -  1 )) {
            sb.deleteCharAt(sb.length() -  1 );
        }
        Log.i("CaoCaoUriProcesser", sb.toString());
        return sb.toString();
    }

    /**
     * 签名方法接口
     * @param map    排序的参数Map
     * @param signKey 签名的key
     * @return sign签名
     * @throws Exception 异常
     */
    public String sign(Map<String, String> map,String signKey) throws Exception{
        // Copying into a new map lets sign add "sign_key" without changing the caller's map.
        Map<String,String> signMap = new HashMap<String,String>();
        for (Map.Entry<String, String> entry: map.entrySet()) {
            signMap.put(entry.getKey(),String.valueOf(entry.getValue()));
        }
        signMap.put("sign_key",signKey);
        // With the keys used here, the sorted order is client_id, ext_user_id, ext_user_name,
        // ext_user_phone, sign_key, timestamp. The joined string has no separators, as in
        // "client_idXext_user_idY...".
        List<Map.Entry<String,String>> paramsList = new ArrayList(signMap.entrySet());
        //对参数排序
        Collections.sort(paramsList, new AscNameComparator());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String,String> entry : paramsList) {
            sb.append(entry.getKey()).append(entry.getValue());
        }
        try{
            return getSha1(sb.toString());
        }catch (Exception e){
            Log.w("sha1 签名异常,参数:{}",e);
            throw e;
        }
    }

    /**
     * Orders entries by key only, using a China-locale Collator, and narrows the result to -1, 0
     * or 1.
     */
    class AscNameComparator implements Comparator<Map.Entry<String, String>> {

        @Override
        public int compare(Map.Entry<String, String> lhs, Map.Entry<String, String> rhs) {
            // A new Collator is fetched on every comparison, and the key pair is compared twice.
            Collator collator = Collator.getInstance(Locale.CHINA);
            return collator.compare(lhs.getKey(),rhs.getKey()) < 0?-1:(collator.compare(lhs.getKey(),rhs.getKey()) > 0?1:0);
        }

    }

    /**
     * sha1 签名算法
     * @param str  参数字符串
     * @return sha1签名字符串
     */
    public static String getSha1(String str) {
        // Null or empty input yields null instead of a digest.
        if (null == str || 0 == str.length()) {
            return null;
        }
        char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {

            MessageDigest mdTemp = MessageDigest.getInstance("SHA1");

            mdTemp.update(str.getBytes("UTF-8"));
            byte[] md = mdTemp.digest();
            int j = md.length;
            // Each digest byte becomes two hex characters, so the 20-byte SHA-1 result gives a
            // 40-character string.
            char buf[] = new char[j * 2];

            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is sign-extended to int, and ">>>" binds tighter than "&", so the mask
                // keeps only the high nibble. For example, 0xAB (-85) becomes 0xFFFFFFAB, and ">>>
                // 4 & 0xf" gives 0xA, which maps to 'a'; the next line gives 'b'.
                buf[k++] = hexDigits[byte0 >>> 4 & 0xf];
                buf[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(buf);
        } catch (Exception e) {
            // Any digest or encoding exception also yields null.
            return null;
        }

    }


}
