/*
 * Module list reply: the "data" array becomes Module objects, and isSuccess comes from the
 * inherited code.
 */
package com.torderix.dysdk.qrcode.dynamic.response;

import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleListResponse extends BaseResponse2 {
    @SerializedName(value = "data")
    private List<Module> modules;

    /**
     * Null when the reply has no data key.
     */
    public List<Module> getModules() {
        return modules;
    }
}
