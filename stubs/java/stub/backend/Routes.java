package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the backend stand-in: the table of endpoints. Paths are given without the leading slash,
 * as the app's Retrofit interfaces write them, with the domain's path in front: the main API is at
 * "msx/" (e.g. "msx/app/home/getSupportCityInfo"), the extend (bas) gateway, the ad and the upload
 * domains at the root (e.g. "bas/appmgt/v1/query-support-city"), H5 pages under "h5/".
 */
public final class Routes {

    static final class Entry {
        final String method;
        final boolean api;
        final Area.Handler handler;

        Entry(String method, boolean api, Area.Handler handler) {
            this.method = method;
            this.api = api;
            this.handler = handler;
        }
    }

    private final Map<String, Entry> mExact = new LinkedHashMap<>();
    private final Map<String, Entry> mPrefix = new LinkedHashMap<>();

    /**
     * A signed JSON API endpoint (POST, or GET with an empty body): the request signature is
     * checked, the answer is the {"errcode","errmsg","result"} envelope, signed.
     */
    public Routes api(String path, Area.Handler handler) {
        put(mExact, path, new Entry("*", true, handler));
        return this;
    }

    /** A plain endpoint (files, pages, test controls): no signature, the reply is sent as is. */
    public Routes get(String path, Area.Handler handler) {
        put(mExact, path, new Entry("GET", false, handler));
        return this;
    }

    /** A plain POST endpoint: no signature check, the reply is sent as is (unless it is an envelope). */
    public Routes post(String path, Area.Handler handler) {
        put(mExact, path, new Entry("POST", false, handler));
        return this;
    }

    /** A plain endpoint for every path below prefix (any method), e.g. "files/". */
    public Routes below(String prefix, Area.Handler handler) {
        put(mPrefix, prefix, new Entry("*", false, handler));
        return this;
    }

    private static void put(Map<String, Entry> map, String path, Entry entry) {
        String key = strip(path);
        if (map.containsKey(key)) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
        map.put(key, entry);
    }

    static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    Entry find(String path) {
        String key = strip(path);
        Entry e = mExact.get(key);
        if (e != null) {
            return e;
        }
        Entry best = null;
        int bestLen = -1;
        for (Map.Entry<String, Entry> p : mPrefix.entrySet()) {
            if (key.startsWith(p.getKey()) && p.getKey().length() > bestLen) {
                best = p.getValue();
                bestLen = p.getKey().length();
            }
        }
        return best;
    }
}
