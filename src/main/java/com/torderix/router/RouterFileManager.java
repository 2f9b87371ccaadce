/*
 * Chooses which route file text Router loads and installs hot-update route files. The update flow
 * runs in order: setDownloadConfig records the expected md5 and version, the file is downloaded
 * into getDefaultDownloadPath under its md5, and checkDownloadRouterFile verifies it. The verified
 * file is written to a temp file, renamed over the saved file, and its version is recorded in
 * preferences. New routes take effect only when Router.init next reads the file through
 * readRouterFile. The instance is a single shared object whose context comes from init or, lazily,
 * from readRouterFile.
 */
package com.torderix.router;

import android.content.Context;
import android.content.SharedPreferences;

import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.sharedata.model.HotUpdateEntity;
import com.torderix.metro.tools.SPUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 路由文件管理：默认路由文件在 assets/bwtrouter.json，热更新下载的路由文件校验通过后
 * 保存为 files/router/bwtrouter.json 并记录其版本；Router.init 先读 CommBizManager.downloadRouteFile
 * 下载的路由文件，再读它。
 */
public class RouterFileManager {
    private static final String TAG = "Router";
    public static final String ASSET_ROUTER_FILE = "bwtrouter.json";
    private static final String ROUTER_DIR = "router";
    private static final String DOWNLOAD_DIR = "download";
    private static final String SP_FILE_NAME = "bwt_router";
    /**
     * Written only after the new file has been renamed into place, so it describes the saved file.
     */
    private static final String SP_KEY_VERSION = "router_version";

    // checkDownloadRouterFile results (2, a failed download, is reported by the downloader's caller)
    private static final int CHECK_SUCCESS = 1;
    /**
     * Failure codes returned by checkDownloadRouterFile.
     */
    private static final int CHECK_FILE_MISSING = 3;
    private static final int CHECK_MD5_MISMATCH = 4;
    private static final int CHECK_INVALID_CONTENT = 5;
    private static final int CHECK_SAVE_FAILED = 6;

    private static final RouterFileManager INSTANCE = new RouterFileManager();

    private Context mContext;
    /**
     * Cleared only on success, so the config stays set after a failed check.
     */
    private HotUpdateEntity mDownloadConfig;

    private RouterFileManager() {
    }

    public static RouterFileManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context so the singleton does not hold on to an Activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 下载目录（下载文件以其md5命名）
     */
    public String getDefaultDownloadPath() {
        File dir = new File(routerDir(), DOWNLOAD_DIR);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 当前路由文件版本：已保存的下载文件的版本，否则为默认路由文件中的version
     */
    public String getCurrentRouterFileVersion() {
        if (mContext == null) {
            return "";
        }
        // The recorded version applies only while the saved file exists; if the version was never
        // recorded, the asset's version is returned instead.
        if (currentFile().isFile()) {
            String version = prefs().getString(SP_KEY_VERSION, null);
            if (version != null) {
                return version;
            }
        }
        Router.RouteFile file = Router.parse(readAsset(mContext));
        return file == null || file.version == null ? "" : file.version;
    }

    /**
     * 设置待校验的下载信息（文件地址、版本、md5）
     */
    public void setDownloadConfig(HotUpdateEntity entity) {
        mDownloadConfig = entity;
    }

    /**
     * 校验下载的路由文件：存在、md5一致、是路由文件；通过后替换当前路由文件并记录版本。
     *
     * @return 1 成功；3 文件不存在；4 md5不一致；5 内容无效；6 保存失败
     */
    public int checkDownloadRouterFile() {
        HotUpdateEntity entity = mDownloadConfig;
        // A missing context, config or md5 is reported the same way as a missing file.
        if (mContext == null || entity == null || entity.getFileMd5() == null) {
            return CHECK_FILE_MISSING;
        }
        File downloaded = new File(getDefaultDownloadPath(), entity.getFileMd5());
        if (!downloaded.isFile()) {
            return CHECK_FILE_MISSING;
        }
        byte[] data;
        try {
            data = readAll(new FileInputStream(downloaded));
        } catch (IOException e) {
            return CHECK_FILE_MISSING;
        }
        // Compares case-insensitively against the lowercase hex from md5Hex, so an uppercase md5
        // in the config also matches.
        if (!entity.getFileMd5().equalsIgnoreCase(md5Hex(data))) {
            downloaded.delete();
            return CHECK_MD5_MISMATCH;
        }
        // Router.parse also rejects JSON without "routes", so {"version":"2"} fails here with code
        // 5.
        if (Router.parse(new String(data, StandardCharsets.UTF_8)) == null) {
            downloaded.delete();
            return CHECK_INVALID_CONTENT;
        }
        File current = currentFile();
        // The data is written to a temp file in the same directory and renamed only once it is
        // complete, so a failed write leaves the previous saved file in place.
        File temp = new File(current.getParentFile(), ASSET_ROUTER_FILE + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            out.write(data);
        } catch (IOException e) {
            temp.delete();
            return CHECK_SAVE_FAILED;
        }
        if (!temp.renameTo(current)) {
            temp.delete();
            return CHECK_SAVE_FAILED;
        }
        // The version is recorded only after the rename succeeds; apply() writes it
        // asynchronously.
        prefs().edit().putString(SP_KEY_VERSION, entity.getModuleVersion()).apply();
        downloaded.delete();
        // Clearing the config means a repeated check returns 3.
        mDownloadConfig = null;
        Logger.d(TAG, RouterFileManager.class.getName(), "checkDownloadRouterFile", "router file updated to " + entity.getModuleVersion());
        return CHECK_SUCCESS;
    }

    /**
     * 当前路由文件内容：CommBizManager.downloadRouteFile 下载并记录(md5)的文件，否则热更新保存的文件，
     * 均须有效；否则默认路由文件
     */
    String readRouterFile(Context context) {
        if (mContext == null) {
            // Lets Router.init work even when init was never called on this manager.
            init(context);
        }
        String md5 = SPUtil.getString(mContext, CommBizManager.SP_FILE_NAME, CommBizManager.SP_ROUTE_KEY, "");
        // Candidates are tried in order and the first readable one that parses as a route file
        // wins; an unreadable or invalid file falls through to the next.
        for (File file : new File[]{CommBizManager.getRouteFile(mContext, md5), currentFile()}) {
            if (!file.isFile()) {
                continue;
            }
            try {
                String text = new String(readAll(new FileInputStream(file)), StandardCharsets.UTF_8);
                if (Router.parse(text) != null) {
                    return text;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If the asset cannot be read this returns null, Router.parse gives null, and Router logs
        // a load failure.
        return readAsset(mContext);
    }

    private static String readAsset(Context context) {
        try {
            return new String(readAll(context.getAssets().open(ASSET_ROUTER_FILE)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File routerDir() {
        File dir = new File(mContext.getFilesDir(), ROUTER_DIR);
        dir.mkdirs();
        return dir;
    }

    private File currentFile() {
        return new File(routerDir(), ASSET_ROUTER_FILE);
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads until read returns no bytes and always closes the stream, so callers can pass a newly
     * opened FileInputStream without closing it themselves.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static String md5Hex(byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, and masking with 0xf drops the sign
                // extension: byte 0x0A gives "0a" and byte 0xF3 (negative in Java) gives "f3".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
