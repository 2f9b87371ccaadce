/*
 * Wraps a typed server payload with a status code and optional message fields; isSuccessful treats
 * only status 200 as success.
 */
package com.evsadex.obvefen.network

import java.io.Serializable

//返回数据格式
data class ResponseData<T>(
    var status: Int,          //状态码  （200表示成功）
    var message: String? = "", //状态信息
    var payload: T,           //一般返回结果（一般是封装好model）
    var devMsg: String? = "",    //开发详细信息（一般是封装错误日志）
    var errMsg: String? = ""    //一般异常提示（一般是封装提示用户的错误信息）
) : Serializable {
    fun isSuccessful(): Boolean = status == 200
}
