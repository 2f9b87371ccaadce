package com.torderix.msx.tyb.data

import java.io.Serializable

/**
 * The signed-in user. userCode is the push alias.
 */
data class UserInfo(
    var userCode: String = "",
    var username: String? = null,
    var phone: String? = null,
    var avatar: String? = null,
    var token: String? = null,
    var payInfo: PayInfo? = null
) : Serializable

/**
 * A bound payment method: "002" WeChat, "003" Alipay, "004" UnionPay cloud pay. A locked one is
 * bound but not signed for password-free payment.
 */
data class PayAccount(
    var payMethod: String = "",
    var name: String? = null,
    var account: String? = null,
    var locked: Boolean = false
) : Serializable

/**
 * A payment method with its place in the user's order.
 */
data class PayMethodData(
    var payMethod: String = "",
    var sort: Int = 0
)

data class CheckUserCancelData(
    var existPayMethod: Boolean = false,
    var existSchedule: Boolean = false
)

data class LoginData(
    var token: String = "",
    var userInfo: UserInfo? = null
)
