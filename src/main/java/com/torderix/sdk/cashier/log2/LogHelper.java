/*
 * Gives static access to a single LogChain and cleans up its log directory into zips for callers.
 * init replaces the held chain; until it is called, debug and warn do nothing and getLogFiles
 * returns null. getLogFiles deletes files older than seven days and zips up to three eligible .log
 * files, deleting the rest. It then keeps the three newest zips and returns them.
 */
package com.torderix.sdk.cashier.log2;

import android.text.TextUtils;

import com.torderix.sdk.cashier.util.CommonUtils;
import com.torderix.sdk.cashier.util.StringUtils;
import com.torderix.sdk.cashier.log.base.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class LogHelper {

    private static LogHelper instance;

    private LogChain chain;

    private static boolean enabled = true;

    public static void init(LogChain chain) {
        instance = new LogHelper(chain);
    }

    private LogHelper(LogChain chain) {
        this.chain = chain;
    }

    /**
     * Assumes init has run; the public callers check instance and chain first.
     */
    private static Logger2 getDispatcher() {
        return instance.chain.getDispatcher();
    }

    public static void debug(String tag, String message) {
        if (!enabled) return;
        if (instance == null || instance.chain == null) return;
        getDispatcher().debug(tag, message);
    }

    public static void warn(String tag, String message) {
        if (!enabled) return;
        if (instance == null || instance.chain == null) return;
        getDispatcher().warn(tag, message);
    }

    /**
     * Returns null when there is no chain, no file logger, an empty directory or no recent files;
     * otherwise a list of at most three zips, which may be empty.
     */
    public static List<File> getLogFiles() {
        if (instance == null || instance.chain == null) return null;

        String dirPath = instance.chain.getDirPath();
        if (dirPath == null) return null;
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) return null;
        // Already deletes every entry older than seven days, whatever its type.
        List<File> recentFiles = filterRecent(files);
        if (recentFiles == null || recentFiles.isEmpty()) return null;

        // Sorted newest first only when more than three files remain; with three or fewer, every
        // .log can be zipped, so order does not matter.
        if (recentFiles.size() > 3) {
            recentFiles = sortByModified(recentFiles);
        }
        String currentFileName = instance.chain.getFileName();
        List<File> logFiles = new ArrayList<File>();
        int count = 0;
        for (File file : recentFiles) {
            if (file.getName().endsWith(".log")) {//文件是.log
                // Cuts the current name at its first dot, e.g. "p_123.log" becomes "p_123", so the
                // file the FileLogger is still writing is skipped instead of being zipped and
                // deleted.
                if (currentFileName != null) {//去掉.号之后的
                    int index = currentFileName.indexOf(".");
                    if (index != -1) {
                        currentFileName = currentFileName.substring(0, index);
                    }
                }
                if (currentFileName != null && file.getName().startsWith(currentFileName + ".")) {//正在写入的文件，跳过
                    continue;
                }
                if (file.getName().endsWith(".lck")) {//文件是.lck，直接删除
                    file.delete();
                    continue;
                }
                // Empty files are removed without zipping; zipFile would refuse them anyway.
                if(file.length() == 0){//长度为0的，直接删除
                    file.delete();
                    continue;
                }
                // count covers only .log files that reached this point, so the first three in list
                // order are zipped. After the newest-first sort, those are the three newest, and
                // each older one is deleted without being zipped.
                count++;
                if (count < 4) {//超过3个文件的不要
                    // The .log is kept for the next round when it could not be zipped.
                    if (!zipFile(dirPath, file)) continue;//压缩一下
                    file.delete();//删除原文件
                } else {//超过3个的文件全部删除
                    file.delete();
                }
            }
        }
        List<File> zipFiles = new ArrayList<File>();
        // Listed again so the zips just written are included.
        File[] zipFileList = dir.listFiles();
        if(zipFileList == null) return null;
        // Newest first, so the three zips kept are the latest.
        List<File> recentZipFiles = filterRecent(zipFileList);
        if(recentZipFiles != null){
            recentZipFiles = sortByModified(recentZipFiles);
            int zipFileNumber = 0;
            for (File file : recentZipFiles){
                if(file.getName().endsWith(".zip")){
                    zipFileNumber++;
                    if(zipFileNumber < 4){
                        zipFiles.add(file);
                    }else{
                        file.delete();
                    }
                }
            }
        }
        return zipFiles;
    }

    /**
     * Writes oldFile as the only entry of a new zip in dirPath, named by the time to the
     * millisecond (17 digits from yyyyMMddHHmmssSSS). When that name is already taken, the next
     * millisecond is used.
     */
    private static boolean zipFile(String dirPath, File oldFile) {
        // Returns false without writing anything for a missing or empty file or an empty directory
        // path.
        if (oldFile == null || !oldFile.exists() || oldFile.length() == 0) return false;
        if (TextUtils.isEmpty(dirPath)) return false;
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        String zipFileName = "?_";
        if (!StringUtils.isBlank(null)) {
            zipFileName = "null_";
        }
        String prefix = zipFileName;
        zipFileName += CommonUtils.formatNow("yyyyMMddHHmmssSSS");
        zipFileName += ".zip";
        File zipFile = new File(dirPath, zipFileName);
        // Loops without sleeping until formatNow yields a different millisecond.
        while (zipFile.exists()) {//同名文件已存在，取下一毫秒
            zipFile = new File(dirPath, prefix + CommonUtils.formatNow("yyyyMMddHHmmssSSS") + ".zip");
        }
        ZipOutputStream out = null;
        FileInputStream in = null;
        try {
            // Each zip holds exactly one entry, named after the source file.
            out = new ZipOutputStream(new FileOutputStream(zipFile));
            in = new FileInputStream(oldFile);
            out.putNextEntry(new ZipEntry(oldFile.getName()));
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.closeEntry();
            // Closed here so success is reported only after the zip is fully written; the second
            // close in finally then does nothing.
            in.close();
            out.close();
            return true;
        } catch (FileNotFoundException e) {
            com.torderix.sdk.cashier.util.Logger2.logDebug("-->日志文件压缩失败:"+e.getMessage());
        } catch (IOException e) {
            com.torderix.sdk.cashier.util.Logger2.logDebug("-->日志文件压缩失败:"+e.getMessage());
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
        // Reached only after an exception: the partial zip is removed, and false tells getLogFiles
        // to keep the .log.
        zipFile.delete();
        return false;
    }

    /**
     * Sorts the given list in place, newest lastModified first, and returns the same list.
     * Comparing the sign of the long difference instead of casting it to int keeps large gaps from
     * overflowing: a difference of 3,000,000,000 ms stays positive.
     */
    public static List<File> sortByModified(List<File> recentFiles) {
        Collections.sort(recentFiles, new Comparator<File>() {
            @Override
            public int compare(File lhs, File rhs) {
                long diff = lhs.lastModified() - rhs.lastModified();
                if (diff > 0) {
                    return -1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }

            public boolean equals(Object obj) {
                return true;
            }
        });
        return recentFiles;
    }

    /**
     * Deletes each file whose age is at least 7*24*60*60*1000 = 604,800,000 ms (seven days),
     * leaving it out of the result even when delete fails, and returns the rest. Never returns
     * null, though the list may be empty.
     */
    public static List<File> filterRecent(File[] files) {
        List<File> list = new ArrayList<File>();

        for (File file : files) {
            long lastModified = file.lastModified();
            if ((System.currentTimeMillis() - lastModified) >= 7 * 24 * 60 * 60 * 1000L) {
                file.delete();
            } else {
                list.add(file);
            }
        }

        return list;
    }
}
