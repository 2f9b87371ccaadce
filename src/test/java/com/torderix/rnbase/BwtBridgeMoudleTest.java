package com.torderix.rnbase;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.torderix.rnbase.base.BwtReactInstanceManager;
import com.torderix.rnbase.view.BwtRNActivity;
import com.torderix.rnbridge.api.BwtRNUserApi;
import com.torderix.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collection;

/**
 * The RN module's start (BwtBridgeMoudle.init, from the app's start) and an RN page opened by its
 * route. React Native's native code can't run on the JVM: its native methods answer nothing here
 * (robolectric.properties), so the bridge and its native modules are built, the bundle's JS runs
 * nothing, and the page's root view can't be measured (Yoga's layout is native): pages are created,
 * not shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BwtBridgeMoudleTest {

    /** Opens the RN page of that route (created; its root view can't be laid out here). */
    public static BwtRNActivity openPage(String url) {
        Router.getInstance().buildWithUrl(url).navigation();
        return Robolectric.buildActivity(BwtRNActivity.class, nextStartedActivity()).create().get();
    }

    /** The page's live React context, where RN has built the native modules JS calls. */
    public static ReactContext contextOf(BwtRNActivity page) {
        ReactInstanceManager used = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mPresenter"), "mReactInstanceManager");
        idleUntil(() -> used.getCurrentReactContext() != null, 10000);
        return used.getCurrentReactContext();
    }

    private static ReactInstanceManager prewarmed() {
        return ReflectionHelpers.getStaticField(BwtReactInstanceManager.class, "sharedReactInstanceManager");
    }

    @Test
    public void startSetsDomainsKeysAndPrewarmsAnInstance() {
        BwtBridgeManager bridge = BwtBridgeManager.getInstance();
        assertEquals("http://127.0.0.1:18480/msx/", bridge.getServerDomain());
        assertEquals("http://127.0.0.1:18480", bridge.getAdDomain());
        assertEquals("h5", bridge.getH5IpPart());
        assertEquals("stub-account-release", bridge.getCodePushKey("account"));
        ReactInstanceManager shared = prewarmed();
        idleUntil(() -> shared.getCurrentReactContext() != null, 10000);
        assertTrue(shared.getCurrentReactContext().getCatalystInstance().getNativeModule("BWTRNUserApi") instanceof BwtRNUserApi);
    }

    @Test
    public void routeOpensThePageOnThePrewarmedInstanceAndWarmsTheNext() {
        ReactInstanceManager shared = prewarmed();
        BwtRNActivity page = openPage("msx://m.torderix.com/rn?modulename=RNAccount&bundlename=account");
        assertSame(shared, ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mPresenter"), "mReactInstanceManager"));
        assertSame(page, contextOf(page).getCurrentActivity());
        idleUntil(() -> ((ViewGroup) page.findViewById(android.R.id.content)).getChildCount() > 0, 5000);
        ReactRootView root = (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("account", root.getJSModuleName());
        assertEquals("RNAccount", root.getAppProperties().getString("modulename"));
        assertNull(prewarmed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(prewarmed());
        assertNotSame(shared, prewarmed());
    }

    @Test
    public void pageLeftBeforeItsInstanceIsReadyLetsTheInstanceGo() {
        openPage("msx://m.torderix.com/rn?bundlename=account");
        // the pre-warmed instance is taken: the next page builds its own, not ready yet when it is left
        Router.getInstance().buildWithUrl("msx://m.torderix.com/rn?bundlename=account").navigation();
        ActivityController<BwtRNActivity> page = Robolectric.buildActivity(BwtRNActivity.class, nextStartedActivity()).create();
        ReactInstanceManager own = ReflectionHelpers.getField(ReflectionHelpers.getField(page.get(), "mPresenter"), "mReactInstanceManager");
        // the app's listener on it leaves once the instance is ready, then hands the instance to the page
        Collection<?> waiting = ReflectionHelpers.getField(own, "mReactInstanceEventListeners");
        page.destroy();
        idleUntil(waiting::isEmpty, 10000);
        assertNull(own.getCurrentReactContext());
    }
}
