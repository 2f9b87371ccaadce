/*
 * Runs the mine tab of the main activity under Robolectric, clicking views by id and following
 * each screen a click opens with next(). Account state sits in the UserManager singleton and the
 * backend, so each test sets it first, by logging out or by signing in, and only then opens the
 * tab. The results are read from several places: text on screen, the latest toast, the clipboard,
 * the share records kept by UMShareAPI, and the backend's own query paths.
 */
package com.torderix.msx.tyb.mvvm.view.fragment;

import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.signIn;
import static com.torderix.msx.tyb.TybTestSupport.mineTab;
import static com.torderix.msx.tyb.TybTestSupport.sendCode;
import static com.torderix.msx.tyb.TybTestSupport.wrongCodeThenRight;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.mvvm.view.activity.AboutUsActivity;
import com.torderix.msx.tyb.mvvm.view.activity.LoginActivity;
import com.torderix.msx.tyb.mvvm.view.activity.MainActivity;
import com.torderix.msx.tyb.mvvm.view.activity.PersonalInformationActivity;
import com.torderix.msx.tyb.mvvm.view.activity.SettingActivity;
import com.torderix.msx.tyb.mvvm.view.activity.ShareActivity;
import com.torderix.msx.tyb.mvvm.view.activity.VerificationCodeActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/**
 * The tyb app's mine tab against the stand-in: the header (sign-in when signed out), settings with
 * about and sign-out, changing the password with an SMS code, and sharing the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final TestRule app = TybTestSupport.app();

    @Test
    public void headerSettingsAboutAndSignOut() throws Exception {
        // Logging out first makes the header show the sign-in prompt, whatever account state the
        // singleton held before.
        UserManager.getInstance().logout();
        MainActivity main = mineTab();
        HomeViews.waitFor(main.findViewById(R.id.layout_user), "立即登录");
        main.findViewById(R.id.tv_message).performClick();
        next(LoginActivity.class);

        // signIn returns the phone it used, and the header label is built from it below.
        String phone = signIn();
        // The tab is opened again after signing in, so the header is built for the signed-in user
        // and not left as it was.
        main = mineTab();
        // The label is "用户" plus the phone from index 7 on; for an eleven-digit number such as
        // 13800001234 that is "用户1234".
        HomeViews.waitFor(main.findViewById(R.id.layout_user), "用户" + phone.substring(7));
        main.findViewById(R.id.tv_setting).performClick();
        SettingActivity setting = next(SettingActivity.class);
        setting.findViewById(R.id.tv_about_us).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        // The expected text is read from the package manager at run time, so the check follows
        // whatever versionName the build carries.
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        HomeViews.waitFor(about.findViewById(R.id.tv_version), "版本 " + version);

        // The settings activity is still held in `setting` under the about page, so its logout
        // button is clicked directly without going back.
        setting.findViewById(R.id.btn_logout).performClick();
        // shown() finds the dialog by its question text; only tapping confirm actually logs the
        // user out.
        shown("确定退出当前账号吗？").findViewById(R.id.tv_confirm).performClick();
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void passwordChangedWithTheSmsCode() {
        String phone = signIn();
        MainActivity main = mineTab();
        main.findViewById(R.id.layout_user).performClick();
        next(PersonalInformationActivity.class).findViewById(R.id.tv_change_pwd).performClick();
        VerificationCodeActivity page = next(VerificationCodeActivity.class);
        // The code returned here is the one the submit step below needs.
        String code = sendCode(page.findViewById(R.id.tv_send_code), phone);

        ((EditText) page.findViewById(R.id.et_password)).setText("newpass88");
        wrongCodeThenRight(page, R.id.btn_next, code);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The backend is asked whether newpass88 now matches this phone's password, so the change
        // is proven on the server and not only by the toast.
        assertTrue(JsonParser.parseString(stub("GET", "__stub/account?mobile=" + phone + "&password=newpass88", null))
                .getAsJsonObject().get("passwordOk").getAsBoolean());
    }

    @Test
    public void shareToWeChatAndCopyTheLink() {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_share).performClick();
        ShareActivity share = next(ShareActivity.class);
        String link = share.getString(R.string.url_download);
        // The WeChat record count is taken first, so the new record is the one at index `before`,
        // even if records already exist.
        int before = UMShareAPI.get(share).getShareRecords(SHARE_MEDIA.WEIXIN).size();

        share.findViewById(R.id.tv_share_to).performClick();
        shown("复制链接").findViewById(R.id.tv_wechat).performClick();
        assertEquals(before + 1, UMShareAPI.get(share).getShareRecords(SHARE_MEDIA.WEIXIN).size());
        assertEquals(link, UMShareAPI.get(share).getShareRecords(SHARE_MEDIA.WEIXIN).get(before).web.toUrl());

        // The share sheet is opened again for the second choice.
        share.findViewById(R.id.tv_share_to).performClick();
        shown("复制链接").findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The link must start with ROOT_URL: stripping that prefix leaves the path the backend is
        // queried with, and the page it returns must carry the download heading.
        assertTrue(stub("GET", link.substring(BackendServer.ROOT_URL.length()), null).contains("<h1>App 下载</h1>"));
    }
}
