package com.torderix.metro.language;

import static com.torderix.metro.homepage.HomeViews.tap;
import static com.torderix.metro.homepage.HomeViews.until;
import static com.torderix.metro.homepage.HomeViews.waitFor;
import static com.torderix.metro.testing.AppTestSupport.nextStartedActivity;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.mine.common.business.views.SettingActivity;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The language page on a Chinese system, opened by its entry in the settings menu that the stand-in
 * serves: choosing English shows the page (and every page opened afterwards) in English, and the
 * app's requests carry the new language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class LanguageActivityTest {

    private static String title(LanguageActivity activity) {
        BwtTopBarView bar = activity.findViewById(R.id.topbar_header);
        return activity.getPageTitle() + "|" + texts(bar);
    }

    private static String texts(android.view.View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Picks the language at that row as a tap on it does. */
    private static LanguageActivity choose(ActivityController<LanguageActivity> controller, int row) {
        RecyclerView list = controller.get().findViewById(R.id.rv_language);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The language header of the settings menu's last request, as the stand-in got it. */
    private static String menuRequestLanguage() {
        return stub("GET", "__stub/header?path=msx/app/module/getModuleInfoByPageUrl&name=language", null);
    }

    /** Opens the language page through its entry on the settings page. */
    private static ActivityController<LanguageActivity> openFromSettings(View settings) {
        tap(settings, "多语言");
        return Robolectric.buildActivity(LanguageActivity.class, nextStartedActivity()).setup();
    }

    @Test
    public void settingsEntryOpensThePageAndEnglishReachesPagesAndRequests() {
        CityManager.setCurrentCity(3202, "无锡"); // chosen earlier: the menu is asked for a city
        Router.getInstance().buildWithUrl("msx://m.torderix.com/mine/setting").navigation();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, nextStartedActivity()).setup();
        View root = settings.get().getWindow().getDecorView();
        waitFor(root, "多语言");
        assertEquals(LocaleUtil.LOCALE_ZH, menuRequestLanguage());

        ActivityController<LanguageActivity> page = openFromSettings(root);
        assertEquals("多语言|多语言", title(page.get()));
        settings.pause();
        LanguageActivity english = choose(page, 1);
        assertEquals(LocaleUtil.LOCALE_EN, LocaleUtil.getUserLocale(english));
        assertEquals("Language|Language", title(english));
        assertTrue(english.getResources().getConfiguration().getLocales().get(0).getLanguage().equals("en"));

        // back on the settings page: its menu request carries the new language, and the page
        // opened from it again is in English
        page.pause().stop().destroy();
        settings.resume();
        until(() -> LocaleUtil.LOCALE_EN.equals(menuRequestLanguage()), () -> "language " + menuRequestLanguage());
        ActivityController<LanguageActivity> next = openFromSettings(root);
        assertEquals("Language|Language", title(next.get()));
        next.pause().stop().destroy();
        settings.pause().stop().destroy();
    }
}
