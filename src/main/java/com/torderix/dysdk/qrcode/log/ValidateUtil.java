package com.torderix.dysdk.qrcode.log;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 参数校验与字符串拼接工具
 */
public class ValidateUtil {

    private static final String ASSET_PREFIX = "file:///android_asset/";

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * True only when every argument is non-null; no argument at all counts as false.
     */
    public static boolean isNotNull(Object... objs) {
        if (objs == null || objs.length == 0) {
            return false;
        }
        for (Object obj : objs) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean notNull(Object obj) {
        return obj != null;
    }

    public static boolean allNotNull(Object... objs) {
        return isNotNull(objs);
    }

    public static boolean areNotNull(Object... objs) {
        return isNotNull(objs);
    }

    /**
     * Null, an empty char sequence, collection, map or array is empty. Any other object is not.
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj.getClass().isArray()) {
            return Array.getLength(obj) == 0;
        }
        return false;
    }

    /**
     * True only when every argument is non-empty in the sense of isEmpty.
     */
    public static boolean isNotEmpty(Object... objs) {
        if (objs == null || objs.length == 0) {
            return false;
        }
        for (Object obj : objs) {
            if (isEmpty(obj)) {
                return false;
            }
        }
        return true;
    }

    public static boolean notEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean allNotEmpty(String... values) {
        return areNotEmpty(values);
    }

    public static boolean isAllNotEmpty(String... values) {
        return areNotEmpty(values);
    }

    public static boolean areNotEmpty(String... values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        return true;
    }

    public static boolean anyEmpty(String... values) {
        return !areNotEmpty(values);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    public static boolean isEmptyFile(File file) {
        return file == null || file.length() == 0;
    }

    /**
     * Non-null, and for text, arrays and collections also non-empty; every element of an array
     * must be valid too.
     */
    public static boolean isValid(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj.getClass().isArray()) {
            int length = Array.getLength(obj);
            if (length == 0) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                if (!isValid(Array.get(obj, i))) {
                    return false;
                }
            }
            return true;
        }
        return !isEmpty(obj);
    }

    public static boolean isInvalid(Object obj) {
        return !isValid(obj);
    }

    public static boolean isValidPair(Object first, Object second) {
        return first != null && second != null;
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isSame(String a, String b) {
        return isEqual(a, b);
    }

    public static boolean isUserIdMatch(String currentUserId, String userId) {
        return !TextUtils.isEmpty(currentUserId) && currentUserId.equals(userId);
    }

    /**
     * Concatenates the parts; null parts are written as "null", as String.valueOf does.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public static String join(String... parts) {
        return concat((Object[]) parts);
    }

    /**
     * Joins path parts with "/". A part starting with "." is an extension and is appended as it is,
     * so ("a", "1.0", ".zip") gives "a/1.0.zip".
     */
    public static String joinPath(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (TextUtils.isEmpty(part)) {
                continue;
            }
            if (sb.length() == 0 || part.startsWith(".")) {
                sb.append(part);
            } else {
                if (sb.charAt(sb.length() - 1) != '/') {
                    sb.append('/');
                }
                sb.append(part.startsWith("/") ? part.substring(1) : part);
            }
        }
        return sb.toString();
    }

    public static String makeKey(String userId, String cardId) {
        return concat(userId, cardId);
    }

    /**
     * Replaces the content of target with that of source.
     */
    public static <T> void copyAll(List<T> source, List<T> target) {
        if (source == null || target == null) {
            return;
        }
        target.clear();
        target.addAll(source);
    }

    public static <T> void copyTo(List<T> source, List<T> target) {
        copyAll(source, target);
    }

    /**
     * Text of an asset; the path may carry the "file:///android_asset/" prefix. Empty when the
     * asset cannot be read.
     */
    public static String readAsset(String path) {
        Context context = AppContextHolder.getContext();
        if (context == null || TextUtils.isEmpty(path)) {
            return "";
        }
        String assetPath = path.startsWith(ASSET_PREFIX) ? path.substring(ASSET_PREFIX.length()) : path;
        while (assetPath.startsWith("/")) {
            assetPath = assetPath.substring(1);
        }
        assetPath = assetPath.replace("//", "/");
        InputStream in = null;
        try {
            in = context.getAssets().open(assetPath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Content of the asset found under a path taken from a "file:///android_asset/" url.
     */
    public static String normalize(String assetPath) {
        return readAsset(assetPath);
    }

    /**
     * Names of the assets in a folder, an empty array when there are none.
     */
    public static String[] listFiles(Context context, String assetDir) {
        if (context == null) {
            return new String[0];
        }
        try {
            AssetManager assets = context.getAssets();
            String[] files = assets.list(assetDir == null ? "" : assetDir);
            return files == null ? new String[0] : files;
        } catch (IOException e) {
            return new String[0];
        }
    }
}
