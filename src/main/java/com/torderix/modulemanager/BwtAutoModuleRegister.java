/*
 * Reads the bwtconfig.json asset into a flat string map, decides from it whether the network
 * interceptor is on and which domain it targets, then initializes a fixed set of feature modules.
 * Nested JSON is flattened by configStringToMap and configFromJsonArray, which call each other and
 * key each leaf value by its path, so any lookup must build the same path with BwtConfigPath. The
 * static debug flag selects the debug or release branch under appInfo, so setDebugStatus must run
 * before initModules. getBwtConfigByFileName offers a second, unflattened reading in which only
 * top-level keys become map keys and nested values stay as JSON elements.
 */
package com.torderix.modulemanager;

import android.content.Context;
import android.content.res.AssetManager;

import com.torderix.jsbridge.JSBridgeModule;
import com.torderix.maplocation.LocationModule;
import com.torderix.metro.base.BaseModule;
import com.torderix.metro.basebiz.CommBizModule;
import com.torderix.metro.bwtadui.CommAdModule;
import com.torderix.metro.face.FaceModule;
import com.torderix.metro.message.MsgModule;
import com.torderix.metro.monitor.MonitorModule;
import com.torderix.metro.oifi.CommOifiModule;
import com.torderix.metro.push.PushModule;
import com.torderix.metro.ridecodebysdk.RideCodeModule;
import com.torderix.metro.sharedata.ShareDataModule;
import com.torderix.metro.tabindicator.MainTabModule;
import com.torderix.metro.usermanager.LoginModule;
import com.torderix.payability.PayAbilityModule;
import com.torderix.rnbase.BwtBridgeMoudle;
import com.torderix.share.ShareModule;
import com.torderix.thirdlogin.ThirdLoginModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BwtAutoModuleRegister {
    public static final String  APPINFO = "appInfo";
    public static final String CGYX = "cgyx";
    public static final String DEBUG = "debug";
    public static final String LOG = "log";
    public static final String RELEASE = "release";
    public static final String RIDECODE = "ridecode";
    public static final String WECHAT = "wechat";
    /**
     * Created eagerly; with the constructor private, getInstance is the only way to reach this
     * object.
     */
    private static final BwtAutoModuleRegister INSTANCE = new BwtAutoModuleRegister();

    /**
     * Raised by initModules when the config enables debug or names a domain other than the
     * hard-coded one; initModules never sets it back to false, so a later call with an ordinary
     * config leaves it on.
     */
    private static boolean mOpenInterceptor = false;
    private static String mInterceptorDomain = "";
    /**
     * Flattened bwtconfig.json content; null when the asset cannot be opened, and empty when it
     * opens but does not parse as a JSON object.
     */
    private Map<String, String> mConfigMap = new HashMap<>();
    private Map<String, String> mNewConfigMap = new HashMap<>();

    public static BwtAutoModuleRegister getInstance() {
        return INSTANCE;
    }

    private BwtAutoModuleRegister() {
    }

    /**
     * Read by getReleaseOrDebug, so it picks which appInfo branch initModules reads; changing it
     * later does not touch a config that is already loaded.
     */
    public static boolean debug = false;
    public static void setDebugStatus(boolean isDebug) {
        debug = isDebug;
    }

    public void initModules(Context context) {
        mConfigMap = readConfigFile(context, "bwtconfig.json");
        if (mConfigMap != null) {
            // The interceptor turns on when the top-level debug entry is the string "true", or
            // when apiDomain under appInfo and the current build type differs from the hard-coded
            // domain. A missing apiDomain yields null, which never equals the literal, so a config
            // without it also turns the interceptor on, with a null domain.
            if ("true".equals(mConfigMap.get("debug")) || !"https://api.msx.torderix.com/".equals(mConfigMap.get(new BwtConfigPath().appPath(APPINFO).appPath(getReleaseOrDebug()).appPath("apiDomain").toString()))) {
                mOpenInterceptor = true;
                // The path is rebuilt the same way as in the check, so with debug false the domain
                // is read from appInfo, then release, then apiDomain.
                setInterceptorDomain(mConfigMap.get(new BwtConfigPath().appPath(APPINFO).appPath(getReleaseOrDebug()).appPath("apiDomain").toString()));
            }

        }
        // Modules are initialized even when the config could not be read; each one is a fresh
        // instance, started in this fixed order.
        new LoginModule().init(context);
        new ShareDataModule().init(context);
        new BaseModule().init(context);
        new MainTabModule().init(context);
        new CommOifiModule().init(context);
        new BwtBridgeMoudle().init(context);
        new RideCodeModule().init(context);
        new CommAdModule().init(context);
        new JSBridgeModule().init(context);
        new LocationModule().init(context);
        new ShareModule().init(context);
        new CommBizModule().init(context);
        new FaceModule().init(context);
        new MsgModule().init(context);
        new ThirdLoginModule().init(context);
        new PayAbilityModule().init(context);
        new MonitorModule().init(context);
        new PushModule().init(context);
    }

    /**
     * Reads bwtnetconfig.json with the same flattening as bwtconfig.json. readConfigFile already
     * catches I/O failures and returns null, and a parse failure yields an empty map, so this
     * catch only covers other runtime errors such as a null context.
     */
    public Map<String, String> getExtendNetworkConfig(Context context){
        Map<String, String> extendNetworkConfig;
        try {
            extendNetworkConfig= readConfigFile(context, "bwtnetconfig.json");
        }catch (Exception e){
            extendNetworkConfig=null;
        }
        return extendNetworkConfig;
    }

    /**
     * Unlike getExtendNetworkConfig, this keeps only top-level keys: strings and numbers become
     * String values, arrays and objects become JsonElement copies, booleans stay JsonPrimitive,
     * and top-level JSON nulls are dropped. Returns null if the asset is missing or does not
     * parse.
     */
    public Map<String, Object> getBwtConfigByFileName(Context context, String fileName){
        Map<String, Object> extendNetworkConfig;
        try {
            extendNetworkConfig= readConfigFileToStr(context, fileName);
        }catch (Exception e){
            extendNetworkConfig=null;
        }
        return extendNetworkConfig;
    }


    public boolean isOpenInterceptor() {
        return mOpenInterceptor;
    }

    public String getInterceptorDomain() {
        return mInterceptorDomain;
    }

    /**
     * Writes a static field, so every caller of getInterceptorDomain sees the new value.
     */
    public void setInterceptorDomain(String interceptorDomain) {
        BwtAutoModuleRegister.mInterceptorDomain = interceptorDomain;
    }

    /**
     * Returns the live map, not a copy, so a caller that modifies it changes what every other
     * reader sees.
     */
    public Map<String, String> getConfig() {
        return mConfigMap;
    }

    /**
     * A missing asset logs the IOException and returns null instead of throwing.
     */
    private Map<String, String> readConfigFile(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        try {
            return  readConfigFromInputStreamNew(assetManager.open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Map<String, String> readConfigFromInputStream(InputStream inputStream) {
        try {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer);
            Map<String, String> configMap = new HashMap<>();
            JSONObject mainObject = new JSONObject(jsonString);
            Iterator iterator = mainObject.keys();
            String mainKey;
            while (iterator.hasNext()) {
                mainKey = (String) iterator.next();
                configMap.put(mainKey, mainObject.getString(mainKey));
            }
            return configMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the whole stream as one JSON object and flattens it from an empty root path. Any
     * failure, including a top-level value that is not an object, is logged and leaves the map
     * empty or partly filled rather than null, so callers cannot tell a bad file from an empty
     * one.
     */
    private Map<String, String> readConfigFromInputStreamNew(InputStream inputStream) {
        Map<String, String> configMap = new HashMap<>();
        try {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer);
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(jsonString);
            JsonObject mainObject = element.getAsJsonObject();
            BwtConfigPath bwtConfigPath = new BwtConfigPath();
            configStringToMap(configMap, bwtConfigPath, mainObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configMap;
    }

    // Flattens nested JSON into the map, keyed by the element's config path
    private static void configStringToMap(Map<String, String> configMap, BwtConfigPath bwtConfigPath, JsonObject jsonObject) {
        // Null arguments end the recursion quietly rather than throwing.
        if (configMap == null || bwtConfigPath == null || jsonObject == null) {
            return;
        }
        // Example: {"appInfo":{"release":{"apiDomain":"x"}},"ports":[80]} stores "x" under the
        // path appInfo, release, apiDomain and "80" under the path ports, 0. JSON nulls match none
        // of the branches and add no entry.
        Set<Map.Entry<String, JsonElement>> mainObjects = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> mainObjectEntry : mainObjects) {
            String mainKey = mainObjectEntry.getKey();
            JsonElement mainObjectValue = mainObjectEntry.getValue();
            if (mainObjectValue instanceof JsonArray) {
                JsonArray mainArray = mainObjectValue.getAsJsonArray();
                configFromJsonArray(configMap, BwtConfigPath.of(bwtConfigPath, mainKey), mainArray);
            } else if (mainObjectValue instanceof JsonObject) {
                JsonObject subObject = mainObjectValue.getAsJsonObject();
                configStringToMap(configMap, BwtConfigPath.of(bwtConfigPath, mainKey), subObject);
            } else if (mainObjectValue instanceof JsonPrimitive) {
                // Numbers and booleans are stored as their text through getAsString, so every map
                // value is a String.
                configMap.put(BwtConfigPath.of(bwtConfigPath, mainKey).toString(), ((JsonPrimitive) mainObjectValue).getAsString());
            }
        }
    }

    /**
     * Mirrors configStringToMap for arrays, using each element's decimal index as its path
     * segment, so [[1,2]] under key k yields paths k, 0, 0 and k, 0, 1.
     */
    private static void configFromJsonArray(Map<String, String> configMap, BwtConfigPath bwtConfigPath, JsonArray jsonArray) {
        for (int index = 0; index < jsonArray.size(); index++) {
            JsonElement mainArrayValue = jsonArray.get(index);
            if (mainArrayValue instanceof JsonArray) {
                JsonArray subArray = mainArrayValue.getAsJsonArray();
                configFromJsonArray(configMap, BwtConfigPath.of(bwtConfigPath, index + ""), subArray);
            } else if (mainArrayValue instanceof JsonObject) {
                JsonObject subObject = mainArrayValue.getAsJsonObject();
                configStringToMap(configMap, BwtConfigPath.of(bwtConfigPath, index + ""), subObject);
            } else if (mainArrayValue instanceof JsonPrimitive) {
                configMap.put(BwtConfigPath.of(bwtConfigPath, index + "").toString(), ((JsonPrimitive) mainArrayValue).getAsString());
            }
        }
    }

    /**
     * Returns the segment name used under appInfo; the result changes only through setDebugStatus.
     */
    public static String getReleaseOrDebug() {
        if (debug) {
            return DEBUG;
        } else {
            return RELEASE;
        }
    }

    private Map<String, Object> readConfigFileToStr(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        try {
            return  readConfigFromInputStreamToStr(assetManager.open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the asset the same way as readConfigFromInputStreamNew, but passes the text to the
     * String overload, which keeps nesting instead of flattening it.
     */
    private Map<String, Object> readConfigFromInputStreamToStr(InputStream inputStream) {
        try {
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer);
            return readConfigFromInputStream(jsonString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private Map<String, Object> readConfigFromInputStream(String jsonString) {
        try {
            Map<String, Object> configMap = new HashMap<>();
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(jsonString);
            JsonObject mainObject = element.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> set = mainObject.entrySet();
            for (Map.Entry<String, JsonElement> entry : set) {
                String mainKey = entry.getKey();
                JsonElement mainValue = entry.getValue();
                if (mainValue instanceof JsonArray) {
                    configMap.put(mainKey, JsonToObject(mainValue));
                } else if (mainValue instanceof JsonObject) {
                    configMap.put(mainKey, JsonToObject(mainValue));
                } else if (mainValue instanceof JsonPrimitive) {
                    JsonPrimitive jsonPrimitive = mainValue.getAsJsonPrimitive();
                    // A number written as 8 is stored as the String "8", matching how the
                    // flattened maps hold numbers.
                    if (jsonPrimitive.isNumber()) {
                        configMap.put(mainKey, jsonPrimitive.getAsNumber().toString());
                    } else if (jsonPrimitive.isString()) {
                        configMap.put(mainKey, jsonPrimitive.getAsString());
                    } else {
                        // Booleans reach this branch and are stored as the JsonPrimitive itself,
                        // so callers get mixed value types.
                        configMap.put(mainKey, mainValue);
                    }
                }
            }
            return configMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a new container for an array or an object; any other input returns JsonNull. Arrays
     * recurse into nested arrays and objects, while inside an object only direct number values are
     * rewritten, and nested arrays and objects are attached as they are. Primitives inside an
     * array keep their type.
     */
    private JsonElement JsonToObject(JsonElement jsonElement) {
        JsonElement jsonElementNew = JsonNull.INSTANCE;
        try {
            if (jsonElement instanceof JsonArray) {
                JsonArray jsonArrayNew = new JsonArray();
                jsonElementNew = jsonArrayNew;
                JsonArray jsonArray = (JsonArray) jsonElement;
                for (JsonElement arrayElement : jsonArray) {
                    if (arrayElement instanceof JsonArray) {
                        jsonArrayNew.add(JsonToObject(arrayElement));
                    } else if (arrayElement instanceof JsonObject) {
                        jsonArrayNew.add(JsonToObject(arrayElement));
                    } else {
                        jsonArrayNew.add(arrayElement);
                    }
                }
            } else if (jsonElement instanceof JsonObject) {
                JsonObject jsonObjectNew = new JsonObject();
                jsonElementNew = jsonObjectNew;
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> set = jsonObject.entrySet();
                for (Map.Entry<String, JsonElement> entry : set) {
                    String objectKey = entry.getKey();
                    JsonElement objectValue = entry.getValue();
                    if (objectValue instanceof JsonArray) {
                        jsonObjectNew.add(objectKey, objectValue);
                    } else if (objectValue instanceof JsonObject) {
                        jsonObjectNew.add(objectKey, objectValue);
                    } else if (objectValue instanceof JsonPrimitive) {
                        JsonPrimitive jsonPrimitive = objectValue.getAsJsonPrimitive();
                        if (jsonPrimitive.isNumber()) {
                            // A number such as 5 becomes the string primitive "5", matching the
                            // top-level handling in readConfigFromInputStream.
                            jsonObjectNew.add(objectKey, new JsonPrimitive(jsonPrimitive.getAsNumber().toString()));
                        } else {
                            jsonObjectNew.add(objectKey, objectValue);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // If copying fails partway, the partly filled container is returned.
            e.printStackTrace();
        }
        return jsonElementNew;
    }
}
