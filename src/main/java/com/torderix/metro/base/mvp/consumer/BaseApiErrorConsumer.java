/*
 * Turns errors from an RxJava stream into user feedback. accept sends API exceptions through
 * handleApiException and shows a generic unknown-error toast for anything else. It then always
 * calls the handleError hook with a flag that says whether feedback was already given. Two error
 * codes get special handling: one clears the login state and sends the user to login, and the
 * other offers to open a browser page for this app's package. Other codes come back unhandled for
 * a subclass to deal with.
 */
package com.torderix.metro.base.mvp.consumer;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.R;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.network.HttpReqManager;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.network.exception.RequestFailException;
import com.torderix.metro.network.exception.ResponseFailException;
import com.torderix.metro.network.exception.SignInvalidException;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.TokenOverdueEvent;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;
import com.torderix.router.entity.RouteInfo;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class BaseApiErrorConsumer<T extends Throwable> implements Consumer<T> {

    private Context mContext;
    /**
     * May be null. Every view call below checks for null first, so the consumer can run without a
     * screen and then only logs, clears state or routes.
     */
    private BaseView mView;


    public BaseApiErrorConsumer(Context context, BaseView view) {
        mContext = context;
        mView = view;
    }

    /**
     * Any throwable other than ApiException counts as handled once the generic toast is shown, so
     * handleError gets true even when there is no view to show it.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        boolean isHandle = false;
        if (throwable instanceof ApiException) {
            isHandle = handleApiException((ApiException) throwable);
        } else {
            if (mView != null) {
                mView.toastMessage(mContext.getString(R.string.base_unknown_error));
            }
            isHandle = true;
        }
        // Called on every path, after any default feedback, so subclasses always see the error and
        // can tell from the flag whether to add their own message.
        handleError(throwable, isHandle);
    }

    /**
     * 处理API相关异常
     *
     * @param ex 异常
     * @return true 已统一处理该异常  false 没有统一处理该异常
     */
    private boolean handleApiException(final ApiException ex) {
        if (ex instanceof SignInvalidException) {
            // The three subtypes only differ in the warning text. The API name falls back to "?"
            // when it is empty, and any other ApiException subtype is not logged.
            Logger.w("w", mContext.getClass().getName(), !TextUtils.isEmpty(ex.getApi()) ? ex.getApi() : "?", "验签错误");
        } else if (ex instanceof ResponseFailException) {
            Logger.w("w", mContext.getClass().getName(), !TextUtils.isEmpty(ex.getApi()) ? ex.getApi() : "?", "9999错误：" + ex.getMessage());
        } else if (ex instanceof RequestFailException) {
            Logger.w("w", mContext.getClass().getName(), !TextUtils.isEmpty(ex.getApi()) ? ex.getApi() : "?", "请求非200");
        }
        //统一处理api异常情况
        String code = ex.getCode();
        // With no code there is nothing to branch on, so the exception message is shown as is and
        // the error counts as handled.
        if (TextUtils.isEmpty(code)) {
            if (mView != null) {
                mView.toastMessage(ex.getMessage());
            }
            return true;
        }
        // The local state is cleared and TokenOverdueEvent is posted before any dialog appears, so
        // listeners react at once and not on the user's tap.
        if ("0005".equals(code)) {
            //登录失效
            UserManager.getInstance(mContext).logout();
            // Clearing token and user id stops later requests from carrying the old credentials.
            HttpReqManager.getInstance().setToken("");
            HttpReqManager.getInstance().setUserId("");
            EventBus.getDefault().post(new TokenOverdueEvent());
            if (mView != null) {
                mView.showAlertDialog(null, ex.getMessage(), null, new BaseView.OnAlertDialogCallback() {
                    @Override
                    public void onClick(Context context, int resultCode) {
                        // The main-tab route is tried first with the login URL passed as its "url"
                        // extra. If its activity class loads, navigation goes there and returns
                        // without closing the current page.
                        RouteInfo routeInfo = Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab");
                        try {
                            // If this throws, for example because the class cannot be found, the
                            // empty catch falls through to the direct login route below.
                            Class cls = Class.forName(routeInfo.getRouteClass().activityClass);
                            if (cls != null) {
                                routeInfo.withString("url", RouteConsts.URL_LOGIN).navigation(mContext);
                                return;
                            }
                        } catch (Exception e) {
                        }
                        // This fallback path also closes the current page, which the main-tab path
                        // above does not do.
                        Router.getInstance().buildWithUrl(RouteConsts.URL_LOGIN).navigation(mContext);
                        mView.closeCurrPage();
                    }
                });
            } else {
                // With no view there is no dialog to wait for, so login opens straight away.
                Router.getInstance().buildWithUrl(RouteConsts.URL_LOGIN).navigation(mContext);
            }
            return true;
        } else if ("0088".equals(code)) {
            //版本升级
            if (mView != null) {
                // Two buttons, cancel first and confirm second. The error counts as handled
                // whichever one is tapped.
                mView.showAlertDialog(null, ex.getMessage(), new String[]{mContext.getString(R.string.bwt_cancel), mContext.getString(R.string.bwt_confirm)}, new BaseView.OnAlertDialogCallback() {
                    @Override
                    public void onClick(Context context, int resultCode) {
                        // Only resultCode 1 opens the browser, at a page whose address ends with
                        // this app's package name. Any other result just closes the dialog.
                        if (resultCode == 1) {
                            CommonUtil.launchBrowser(context, "http://a.app.qq.com/o/simple.jsp?pkgname=" + context.getPackageName());
                        }
                    }
                });
            }
            return true;
        }
        // Any other non-empty code is left to handleError, which gets false.
        return false;
    }

    /**
     * 处理其他异常
     *
     * @param throwable 异常
     * @param hasHandle true 此 异常已经有默认提示了
     */
    protected void handleError(Throwable throwable, boolean hasHandle) throws Exception {

    }
}
