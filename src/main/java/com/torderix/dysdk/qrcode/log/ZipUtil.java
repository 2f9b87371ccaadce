/*
 * Extracts a zip archive into a target folder and reports the outcome as a boolean instead of
 * throwing. Entries are streamed one at a time through a shared 8 KB buffer. Each entry's path is
 * resolved canonically and checked against the canonical target before anything is written, and an
 * entry outside it ends the whole call with false.
 */
package com.torderix.dysdk.qrcode.log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded module zip.
 */
public class ZipUtil {

    /**
     * Extracts every entry under destDir; entries that would land outside it fail the whole call.
     */
    public static boolean unzip(String zipPath, String destDir) {
        if (zipPath == null || destDir == null) {
            return false;
        }
        File zip = new File(zipPath);
        if (!zip.isFile()) {
            return false;
        }
        InputStream in = null;
        try {
            // The canonical form resolves "..", "." and symbolic links, so the prefix test below
            // compares real paths.
            File dest = new File(destDir).getCanonicalFile();
            if (!dest.exists() && !dest.mkdirs()) {
                return false;
            }
            in = new FileInputStream(zip);
            ZipInputStream zin = new ZipInputStream(in);
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dest, entry.getName()).getCanonicalFile();
                // The separator is appended so that a sibling such as /data/mod2 does not pass as
                // inside /data/mod. An entry "../x" resolves to /data/x and fails the test.
                if (!out.getPath().startsWith(dest.getPath() + File.separator)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // Any existing file at this path is overwritten, not appended to.
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    // ZipInputStream returns -1 at the end of the current entry, not of the
                    // archive, so this loop copies exactly one entry.
                    while ((n = zin.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
