/*
 * Drives the nickname editing screen: it shows the nickname read from UserManager at construction,
 * checks the edited value, and submits changes through the shared modifyUserInfo call. An
 * unchanged value closes the page without a request. On success the cached user is updated, a
 * ChangeNameEvent is posted and the page closes; failures dismiss the loading dialog and show a
 * message.
 */
package com.torderix.metro.userinfo.business.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.api.CommonBizApi;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.userinfo.business.NicknameContract;
import com.torderix.metro.userinfo.event.ChangeNameEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NicknamePresenter extends NicknameContract.Presenter {

    /**
     * Nickname as it was when the presenter was built; used both for display and to detect an
     * unchanged submission.
     */
    private String mNickname;
    private Disposable mDisposable;
    private Context mContext;

    public NicknamePresenter(Context context) {
        mContext = context;
        mNickname = UserManager.getInstance(context).getUserInfo().getNickname();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Drops the context reference once the view is detached.
        mContext = null;
    }

    @Override
    public void init() {
        getView().displayNickname(mNickname);
    }

    @Override
    public void clickSubmitBtn(String nickname) {
        // Checks run in order: an unchanged value closes the page, then over 20 characters or
        // empty shows a hint; e.g. a 21-character name is rejected while a 20-character one is
        // submitted. nickname must not be null here.
        if(nickname.equals(mNickname)) {
            getView().closeCurrPage();
            return;
        }

        if(nickname.length() > 20) {
            getView().toastMessage("昵称长度不能超过20位哟！");
            return;
        }

        if(nickname.length() == 0) {
            getView().toastMessage("请输入昵称！");
            return;
        }

        submitNickname(nickname);
    }

    @Override
    public void onNicknameChanged(String nickname) {
        // Only emptiness is checked, so a name made of spaces enables the button; length limits
        // are enforced in clickSubmitBtn.
        if(!TextUtils.isEmpty(nickname)) {
            getView().updateSubmitButtonStatus(true);
        } else {
            getView().updateSubmitButtonStatus(false);
        }
    }

    private void submitNickname(final String nickname) {
        getView().showLoadingDialog(null, "数据提交中...", false);
        Map<String, String> params = new HashMap<>();
        params.put("nickname", nickname);

        // Disposes an earlier submission still running so its callbacks cannot toast or close the
        // page a second time.
        removeDisposable(mDisposable);
        mDisposable = CommonBizApi.modifyUserInfo(params)
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                    @Override
                    protected void handleResult(BaseResponse result) throws Exception {
                        super.handleResult(result);
                        getView().dismissLoadingDialog();
                        getView().toastMessage("修改成功");
                        // The cached user is updated before the event is posted and the page
                        // closes.
                        UserManager.getInstance(mContext).updateNickName(nickname);
                        EventBus.getDefault().post(new ChangeNameEvent(nickname));
                        getView().closeCurrPage();
                    }
                }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean isHandled) throws Exception {
                        super.handleError(throwable, isHandled);
                        getView().dismissLoadingDialog();
                        if (!isHandled) {
                            getView().toastMessage(throwable.getMessage());
                        }
                    }
                });

        addDisposable(mDisposable);
    }
}
