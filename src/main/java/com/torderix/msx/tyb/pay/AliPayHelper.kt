package com.torderix.msx.tyb.pay

import android.app.Activity
import com.alipay.sdk.app.AuthTask

/**
 * Alipay authorization. authV2 blocks (call it off the main thread) and answers
 * (success, resultStatus, auth code) on success or (false, resultStatus, memo) otherwise.
 */
class AliPayHelper(private val activity: Activity) {

    fun authV2(authInfo: String): Triple<Boolean, String, String>? {
        val result: Map<String, String> = AuthTask(activity).authV2(authInfo, true) ?: return null
        val status = result["resultStatus"] ?: ""
        val fields = (result["result"] ?: "").split("&").mapNotNull {
            val i = it.indexOf('=')
            if (i > 0) it.substring(0, i) to it.substring(i + 1).trim('"') else null
        }.toMap()
        return if (status == "9000" && fields["result_code"] == "200") {
            Triple(true, status, fields["auth_code"] ?: "")
        } else {
            Triple(false, status, result["memo"] ?: "")
        }
    }
}
