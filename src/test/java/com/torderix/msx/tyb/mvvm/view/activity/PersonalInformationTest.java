/*
 * Each test signs in through `TybTestSupport`, opens pages from the mine tab's header or by a
 * routed URL, and checks both the views and the server's account record via `account(phone)`. The
 * avatar test answers the album and crop requests itself by writing a JPEG and copying it to the
 * crop output. It then compares the uploaded bytes with that file. The phone-change and
 * cancellation flows get their codes from `sendCode`, and `personalPage` ties the header click to
 * the page it starts.
 */
package com.torderix.msx.tyb.mvvm.view.activity;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static com.torderix.msx.tyb.TybTestSupport.account;
import static com.torderix.msx.tyb.TybTestSupport.answer;
import static com.torderix.msx.tyb.TybTestSupport.newPhone;
import static com.torderix.msx.tyb.TybTestSupport.mineTab;
import static com.torderix.msx.tyb.TybTestSupport.next;
import static com.torderix.msx.tyb.TybTestSupport.shown;
import static com.torderix.msx.tyb.TybTestSupport.signIn;
import static com.torderix.msx.tyb.TybTestSupport.startMain;
import static com.torderix.msx.tyb.TybTestSupport.sendCode;
import static com.torderix.msx.tyb.TybTestSupport.wrongCodeThenRight;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.torderix.metro.homepage.HomeViews;
import com.torderix.msx.tyb.R;
import com.torderix.msx.tyb.TybTestSupport;
import com.torderix.msx.tyb.manager.UserManager;
import com.torderix.msx.tyb.router.RouterKt;
import com.yalantis.ucrop.UCrop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The tyb app's personal information page (the mine tab's header) against the stand-in: the avatar
 * picked, cropped and uploaded, nickname, real name, a new phone number and cancelling the
 * account; and the bank cards that a link of the server's configuration opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationTest {

    @Rule
    public final TestRule app = TybTestSupport.app();

    /**
     * Clicks the user header on the mine tab and returns the `PersonalInformationActivity` it
     * started.
     */
    private static PersonalInformationActivity personalPage() {
        mineTab().findViewById(R.id.layout_user).performClick();
        return next(PersonalInformationActivity.class);
    }

    @Test
    public void avatarPickedCroppedAndUploaded() throws Exception {
        String phone = signIn();
        PersonalInformationActivity page = personalPage();
        // Read permission on storage is granted before the avatar is tapped. The album choice on
        // the sheet must start an `ACTION_PICK` request for a result.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page.findViewById(R.id.iv_user_icon).performClick();
        shown("从相册选择").findViewById(R.id.tv_choose_photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // A 64x64 blue JPEG in the cache directory serves as the picked picture and is returned as
        // a file URI.
        File picture = new File(page.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(page).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // the crop page writes the square picture where the app asked
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        // The crop request must take the picked URI as input. Copying the picture to its output
        // makes the cropped file byte-identical to the picked one, which the upload check relies
        // on.
        assertEquals(Uri.fromFile(picture), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        // Once the server's avatar is no longer empty, its URL is downloaded and must match the
        // picture byte for byte. The local user info then has to carry the same URL.
        idleUntil(() -> !account(phone).get("avatar").getAsString().isEmpty(), 5000);
        String url = account(phone).get("avatar").getAsString();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
        idleUntil(() -> url.equals(UserManager.getInstance().getUserInfo().getAvatar()), 5000);
    }

    @Test
    public void nicknameRealNameAndANewPhone() {
        String phone = signIn();
        PersonalInformationActivity page = personalPage();

        page.findViewById(R.id.tv_nickname).performClick();
        ChangeNickNameActivity nickname = next(ChangeNickNameActivity.class);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText(" ");
        nickname.findViewById(R.id.btn_save).performClick();
        idleUntil(() -> "昵称不能为空".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ((EditText) nickname.findViewById(R.id.et_nickname)).setText("小太原");
        nickname.findViewById(R.id.btn_save).performClick();
        idleUntil(nickname::isFinishing, 5000);
        // `answer` returns the nickname page's result, after which the personal page and the
        // server account both show "小太原".
        answer(page, nickname);
        HomeViews.waitFor(page.findViewById(R.id.tv_nickname), "小太原");
        assertEquals("小太原", account(phone).get("nickname").getAsString());

        page.findViewById(R.id.tv_real_name_status).performClick();
        RealNameActivity realName = next(RealNameActivity.class);
        ((EditText) realName.findViewById(R.id.et_name)).setText("张三");
        ((EditText) realName.findViewById(R.id.et_id_card)).setText("110105194912310021");
        // The first ID number is refused with the "身份证号码不正确" toast. The one ending in "X" is
        // accepted, after which the pay info reads certified.
        realName.findViewById(R.id.btn_submit).performClick();
        idleUntil(() -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ((EditText) realName.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        realName.findViewById(R.id.btn_submit).performClick();
        idleUntil(realName::isFinishing, 5000);
        assertTrue(UserManager.getInstance().getPayInfo().isCertified());

        // Changing the phone reuses `LoginActivity`. After `wrongCodeThenRight`, the local phone
        // is the new number, the old account no longer exists and the new one does.
        page.findViewById(R.id.tv_mobile_show).performClick();
        LoginActivity change = next(LoginActivity.class);
        String newPhone = newPhone();
        ((EditText) change.findViewById(R.id.et_phone)).setText(newPhone);
        String code = sendCode(change.findViewById(R.id.tv_send_code), newPhone);
        wrongCodeThenRight(change, R.id.btn_login, code);
        assertEquals(newPhone, UserManager.getInstance().getUserInfo().getPhone());
        assertFalse(account(phone).get("exists").getAsBoolean());
        assertTrue(account(newPhone).get("exists").getAsBoolean());
    }

    @Test
    public void bankCardsFromTheServersLink() {
        String phone = signIn();
        // The stubbed card belongs to this rider's phone. Routing the upper-case
        // `BANKCARDACTIVITY` URL opens the card list, which shows only the last four digits, e.g.
        // "6217000010001234567" becomes "**** **** **** 4567".
        stub("POST", "__stub/tyb/bank-card", "{\"phone\":\"" + phone + "\",\"bankName\":\"中国银行\",\"cardNo\":\"6217000010001234567\"}");
        RouterKt.routeByUrl(startMain(), "https://gateway.transit.example/BANKCARDACTIVITY", "");
        BankCardActivity cards = next(BankCardActivity.class);
        HomeViews.waitFor(cards.findViewById(R.id.rv_list), "中国银行", "**** **** **** 4567");
    }

    @Test
    public void accountCheckedThenCancelled() {
        String phone = signIn();
        PersonalInformationActivity page = personalPage();
        page.findViewById(R.id.tv_cancel_user).performClick();
        CancelUserActivity gate = next(CancelUserActivity.class);
        // The next-step button is already enabled on arrival. The code sent to the signed-in phone
        // is typed on the verification page.
        assertTrue(gate.findViewById(R.id.btn_next_step).isEnabled());
        gate.findViewById(R.id.btn_next_step).performClick();
        VerificationCodeActivity verify = next(VerificationCodeActivity.class);
        ((EditText) verify.findViewById(R.id.et_code)).setText(sendCode(verify.findViewById(R.id.tv_send_code), phone));
        verify.findViewById(R.id.btn_next).performClick();

        // After the code is accepted, the verification page finishes with the "账号已注销" toast. The
        // rider is signed out, the account is gone and the personal page finishes too.
        idleUntil(verify::isFinishing, 5000);
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(account(phone).get("exists").getAsBoolean());
        idleUntil(page::isFinishing, 5000);
    }
}
