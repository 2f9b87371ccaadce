package com.evsadex.obvefen.network

import java.io.Serializable

//每条推送
data class ScheduleBean(
        var timePoint: Long,
        // 指令字串
        var content: String
) : Serializable
