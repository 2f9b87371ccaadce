package com.torderix.dysdk.qrcode.dynamic.api.record;

import com.torderix.dysdk.qrcode.entity.TerminalInfo;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.torderix.dysdk.qrcode.log.json.annotations.JsonKey;
import com.torderix.dysdk.qrcode.log.JsonUtil2;

public class ReportRecord {

    // 客户端信息
    private static TerminalInfo terminalInfo;

    @JsonKey(value = "type")
    private String type;

    @JsonKey(value = "level")
    private String level;

    @JsonKey(value = "moduleId")
    private String moduleId;

    @JsonKey(value = "userId")
    private String userId;

    @JsonKey(value = "clientInfo")
    private String clientInfo;

    @JsonKey(value = "otherData")
    private String otherData;

    @JsonKey(value = "time")
    private long time;

    public ReportRecord() {
        if (terminalInfo == null) {
            terminalInfo = AppDataStore.getTerminalInfo();
        }
    }

    public ReportRecord(String type, String level, String moduleId, String userId, String otherData) {
        this();
        this.type = type;
        this.level = level;
        this.moduleId = moduleId;
        this.userId = userId;
        this.clientInfo = JsonUtil2.toJson(terminalInfo);
        this.otherData = otherData;
        this.time = System.currentTimeMillis();
    }
}
