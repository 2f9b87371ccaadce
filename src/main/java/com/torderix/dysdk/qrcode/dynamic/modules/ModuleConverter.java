/*
 * Turns local module records into Module objects and serialises a per-type map of them into a JSON
 * array string. The two single-record converters copy the version; the core one also fills in
 * CORE's id and name. toJson writes one object per map key, holding that type's name, its id and
 * the versions of its non-null modules.
 */
package com.torderix.dysdk.qrcode.dynamic.modules;

import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.model.LocalModule;
import com.torderix.dysdk.qrcode.dynamic.model.Module;
import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModuleConverter {

    /**
     * Returns null for null input. Otherwise only the version is copied, so the id, name, hash and
     * zip URL are left unset.
     */
    public static Module fromModuleConfig(LocalModule localModule) {
        if (ValidateUtil.isNull(localModule)) {
            return null;
        }
        Module module = new Module();
        module.setVersion(localModule.getVersion());
        return module;
    }

    public static Module fromCoreModule(Version version) {
        if (ValidateUtil.isNull(version)) {
            return null;
        }
        Module module = new Module();
        module.setModuleId(ModuleType.CORE.getModuleId());
        module.setName(ModuleType.CORE.getName());
        module.setVersion(version.getVersion());
        return module;
    }


    /**
     * Returns null, not "[]", for a null or empty map. Example: H5 mapped to modules with versions
     * 1.0 and 1.1 gives one object with localVersions ["1.0","1.1"] plus H5's name and moduleId.
     * Name and id come from the key, and objects follow the map's key order.
     */
    public static String toJson(Map<ModuleType, List<Module>> moduleMap) {
        if (ValidateUtil.isNull(moduleMap) || moduleMap.isEmpty()) {
            return null;
        }
        Set<ModuleType> keys = moduleMap.keySet();
        JSONArray jsonArray = new JSONArray();
        for (ModuleType moduleType : keys) {
            JSONObject moduleJson = new JSONObject();
            List<Module> moduleList = moduleMap.get(moduleType);
            JSONArray versionList = new JSONArray();
            if (ValidateUtil.isNotEmpty(moduleList)) {
                for (int i = 0; i < moduleList.size(); i++) {
                    Module module = moduleList.get(i);
                    // Null entries are skipped, so localVersions can be shorter than the list or
                    // empty.
                    if (!ValidateUtil.isNotNull(module)) {
                        continue;
                    }
                    versionList.put(module.getVersion());
                }
            }
            try {
                moduleJson.put("localVersions", versionList);
                moduleJson.put("name", moduleType.getName());
                moduleJson.put("moduleId", moduleType.getModuleId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(moduleJson);
        }
        return jsonArray.toString();
    }

    /**
     * Returns null rather than an empty list for null or empty input. A null element stays null,
     * because fromModuleConfig maps null to null.
     */
    public static List<Module> toModuleInfos(List<LocalModule> localModules) {
        if (!ValidateUtil.isNotEmpty(localModules)) {
            return null;
        }
        List<Module> infos = new ArrayList<>();
        for (LocalModule localModule : localModules) {
            infos.add(ModuleConverter.fromModuleConfig(localModule));
        }
        return infos;
    }
}
