/*
 * Reads bwtconfig.json top-level keys into a string map, creates each class named in its modules
 * array by reflection, sorts all registered modules by descending priority and hands each the
 * config before registering it. Modules added through addModule before initModules are sorted and
 * registered alongside the configured ones. The interceptor decision reads flat top-level keys and
 * uses apiDomainDebug when debug is "true".
 */
package com.torderix.modulemanager;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模块管理类
 */
@Deprecated
public class BwtModuleManager {

    private static BwtModuleManager INSTANCE = new BwtModuleManager();

    /**
     * Static, so the flag is shared by every caller; initModules only ever sets it to true.
     */
    private  static boolean mOpenInterceptor = false;

    private  static String mInterceptorDomain = "";

    /**
     * Filled by addModule and readModules; initModules appends the configured classes on each
     * call, so a second call adds them again and registers every module once more.
     */
    private List<BwtModule> mModuleList = new ArrayList<>();

    private Map<String, String> mConfigMap;

    public static BwtModuleManager getInstance() {
        return INSTANCE;
    }

    private BwtModuleManager() {
    }

    public boolean isOpenInterceptor() {
        return mOpenInterceptor;
    }

    public String getInterceptorDomain() {
        return mInterceptorDomain;
    }

    public void setInterceptorDomain(String interceptorDomain) {
        BwtModuleManager.mInterceptorDomain = interceptorDomain;
    }

    public void addModule(BwtModule module) {
        mModuleList.add(module);
    }

    public void removeModule(BwtModule module) {
        mModuleList.remove(module);
    }

    /**
     * 初始化模块
     */
    public void initModules(Context context) {
        mConfigMap = readConfigFile(context, "bwtconfig.json");
        if (mConfigMap != null) {
            // The modules array is stored as text by readConfigFromInputStream and parsed back
            // into a JSON array here.
            readModules(mConfigMap.get("modules"));

            // With debug "true" the domain comes from apiDomainDebug; otherwise the interceptor is
            // on only because apiDomain differs from the hard-coded domain, and that value is
            // used. A missing apiDomain also counts as different.
            if("true".equals(mConfigMap.get("debug"))
                    || ! "https://api.msx.torderix.com/".equals(mConfigMap.get("apiDomain"))){
                mOpenInterceptor=true;
                if("true".equals(mConfigMap.get("debug"))){
                    setInterceptorDomain(mConfigMap.get("apiDomainDebug"));
                }else {
                    setInterceptorDomain(mConfigMap.get("apiDomain"));
                }
            }

        }
        // Collections.sort is stable, so equal priorities keep insertion order, with addModule
        // entries ahead of configured ones.
        Collections.sort(mModuleList, new ModulePriorityComparator());

        for (BwtModule bwtModule : mModuleList) {
            // mConfigMap is null here when the asset is missing or unparsable, and modules still
            // register.
            bwtModule.setConfigMap(mConfigMap);
            bwtModule.registerModule(context);
        }
    }

    public List<BwtModule> getModuleList() {
        return mModuleList;
    }

    public Map<String, String> getConfig() {
        return mConfigMap;
    }

    /**
     * Each array entry must be a fully qualified class name with an accessible no-argument
     * constructor. The catches sit outside the loop, so the first failing entry stops later ones
     * from loading, while modules already added stay in the list.
     */
    private void readModules(Object modulesString) {
        if (modulesString == null) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(modulesString.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                Object object = jsonArray.get(i);
                Object module = Class.forName(object.toString()).newInstance();
                mModuleList.add((BwtModule) module);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private Map<String, String> readConfigFile(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        try {
            return readConfigFromInputStream(assetManager.open(fileName));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从输入流中读取配置信息
     */
    private Map<String, String> readConfigFromInputStream(InputStream inputStream) {
        // Copies each top-level key into the map as text, so nested objects and arrays become
        // their JSON text; any failure returns null.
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
     * 模块优先级比较器,优先级高的优先
     */
    class ModulePriorityComparator implements Comparator<BwtModule> {
        @Override
        public int compare(BwtModule o1, BwtModule o2) {
            int p1 = o1.getPriority();
            int p2 = o2.getPriority();
            // Subtracting in reverse order puts higher priority first: priorities 5 and 1 give 1 -
            // 5 = -4, so the priority-5 module sorts ahead.
            return p2 - p1;
        }
    }
}
