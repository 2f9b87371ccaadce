package com.torderix.metro.homepage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.testing.AppTestSupport;
import com.torderix.router.Router;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/** What the home, mine and city tests share: the texts a view shows, and a tap on a shown text. */
public final class HomeViews {

    private static final List<ActivityController<? extends Activity>> sOpened = new ArrayList<>();

    private HomeViews() {
    }

    /**
     * Opens a page the way the app does (a route URL through the Router), like
     * AppTestSupport.openRoute, and keeps it so closeAll can end it.
     */
    public static <T extends Activity> T open(String url) {
        Router.getInstance().buildWithUrl(url).navigation();
        return start(AppTestSupport.nextStartedActivity());
    }

    /** Creates, starts and resumes the page intent names, kept for closeAll. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        if (intent == null) {
            throw new AssertionError("no page was started");
        }
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            sOpened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Ends the pages opened through open/start (newest first), so none of them keeps listening. */
    public static void closeAll() {
        for (int i = sOpened.size() - 1; i >= 0; i--) {
            try {
                sOpened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already ended by the app
            }
        }
        sOpened.clear();
    }

    /** The texts of the visible text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Runs the app (letting its clock pass with real time, so its delayed work runs too) until
     * every one of wanted shows under root; on timeout says what shows.
     */
    public static void waitFor(View root, String... wanted) {
        until(() -> texts(root).containsAll(Arrays.asList(wanted)),
                () -> "waiting for " + Arrays.asList(wanted) + "; shown: " + texts(root));
    }

    /** Runs the app, its clock passing with real time, until cond holds (30 s at most). */
    public static void until(BooleanSupplier cond, Supplier<String> what) {
        long end = System.currentTimeMillis() + 30000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(what.get());
            }
            advance(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets ms of the main looper's clock pass, running what the app posted delayed (timers, animations). */
    public static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Scrolls the list to its last row and lets it lay out. */
    public static void scrollToEnd(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        advance(50);
    }

    /** The visible text view showing exactly text, or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps what shows text: the nearest view up from it that listens for taps, or its list row. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not shown; shown: " + texts(root));
        }
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View
                && !(target.getParent() instanceof RecyclerView)) {
            target = (View) target.getParent();
        }
        target.performClick();
    }
}
