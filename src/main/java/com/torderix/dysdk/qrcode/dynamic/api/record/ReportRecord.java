/*
 * Holds one monitoring event in the shape Gson serializes for upload, with terminal information
 * cached once per process.
 */
package com.torderix.dysdk.qrcode.dynamic.api.record;

import com.torderix.dysdk.qrcode.entity.TerminalInfo;
import com.torderix.dysdk.qrcode.error.AppDataStore;
import com.google.gson.annotations.SerializedName;
import com.torderix.dysdk.qrcode.log.JsonUtil2;

public class ReportRecord {

    // 客户端信息
    private static TerminalInfo terminalInfo;

    @SerializedName(value = "type")
    private String type;

    @SerializedName(value = "level")
    private String level;

    @SerializedName(value = "moduleId")
    private String moduleId;

    @SerializedName(value = "userId")
    private String userId;

    @SerializedName(value = "clientInfo")
    private String clientInfo;

    @SerializedName(value = "otherData")
    private String otherData;

    @SerializedName(value = "time")
    private long time;

    public ReportRecord() {
        // Terminal info is fetched only while the shared cache is null, so a null result is
        // retried by the next construction.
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
        // Gson skips static fields by default, so terminal info reaches the payload only as this
        // JSON string.
        this.clientInfo = JsonUtil2.toJson(terminalInfo);
        this.otherData = otherData;
        this.time = System.currentTimeMillis();
    }
}
