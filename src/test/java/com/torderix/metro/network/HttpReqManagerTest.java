/*
 * Logs a user in with a token issued by the stub backend, then runs three refreshes: one the app
 * starts on an event, one through the extend gateway API, and one whose answer the backend alters
 * after signing it. The token is kept in two places, UserManager and HttpReqManager's default
 * headers, and both are checked. The finally block resets both, so later tests start logged out.
 */
package com.torderix.metro.network;

import static com.torderix.metro.testing.AppTestSupport.idleUntil;
import static com.torderix.metro.testing.AppTestSupport.startBackend;
import static com.torderix.metro.testing.AppTestSupport.stub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torderix.metro.basebiz.api.CommonBizApi;
import com.torderix.metro.network.exception.SignInvalidException;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.model.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.observers.TestObserver;

/** The app's token refresh: a signed request through HttpReqManager to the stand-in, its signed answer checked. */
@RunWith(RobolectricTestRunner.class)
public class HttpReqManagerTest {

    @Test
    public void tokenRefreshIsSignedBothWaysAndAForgedAnswerIsRefused() {
        startBackend();
        Context app = RuntimeEnvironment.getApplication();
        JsonObject u = JsonParser.parseString(stub("POST", "__stub/user", "{\"mobile\":\"13900000304\"}")).getAsJsonObject();
        String token = u.get("token").getAsString();
        UserManager users = UserManager.getInstance(app);
        // Both stores need the token: the refresh updates UserManager, and HttpReqManager supplies
        // the request header.
        users.setTokenAndLoginStatus(token, true);
        HttpReqManager.getInstance().setToken(token);
        try {
            // as the launcher asks for it at every start
            EventBus.getDefault().post(new CommBizEvent("BWTRefreshToken", ""));
            // Polling stops once UserManager holds a different token, which shows the refresh
            // answer was accepted and stored.
            idleUntil(() -> !token.equals(users.getToken()), 10000);
            String renewed = users.getToken();
            assertEquals(32, renewed.length());
            // The renewed token must also have replaced the header, not just the stored value.
            assertEquals(renewed, HttpReqManager.getInstance().getDefaultHeaders().get("token"));

            // the extend (bas) gateway: nonce, sequence, timestamp and appid signed both ways
            TestObserver<BaseResponse<com.torderix.metro.basebiz.api.entity.bas.UserTokenResult>> bas =
                    com.torderix.metro.basebiz.api.bas.CommonBizApi.refreshToken().test();
            idleUntil(() -> bas.errorCount() + bas.valueCount() > 0, 10000);
            bas.assertNoErrors();
            assertEquals("0000", bas.values().get(0).getErrcode());
            // The gateway issues yet another token, which goes into the header only, so
            // UserManager still holds renewed.
            assertNotEquals(renewed, bas.values().get(0).getResult().getUserToken());
            HttpReqManager.getInstance().setToken(bas.values().get(0).getResult().getUserToken());

            // From here on the backend alters the answer for this path after signing it, so the
            // app's signature check must fail.
            stub("POST", "__stub/tamper", "{\"path\":\"msx/app/user/refreshToken\"}");
            TestObserver<BaseResponse<com.torderix.metro.basebiz.api.entity.UserTokenResult>> forged =
                    CommonBizApi.refreshUserToken().test();
            idleUntil(() -> forged.errorCount() + forged.valueCount() > 0, 10000);
            forged.assertError(SignInvalidException.class);
            // A refused answer leaves the stored token unchanged.
            assertEquals(renewed, users.getToken());

        } finally {
            users.logout();
            HttpReqManager.getInstance().setToken("");
        }
    }
}
