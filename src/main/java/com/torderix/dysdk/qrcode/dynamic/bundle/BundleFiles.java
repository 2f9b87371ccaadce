/*
 * Describes one web bundle by its JSON, HTML and JS paths. Each path is either an android_asset
 * URL or a file-system path. The class checks that the set is usable and turns the JSON metadata
 * into a Version whose location is the HTML path.
 */
package com.torderix.dysdk.qrcode.dynamic.bundle;

import com.torderix.dysdk.qrcode.dynamic.version.Version;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleFiles {
    private String jsonPath;
    private String htmlPath;
    private String jsPath;

    public BundleFiles(String json, String html, String js) {
        this.jsonPath = json;
        this.htmlPath = html;
        this.jsPath = js;
    }

    public static Version parseBundle(BundleFiles bf) {
        // Missing metadata keys become empty strings rather than errors; only an invalid path set
        // or unparsable JSON returns null.
        if (ValidateUtil.isNull(bf) || !bf.isValid()) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(bf.getJsonContent());
            String version = json.has("version") ? json.getString("version") : "";
            String hash = json.has("hashCode") ? json.getString("hashCode") : "";
            String publishDate = json.has("publishDate") ? json.getString("publishDate") : "";
            Version b = new Version(version, bf.getHtmlPath(), hash, publishDate);
            b.setSource(bf);
            return b;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getHtmlPath() {
        return htmlPath;
    }

    public String getJsPath() {
        return jsPath;
    }

    public boolean isValid() {
        if (!ValidateUtil.allNotEmpty(jsonPath, htmlPath, jsPath)) {
            return false;
        }
        if (jsonPath.startsWith("file:///android_asset/") || htmlPath.startsWith("file:///android_asset/") || jsPath.startsWith("file:///android_asset/")) {
            String[] jsonParts = jsonPath.split("file:///android_asset/");
            String[] htmlParts = htmlPath.split("file:///android_asset/");
            String[] jsParts = jsPath.split("file:///android_asset/");
            if (!ValidateUtil.allNotNull(jsonParts, htmlParts, jsParts)) {
                return false;
            }
            if (2 != jsonParts.length || 2 != htmlParts.length || 2 != jsParts.length) {
                return false;
            }
            return ValidateUtil.allNotEmpty(ValidateUtil.normalize(jsonParts[1]), ValidateUtil.normalize(htmlParts[1]), ValidateUtil.normalize(jsParts[1]));
        }
        File jsonFile = new File(jsonPath);
        File htmlFile = new File(htmlPath);
        File jsFile = new File(jsPath);
        // Plain paths are valid only when all three files exist on disk.
        return jsonFile.exists() && htmlFile.exists() && jsFile.exists();
    }

    private String cachedJson;

    public String getJsonContent() {
        // Content is cached after the first non-empty result; an empty result is looked up again
        // on the next call.
        if (ValidateUtil.isNotEmpty(jsonPath) && ValidateUtil.isEmpty(cachedJson)) {
            if (jsonPath.startsWith("file:///android_asset/")) {
                String[] parts = jsonPath.split("file:///android_asset/");
                if (ValidateUtil.isNotNull((Object) parts) && 2 == parts.length) {
                    cachedJson = ValidateUtil.normalize(parts[1]);
                }
            } else {
                cachedJson = BundleManager.readFile(jsonPath);
            }
        }
        return cachedJson;
    }
}
