/*
 * Detects screenshots by observing the internal and external image collections of the media store
 * between startListen and stopListen. On each change it reads the newest row and passes its path
 * to the listener only if the row was added within 10 seconds of now, differs from the last
 * reported path, and contains one of the keywords in any letter case. The observers deliver on the
 * main looper, so the query and the listener call run on the main thread.
 */
package com.torderix.metro.tabindicator.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Watches the media store for new images while listening, and reports the ones that are
 * screenshots: taken within the last 10 seconds and stored under a path that names a screenshot.
 */
public class ScreenShotListenManager {
    /**
     * Matched as substrings of the lowercased path, so ".../Screenshots/Screenshot_1.png" matches
     * "screenshot".
     */
    private static final String[] KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot", "screencapture",
            "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"
    };
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED
    };
    /**
     * 10 000 ms, compared against DATE_ADDED, which the media store keeps in seconds and
     * handleMediaChange scales to milliseconds.
     */
    private static final long MAX_DELAY_MS = 10 * 1000;

    private final Context mContext;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private OnScreenShotListener mListener;
    private ContentObserver mInternalObserver;
    private ContentObserver mExternalObserver;
    /**
     * The path last reported; stopListen clears it, so the first shot after a restart is not
     * suppressed as a repeat.
     */
    private String mLastPath;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        // Keeps the application context, so the manager does not hold on to an activity.
        mContext = context.getApplicationContext();
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        mListener = listener;
    }

    public void startListen() {
        // Guards against registering twice; both observers are created together, so one check
        // covers both.
        if (mExternalObserver != null) {
            return;
        }
        mInternalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        mExternalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // notifyForDescendants is true, so changes to single image rows under these URIs also
        // arrive.
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, true, mInternalObserver);
        mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mExternalObserver);
    }

    public void stopListen() {
        if (mInternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mInternalObserver);
            mInternalObserver = null;
        }
        if (mExternalObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mExternalObserver);
            mExternalObserver = null;
        }
        mLastPath = null;
    }

    private void handleMediaChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorted newest first, so moveToFirst lands on the most recently added image; only
            // that row is checked, whatever row actually changed.
            cursor = mContext.getContentResolver().query(contentUri, PROJECTION, null, null,
                    MediaStore.Images.ImageColumns.DATE_ADDED + " DESC");
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            // Seconds to milliseconds: a DATE_ADDED of 12 becomes 12 000 ms.
            long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)) * 1000;
            handleMediaRow(path, dateAdded);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private void handleMediaRow(String path, long dateAdded) {
        // abs also accepts a row dated slightly in the future. With now at 20 000 ms and dateAdded
        // at 12 000 ms the gap is 8 000, within the limit; a gap of 31 000 would be rejected.
        if (TextUtils.isEmpty(path) || Math.abs(System.currentTimeMillis() - dateAdded) > MAX_DELAY_MS) {
            return;
        }
        // The media store reports one picture several times; it is passed on once.
        if (path.equals(mLastPath)) {
            return;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                // Recorded before the listener runs, so a repeat notification for the same picture
                // during the callback is ignored.
                mLastPath = path;
                if (mListener != null) {
                    mListener.onShot(path);
                }
                return;
            }
        }
    }

    private class MediaObserver extends ContentObserver {
        private final Uri mContentUri;

        MediaObserver(Uri contentUri) {
            // Delivering on mUiHandler puts onChange, and so the query and the callback, on the
            // main thread.
            super(mUiHandler);
            mContentUri = contentUri;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            handleMediaChange(mContentUri);
        }
    }
}
