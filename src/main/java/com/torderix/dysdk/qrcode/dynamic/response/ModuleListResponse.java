package com.torderix.dysdk.qrcode.dynamic.response;

import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.torderix.dysdk.qrcode.log.json.annotation.JsonKey;

import java.util.List;

public class ModuleListResponse extends BaseResponse2 {
    @JsonKey(value = "data")
    private List<Module> modules;

    public List<Module> getModules() {
        return modules;
    }
}
