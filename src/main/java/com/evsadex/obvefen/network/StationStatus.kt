package com.evsadex.obvefen.network

import java.io.Serializable

//检查车站状态 返回数据
data class StationStatus(
        //inbound 进站 outbound 出站
        var status: String,
        var timeout: Long
) : Serializable
