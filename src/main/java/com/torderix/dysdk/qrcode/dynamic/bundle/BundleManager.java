/*
 * Discovers the core web bundles available to the app and keeps them ordered by version. The
 * lazily created singleton needs init to have stored the context and external files directory
 * first. Construction parses the bundle packaged in the app's assets, then scans versioned
 * sub-directories of the first external folder whose name ends with the core directory name.
 * External bundles newer than the packaged one join the list, and the rest go to staleBundles.
 */
package com.torderix.dysdk.qrcode.dynamic.bundle;

import android.Manifest.permission;
import android.content.Context;
import android.os.Build;

import com.torderix.dysdk.qrcode.dynamic.api.ModuleType;
import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.dynamic.version.VersionComparator;
import com.torderix.dysdk.qrcode.log.ValidateUtil;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public class BundleManager {
    private static Context appContext;
    private static File externalDir;

    /**
     * 0 before construction, 1 while initialize runs, 2 once the packaged and external bundles are
     * loaded.
     */
    private int initState;
    private ArrayList<Version> bundles;
    private Version coreBundle;
    private ArrayList<Version> staleBundles;

    public static final BundleManager getInstance() {
        // Both statics come from init; checking them here keeps the holder, whose first use runs
        // the constructor and its disk scan, from initializing before init.
        if (appContext == null || externalDir == null) {
            throw new IllegalStateException("Call the init method before you use it!");
        }
        return BundleManager.Holder.INSTANCE;
    }

    private BundleManager() {
        this.initState = 0;
        this.bundles = new ArrayList();
        this.staleBundles = new ArrayList();
        this.initialize();
    }

    public static Version loadFromDir(String path) {
        if (ValidateUtil.isEmpty(path)) {
            return null;
        } else {
            File dir = new File(path);
            // Null for an empty path or anything that is not a directory; otherwise the
            // directory's entry names go to parseBundle.
            return ValidateUtil.isNull(dir) || !dir.isDirectory() ? null : parseBundle(new File(path).list(), path);
        }
    }

    private static Version parseBundle(String[] filePaths, String dirPath) {
        if (filePaths != null && !ValidateUtil.isEmpty(dirPath)) {
            if (!dirPath.endsWith("/")) {
                dirPath = dirPath + "/";
            }
            String jsonPath = null;
            String htmlPath = null;
            String jsPath = null;
            for (String filePath : filePaths) {
                if (ValidateUtil.isNotEmpty(filePath)) {
                    if (filePath.endsWith("html")) {
                        htmlPath = filePath;
                    } else if (filePath.endsWith("json")) {
                        jsonPath = filePath;
                    } else if (filePath.endsWith("js")) {
                        jsPath = filePath;
                    }
                }
            }
            if (!ValidateUtil.allNotEmpty(jsonPath, htmlPath, jsPath)) {
                return null;
            } else {
                BundleFiles bf = new BundleFiles(dirPath + jsonPath, dirPath + htmlPath, dirPath + jsPath);
                Version b = BundleFiles.parseBundle(bf);
                return ValidateUtil.isNotNull(b) ? b : null;
            }
        } else {
            return null;
        }
    }

    public static String getBundleKey(BundleFiles bf) {
        if (!ValidateUtil.isNull(bf) && bf.isValid()) {
            String html;
            String js;
            // When any path is an asset URL, isValid has already required exactly two split parts
            // for every path, so index 1 exists here.
            if (bf.getHtmlPath().startsWith("file:///android_asset/")) {
                html = ValidateUtil.normalize(bf.getHtmlPath().split("file:///android_asset/")[1]);
                js = ValidateUtil.normalize(bf.getJsPath().split("file:///android_asset/")[1]);
            } else {
                html = readFile(bf.getHtmlPath());
                js = readFile(bf.getJsPath());
            }
            // The key is the HTML followed by the JS: file contents for disk bundles,
            // prefix-stripped names for asset bundles.
            return html + js;
        } else {
            return "";
        }
    }

    /**
     * Used before Android N, where List.sort is unavailable; returns a new sorted list and leaves
     * the input untouched, or an empty list when isNotEmpty rejects the input.
     */
    public static ArrayList<Version> sortBundles(ArrayList<Version> bundles) {
        ArrayList<Version> sortedBundles = new ArrayList();
        if (ValidateUtil.isNotEmpty(bundles)) {
            int size = bundles.size();
            Version[] bts = new Version[size];
            for (int i = 0; i < size; ++i) {
                bts[i] = bundles.get(i);
            }
            Arrays.sort(bts, new VersionComparator());
            for (int j = 0; j < size; ++j) {
                sortedBundles.add(bts[j]);
            }
        }
        return sortedBundles;
    }

    public static void init(Context ctx) {
        appContext = ctx;
        // Must run before getInstance; running it again replaces these statics but not a singleton
        // that already exists.
        externalDir = ctx.getExternalFilesDir(permission.WRITE_EXTERNAL_STORAGE);
    }

    public static String readFile(String path) {
        File file = new File(path);
        // File.length is 0 for a missing file, so a missing file yields an empty string after the
        // exception is printed; read failures are printed, never thrown.
        byte[] buffer = new byte[Long.valueOf(file.length()).intValue()];
        try (FileInputStream fis = new FileInputStream(file)) {
            fis.read(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            return new String(buffer, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            System.err.println("The OS does not support " + "UTF-8");
            e.printStackTrace();
            return "";
        }
    }

    private static Version[] listBundles(String dirPath) {
        if (ValidateUtil.isEmpty(dirPath)) {
            return new Version[0];
        }
        String[] files = (new File(dirPath)).list();
        ArrayList<Version> bundles = new ArrayList();
        String[] bundleArray = files;
        int len = files.length;
        for (int i = 0; i < len; ++i) {
            String dir = bundleArray[i];
            Version b = loadFromDir(QrCodeSdkUtil.joinUrl(dirPath, dir));
            if (ValidateUtil.isNotNull(b)) {
                bundles.add(b);
            }
        }
        Version[] bundleArr = bundles.toArray(new Version[bundles.size()]);
        Arrays.sort(bundleArr);
        return bundleArr;
    }

    private synchronized void initialize() {
        this.initState = 1;
        // The packaged core bundle is loaded first because scanExternal compares each external
        // bundle against it.
        this.coreBundle = loadCoreBundle();
        if (ValidateUtil.isNotNull(this.coreBundle)) {
            bundles.add(coreBundle);
        }
        this.scanExternal();
        this.initState = 2;
    }

    private static Version loadCoreBundle() {
        String[] files = null;
        try {
            files = appContext.getAssets().list(ModuleType.CORE.getDirName());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return parseBundle(files, "file:///android_asset/" + ModuleType.CORE.getDirName());
    }

    public void scanExternal() {
        String[] versionedCoreFolder = externalDir.list(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(ModuleType.CORE.getDirName());
            }
        });
        if (versionedCoreFolder != null && versionedCoreFolder.length != 0) {
            String root = externalDir.getAbsolutePath();
            // only the first matching core folder is scanned
            String p = QrCodeSdkUtil.joinUrl(root, versionedCoreFolder[0]);
            for (Version b : listBundles(p)) {
                // Only bundles strictly newer than the packaged core and not already listed are
                // added, with a re-sort after each add; everything else goes to staleBundles.
                if (b.compareVersion(coreBundle) > 0 && !bundles.contains(b)) {
                    bundles.add(b);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        bundles.sort(new VersionComparator());
                    } else {
                        bundles = sortBundles(bundles);
                    }
                } else {
                    staleBundles.add(b);
                }
            }
        }
    }

    public synchronized ArrayList<Version> getBundles() {
        // An empty list triggers initialize again, so a later call can rescan disk; the returned
        // list is the live field, not a copy.
        if (bundles.isEmpty()) {
            initialize();
        }
        return bundles;
    }

    private static final class Holder {
        /**
         * Class initialization of this holder creates the instance once, on the first getInstance
         * call that passes the init check.
         */
        private static final BundleManager INSTANCE = new BundleManager();
    }
}
