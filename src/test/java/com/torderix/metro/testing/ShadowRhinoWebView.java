package com.torderix.metro.testing;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The engine of the ride-code SDK's hidden WebView, the one that exposes the SDK's "BWT" bridge:
 * Robolectric's WebView runs no JavaScript, so Rhino runs the local pages (file://, the app's assets
 * included) loaded into it (robolectric.properties). As in a WebView, a page runs on a thread of its
 * own beside the main thread, the view's JavaScript interfaces are globals (window is the global
 * object) whose Java methods it calls on that thread, "javascript:" URLs run there, and the view's
 * clients hear of console messages and the finished page on the main thread. Other WebViews, which
 * show pages with a DOM, run no script, as before.
 */
@Implements(WebView.class)
public class ShadowRhinoWebView extends ShadowWebView {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?(?:src=\"([^\"]+)\"[^>]*)?>(.*?)</script>",
            Pattern.DOTALL);
    private static final String PRELUDE = "var window = this;"
            + "var console = {log: function (m) { __page.log(1, String(m)); }, info: function (m) { __page.log(1, String(m)); },"
            + " warn: function (m) { __page.log(2, String(m)); }, error: function (m) { __page.log(3, String(m)); }};"
            + "function setTimeout(f, ms) { __page.later(f, ms || 0); }";

    @RealObject
    private WebView realView;
    private final Map<String, Object> interfaces = new LinkedHashMap<>();
    private Page page;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object obj, String name) {
        super.addJavascriptInterface(obj, name);
        interfaces.put(name, obj);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url != null && url.startsWith("javascript:")) {
            if (page != null) {
                page.run(url.substring("javascript:".length()));
            }
            return;
        }
        close();
        if (interfaces.containsKey("BWT") && url != null && url.startsWith("file://")) {
            page = new Page(url);
        }
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        close();
    }

    /** The URL of the page whose scripts run, null when none. */
    public String getPageUrl() {
        return page == null ? null : page.url;
    }

    /** Runs work on the thread of the page being run, after what the page was given before. */
    public void runOnPage(Runnable work) {
        page.thread.execute(work);
    }

    private void close() {
        if (page != null) {
            page.thread.shutdownNow();
            page = null;
        }
    }

    /** A page being run: its thread, its global scope, and the calls its scripts make on the view. */
    public final class Page {
        final String url;
        final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "WebView page");
            t.setDaemon(true);
            return t;
        });
        private final Handler main = new Handler(Looper.getMainLooper());
        private ScriptableObject scope;

        Page(String url) {
            this.url = url;
            thread.execute(() -> inContext(cx -> {
                scope = cx.initStandardObjects();
                ScriptableObject.putProperty(scope, "__page", Context.javaToJS(this, scope));
                for (Map.Entry<String, Object> e : interfaces.entrySet()) {
                    ScriptableObject.putProperty(scope, e.getKey(), Context.javaToJS(e.getValue(), scope));
                }
                cx.evaluateString(scope, PRELUDE, "prelude", 1, null);
                Matcher m = SCRIPT.matcher(read(url));
                while (m.find()) {
                    String src = m.group(1) == null ? url : url.substring(0, url.lastIndexOf('/') + 1) + m.group(1);
                    cx.evaluateString(scope, m.group(1) == null ? m.group(2) : read(src), src, 1, null);
                }
                Object onload = scope.get("onload", scope);
                if (onload instanceof Function) {
                    ((Function) onload).call(cx, scope, scope, new Object[0]);
                }
                main.post(() -> {
                    WebViewClient client = getWebViewClient();
                    if (client != null) {
                        client.onPageFinished(realView, url);
                    }
                });
            }));
        }

        void run(String script) {
            thread.execute(() -> inContext(cx -> cx.evaluateString(scope, script, "javascript:", 1, null)));
        }

        /** console.*: to the view's WebChromeClient on the main thread. */
        public void log(int level, String message) {
            ConsoleMessage.MessageLevel[] levels = {null, ConsoleMessage.MessageLevel.LOG,
                    ConsoleMessage.MessageLevel.WARNING, ConsoleMessage.MessageLevel.ERROR};
            ConsoleMessage msg = new ConsoleMessage(message, url, 0, levels[level]);
            main.post(() -> {
                WebChromeClient client = getWebChromeClient();
                if (client != null) {
                    client.onConsoleMessage(msg);
                }
            });
        }

        /** setTimeout: the function runs on the page's thread after ms. */
        public void later(Function f, double ms) {
            thread.schedule(() -> inContext(cx -> f.call(cx, scope, scope, new Object[0])), (long) ms, TimeUnit.MILLISECONDS);
        }

        /** Runs JavaScript work with a Rhino context; an uncaught error is a console error, as in a WebView. */
        private void inContext(Consumer<Context> work) {
            Context cx = Context.enter();
            try {
                cx.setOptimizationLevel(-1);
                cx.setLanguageVersion(Context.VERSION_ES6);
                cx.getWrapFactory().setJavaPrimitiveWrap(false);
                work.accept(cx);
            } catch (RuntimeException e) {
                log(3, "Uncaught " + e.getMessage());
            } finally {
                Context.exit();
            }
        }
    }

    /** The text of a file:// URL, from the app's assets under file:///android_asset/. */
    private String read(String url) {
        String path = Uri.parse(url).getPath();
        try (InputStream in = path.startsWith("/android_asset/")
                ? realView.getContext().getAssets().open(path.substring("/android_asset/".length()))
                : new FileInputStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
