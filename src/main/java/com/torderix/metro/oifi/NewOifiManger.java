/*
 * Singleton wrapper around ObveFenManager and HistoryManager for the newer sound-code SDK.
 * Credentials are set from outside, for example by CommOifiModule on BWTOifiInit, before initSdk
 * initializes the SDK and reports the result through the caller's listener. startReceive and every
 * history operation first call setParams, which tags the SDK with the current user id, city id and
 * serverId. setParams reads the user through applicationContext, which only initSdk sets.
 */
package com.torderix.metro.oifi;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.miterix.swsdk.SoundSdk;
import com.miterix.swsdk.callback.OnInitListener;
import com.evsadex.obvefen.HistoryManager;
import com.evsadex.obvefen.ObveFenManager;
import com.evsadex.obvefen.database.ObveFenFootprintModel;
import com.evsadex.obvefen.database.ObveFenFootprintSelectModel;

import java.util.List;

public class NewOifiManger {
    private String oifiAppId;//声码
    private String oifiAppSecret;//秘钥
    /**
     * Passed to ObveFenManager.setParams with user and city; defaults to "01".
     */
    private String serverId = "01";
    private boolean isInited = false;//判断是否初始化 init成功 false不成功 ; true 成功
    /**
     * Taken from the first non-null Application passed to initSdk and never replaced; setParams
     * hands it to UserManager.
     */
    private Context applicationContext;

    private NewOifiManger() {
    }

    public String getOifiAppId() {
        return oifiAppId;
    }

    public void setOifiAppId(String oifiAppId) {
        this.oifiAppId = oifiAppId;
    }

    public String getOifiAppSecret() {
        return oifiAppSecret;
    }

    public void setOifiAppSecret(String oifiAppSecret) {
        this.oifiAppSecret = oifiAppSecret;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }


    /**
     * 判断声码是否初始化,没有初始化则初始化
     */
    public void initSdk(Application application, final OnInitListener listener) {

        //applicationContext 判空赋值
        if (this.applicationContext == null) {
            if (application != null) {
                this.applicationContext = application.getApplicationContext();
            }
        }

        //秘钥空判断
        if (TextUtils.isEmpty(oifiAppId) || TextUtils.isEmpty(oifiAppSecret)) {
            // -3 reports missing credentials without calling the SDK; listener is called on every
            // path here, so it must not be null.
            listener.onFinish(-3);
        } else {
            // isInited turns true only on a 0 result, so after a failure the next call tries the
            // SDK init again.
            if (isInited) {//是否初始化
                listener.onFinish(0);
            } else {
                // The Application itself is passed to the SDK, not the stored application context.
                ObveFenManager.initSdk(application, oifiAppId, oifiAppSecret, new OnInitListener() {
                    @Override
                    public void onFinish(int result) {
                        //result:0成功  其它为失败
                        if (result == 0) {
                            isInited = true;
                        }
                        listener.onFinish(result);
                    }
                });
            }
        }
    }

    /**
     * 调用此方法开始接收声码
     */
    public int startReceive(SoundSdk.onSoundListener soundListener) {
        // The listener is replaced and params refreshed even when already recording, so a repeat
        // call redirects callbacks without restarting; it then returns 0, otherwise the SDK's
        // start result.
        ObveFenManager.setSoundListener(soundListener);
        setParams();
        if (isRecording()) {
            return 0;//正在接收
        } else {
            return ObveFenManager.startReceive();
        }
    }

    /**
     * 停止接收声码
     */
    public int stopReceive() {
        return ObveFenManager.stopReceive();
    }

    /**
     * 返回当前是否正在接收声码
     */
    public boolean isRecording() {
        return ObveFenManager.isRecording();
    }

    /**
     * ------------------历史记录---------------------
     */

    /**
     * 获取历史记录数据
     *
     * @param model 筛选条件调节
     */
    public List<ObveFenFootprintModel> selectFootprintData(ObveFenFootprintSelectModel model) {
        // Each history call refreshes user, city and server params first, so it acts under the
        // current user and city.
        setParams();
        return HistoryManager.INSTANCE.selectFootprintData(model);
    }


    /**
     * 添加历史记录数据
     * @param models  要添加的数据
     */
    public boolean addDataWithContents(List<ObveFenFootprintModel> models) {
        setParams();
        return HistoryManager.INSTANCE.addDataWithContents(models);
    }

    /**
     * 编辑历史纪录
     */
    public boolean editDataWithContents(List<ObveFenFootprintModel> models) {
        setParams();
        return HistoryManager.INSTANCE.editDataWithContents(models);
    }


    /**
     * 删除历史纪录
     */
    public boolean removeDataWithContents(List<ObveFenFootprintModel> models) {
        setParams();
        return HistoryManager.INSTANCE.removeDataWithContents(models);
    }

    /**
     * 删除用户所有的历史记录
     */
    public boolean removeUserAllFootprintData() {
        setParams();
        return HistoryManager.INSTANCE.removeUserAllFootprintData();
    }


    /**
     * 用户信息隔离，必须在执行操作之前调用
     */
    public void setParams() {
        // The city id is turned into text, e.g. 3501 becomes "3501", and a null user id is sent as
        // "" instead of null.
        String cityId = CityManager.getCurrCityId() + "";
        String userId = UserManager.getInstance(applicationContext).getUserInfo().getUserId();
        ObveFenManager.setParams(userId != null ? userId : "", cityId, serverId);
    }


    /**
     * 单例写法
     */
    public static NewOifiManger getInstance() {
        // Holder idiom: the instance is built when NewOifiMangerHolder is first loaded, which the
        // JVM's class initialization makes happen once.
        return NewOifiMangerHolder.sInstance;
    }

    private static class NewOifiMangerHolder {
        private static final NewOifiManger sInstance = new NewOifiManger();
    }


}
