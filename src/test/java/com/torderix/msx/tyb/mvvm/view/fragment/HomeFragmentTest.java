/*
 * Checks the tyb home tab's article list and library, and the hot lines on the help page, against
 * the stub backend. The article list holds 20 items after its first load and 25 after one
 * load-more. The hot-line tests wait until AppConfigManager holds the train line fetched as the
 * main page starts, then read it on a help page, one of them opened on its own and recreated.
 */
package com.torderix.msx.tyb.mvvm.view.fragment;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.startMain;
import static com.torderix.msx.tyb.TybTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.manager.AppConfigManager;
import com.torderix.msx.tyb.mvvm.view.activity.HelpAndFeedbackActivity;
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity;
import com.torderix.msx.tyb.mvvm.view.activity.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;

/**
 * The tyb app's home tab against the stand-in: the articles a page at a time and the library, and
 * the hot lines that the main page keeps at its start for the help page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Rule
    public final TestRule app = TybTestSupport.app();

    @Test
    public void articlesPageByPageAndTheLibrary() {
        MainActivity main = startMain();
        main.findViewById(R.id.vm_tab_home).performClick();
        RecyclerView list = main.findViewById(R.id.rv_fragment_home);
        // The adapter may still be null when polling starts, so it is checked before its count.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20, 5000);
        HomeViews.waitFor(list, "地铁新线开通运营");

        ((SmartRefreshLayout) main.findViewById(R.id.srl_home)).autoLoadMore();
        // until takes a message supplier, so a timeout reports the count the list reached.
        HomeViews.until(() -> list.getAdapter().getItemCount() == 25, () -> "articles: " + list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebActivity article = next(WebActivity.class);
        assertEquals(BackendServer.ROOT_URL + "h5/tyb/article/1", article.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        String loaded = shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Robolectric's WebView does not render, so the last loaded URL, stripped of the root, is
        // fetched from the backend again to check the page's content.
        assertTrue(stub("GET", loaded.substring(BackendServer.ROOT_URL.length()), null).contains("<h1>地铁新线开通运营</h1>"));

        main.findViewById(R.id.iv_home_library).performClick();
        WebActivity library = next(WebActivity.class);
        assertEquals(BackendServer.ROOT_URL + "h5/tyb/library", library.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        // The library is opened with its toolbar hidden.
        assertTrue(library.getIntent().getBooleanExtra(WebActivity.EXTRA_HIDE_TOOLBAR, false));
        loaded = shadowOf((WebView) library.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(stub("GET", loaded.substring(BackendServer.ROOT_URL.length()), null).contains("<h1>太原地铁图书馆</h1>"));
    }

    @Test
    public void hotLinesFromTheStartOnTheHelpPage() {
        MainActivity main = startMain();
        // The help page reads the train line from AppConfigManager, so waiting here keeps it from
        // opening before the start request has filled it.
        idleUntil(() -> AppConfigManager.instance.getTrainLine() != null, 5000);
        main.findViewById(R.id.vm_tab_mine).performClick();
        main.findViewById(R.id.tv_help).performClick();
        HelpAndFeedbackActivity help = next(HelpAndFeedbackActivity.class);
        HomeViews.waitFor(help.getWindow().getDecorView(), "0351-12345678");

        help.findViewById(R.id.train_line).performClick();
        shown("12306", "0351-87654321");
    }

    @Test
    public void theHotLineSheetShowsAgainOnTheRecreatedHelpPage() {
        startMain();
        idleUntil(() -> AppConfigManager.instance.getTrainLine() != null, 5000);
        // Built directly rather than through the mine tab, so the lines can reach it only through
        // AppConfigManager.
        ActivityController<HelpAndFeedbackActivity> controller = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup();
        controller.get().findViewById(R.id.train_line).performClick();
        shown("12306", "0351-87654321");
        controller.recreate();
        // After recreate the sheet must be showing again without another tap; its number is tapped
        // there.
        HomeViews.tap(shown("12306", "0351-87654321").getWindow().getDecorView(), "0351-87654321");
        // The dial URI keeps only the digits: 0351-87654321 becomes tel:035187654321.
        assertEquals("tel:035187654321", started(i -> Intent.ACTION_DIAL.equals(i.getAction())).getDataString());
    }
}
