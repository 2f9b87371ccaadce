package com.evsadex.obvefen.network

import java.io.Serializable

//时间表推送 请求返回
data class ScheduleResponse(
        var pushDate: String,
        // 指定日期的每条推送数据
        var scheduleDetails: List<ScheduleBean>?
) : Serializable
