package com.evsadex.obvefen.network

//检查车站状态 请求参数
data class StatusRequest(
        var cityId: String,
        var userId: String
)
