/*
 * Holds one history entry as a mutable record in which every constructor field has a default, so
 * it can be built empty and filled in later. isUnread is derived from status alone.
 * judgeIsGuajiang inspects only its URL argument and neither reads nor changes any field. toString
 * lists every field in constructor order.
 */
package com.evsadex.obvefen.database

import android.text.TextUtils
import org.json.JSONObject
import java.net.URLDecoder

open class HistoryBean (var hashValue: String = "",
                   var ts: Long = 1L,
                   var tit: String? = "",
                   var subTitle: String? = "",
                   var thumbUrl: String? = "",
                   var userId: String? = "",
                   var content: String? = "",
                   var cat: String? = "",
                   var type: String? = "",
                   var status:Int = 0,
                   var isGuajiangUrl: Boolean = false,
                   var hasGuajiang: Boolean = false,
                   var rid: String? = "",
                   var address: String? = "") {

    /**
     * Only status 0 counts as unread; any other value, including a negative one, reads as read.
     */
    val isUnread get() = status == 0

    /**
     * Returns true only when the URL starts with http in any letter case, its query has a
     * __soundbusoptions__ parameter, and that parameter, URL-decoded twice, is a JSON object whose
     * surprise value reads as true ignoring case. Every other path, including a parse failure,
     * returns false.
     */
    fun judgeIsGuajiang(oriUrl: String?): Boolean {
                if (TextUtils.isEmpty(oriUrl)) {
            return false
        }

        if (!oriUrl!!.lowercase().startsWith("http")) {
            return false
        }

        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(oriUrl)) {
            // Only the text between the first and second ? is used as the query, so anything after
            // a later ? is ignored.
            val parts = oriUrl.split("\\?".toRegex()).toTypedArray()
            if (parts.size > 1) {
                val query = parts[1]
                if (!TextUtils.isEmpty(query)) {
                    val pairs =
                        query.split("&".toRegex()).toTypedArray()
                    for (pair in pairs) {
                        val keyValue =
                            pair.split("=".toRegex()).toTypedArray()
                        // Pairs without exactly one = are dropped, for example a=b=c or a bare
                        // flag. A repeated key keeps its last value.
                        if (keyValue.size == 2) {
                            map[keyValue[0]] = keyValue[1]
                        }
                    }
                }
            }
        }
        val optionsOri = map["__soundbusoptions__"]
        if (!TextUtils.isEmpty(optionsOri)) {
            try {
                // Decoding twice turns a value encoded twice, such as %257B, into %7B and then
                // into {.
                val decodedOnce = URLDecoder.decode(optionsOri, "UTF-8")
                val options = URLDecoder.decode(decodedOnce, "UTF-8")
                val optionsMap: MutableMap<String, String> = HashMap()

                if (!TextUtils.isEmpty(options)) {
                    try {
                        // Malformed JSON is caught below and leaves optionsMap empty, so the
                        // result is false rather than an exception.
                        val jsonObj = JSONObject(options)
                        val keys = jsonObj.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val value = jsonObj[key]
                            if (value == null) {
                                optionsMap[key] = ""
                            } else {
                                optionsMap[key] = value.toString()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // A JSON boolean true also matches, because every value was stored through
                // toString.
                return "true".equals(optionsMap["surprise"], ignoreCase = true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return false
    }

    override fun toString(): String {
        return "HistoryBean(hashValue=$hashValue, ts=$ts, tit=$tit, subTitle=$subTitle, thumbUrl=$thumbUrl, userId=$userId, content=$content, cat=$cat, type=$type, status=$status, isGuajiangUrl=$isGuajiangUrl, hasGuajiang=$hasGuajiang, rid=$rid, address=$address)"
    }

}
