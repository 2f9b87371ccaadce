package com.torderix.msx.tyb.net

/**
 * The server's envelope: code 0 is success, any other code comes with msg.
 */
data class BaseResponse<T>(
    val code: Int = -1,
    val msg: String? = null,
    val data: T? = null
) {
    fun isSuccess(): Boolean = code == 0

    /**
     * The data of a successful answer; any other answer throws ApiException with its code.
     */
    fun result(): T? {
        if (!isSuccess()) {
            throw ApiException(code, msg)
        }
        return data
    }
}

class ApiException(val code: Int, message: String?) : Exception(message)
