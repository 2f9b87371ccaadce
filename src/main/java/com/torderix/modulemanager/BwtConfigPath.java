package com.torderix.modulemanager;

import java.util.ArrayList;
import java.util.List;

/**
 * Key of a value in the flattened bwtconfig.json: the names (or array indexes) from the top
 * object down to the value, joined with "/", e.g. new BwtConfigPath().appPath("appInfo")
 * .appPath("release").appPath("apiDomain") is "appInfo/release/apiDomain".
 */
public class BwtConfigPath {
    private static final String SEPARATOR = "/";

    private final List<String> mSegments = new ArrayList<>();

    public BwtConfigPath() {
    }

    /**
     * Appends one segment to this path and returns it, for chaining.
     */
    public BwtConfigPath appPath(String segment) {
        mSegments.add(segment);
        return this;
    }

    /**
     * A new path of parent's segments plus key; parent is left unchanged, so it can serve every
     * child of one object.
     */
    public static BwtConfigPath of(BwtConfigPath parent, String key) {
        BwtConfigPath path = new BwtConfigPath();
        if (parent != null) {
            path.mSegments.addAll(parent.mSegments);
        }
        return path.appPath(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String segment : mSegments) {
            if (sb.length() > 0) {
                sb.append(SEPARATOR);
            }
            sb.append(segment);
        }
        return sb.toString();
    }
}
