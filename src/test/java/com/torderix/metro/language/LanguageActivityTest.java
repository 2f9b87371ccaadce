package com.torderix.metro.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.R;
import com.torderix.metro.uikit.BwtTopBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The language page on a Chinese system: choosing English or Chinese saves the choice and shows
 * the page (and every page opened afterwards) in that language.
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

    @Test
    public void choosingEnglishThenChineseSwitchesThePages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class);
        ActivityController<LanguageActivity> page = Robolectric.buildActivity(LanguageActivity.class, intent).setup();
        assertEquals("多语言|多语言", title(page.get()));

        LanguageActivity english = choose(page, 1);
        assertEquals(LocaleUtil.LOCALE_EN, LocaleUtil.getUserLocale(english));
        assertEquals("Language|Language", title(english));
        // a page opened afterwards is in English too
        ActivityController<LanguageActivity> next = Robolectric.buildActivity(LanguageActivity.class, intent).setup();
        assertEquals("Language|Language", title(next.get()));
        assertTrue(english.getResources().getConfiguration().getLocales().get(0).getLanguage().equals("en"));

        LanguageActivity chinese = choose(next, 0);
        assertEquals(LocaleUtil.LOCALE_ZH, LocaleUtil.getUserLocale(chinese));
        assertEquals("多语言|多语言", title(chinese));
        page.pause().stop().destroy();
        next.pause().stop().destroy();
    }
}
