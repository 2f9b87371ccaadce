/*
 * Stand-in for the Umeng share SDK, which is not served. There is no platform app to come back
 * from, so onActivityResult has nothing to do; the stand-in keeps, per platform, every share the
 * app sent (getShareRecords).
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMShareAPI {
    // Umeng common's version check (UMConfigure.checkShareSdk) accepts a share SDK that declares it
    private static boolean isZyb = true;
    private static UMShareAPI sInstance;
    private final Map<SHARE_MEDIA, List<ShareContent>> mRecords = new EnumMap<>(SHARE_MEDIA.class);

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public synchronized List<ShareContent> getShareRecords(SHARE_MEDIA platform) {
        List<ShareContent> records = mRecords.get(platform);
        return records == null ? new ArrayList<ShareContent>() : new ArrayList<>(records);
    }

    synchronized void record(ShareContent content) {
        List<ShareContent> records = mRecords.get(content.platform);
        if (records == null) {
            records = new ArrayList<>();
            mRecords.put(content.platform, records);
        }
        records.add(content);
    }
}
