package com.torderix.metro.sharedata;

import android.content.Context;

import com.torderix.metro.sharedata.sp.SharePreference;

/**
 * 共享数据模块，调用{@link #init(Context)}方法进行初始化: sets up SharePreference and loads the
 * stored user, before the modules that read the city, the device token or the login state.
 */
public class ShareDataModule {

    public void init(Context context) {
        SharePreference.init(context);
        UserManager.getInstance(context);
    }
}
