/*
 * Feeds the header of the "mine" page: coupon count and red dot, wallet and ride-count balances,
 * and the balance of the first balance account. Each request is held in its own Disposable field
 * and passed to removeDisposable before a new one is stored there, so every field tracks the
 * latest request of its kind. Account data updates UserManager and MineSpUtil as well as the view.
 * The presenter listens on EventBus between attachView and detachView so that a payment-success
 * event can refetch account data. Errors on the coupon and balance requests are discarded.
 */
package com.torderix.metro.mine.newui;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.R;
import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.mine.common.api.AccountResult;
import com.torderix.metro.mine.common.api.BalanceAccountResult;
import com.torderix.metro.mine.common.api.BalanceResult;
import com.torderix.metro.mine.common.api.MineApi;
import com.torderix.metro.mine.common.data.MineSpUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.router.Router;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的首页展示头部数据view相关的presenter
 */

public class MineHeadPresenter extends NewMineContract.HeadPresenter {

    private static final String PAGE_URL = "BWTMinePage";

    private Context mContext;
    private Disposable mCouponHasNewDisposable;
    private Disposable mWalletIndexDisposable;
    private Disposable mBalanceDetailDisposable;
    private Disposable mBalanceDisposable;

    /**
     * Starts as an empty list so refreshAccountBalanceInfo can check it before setAccountModule
     * has ever been called.
     */
    private List<ModuleItemV3> mAccountModules = new ArrayList<>();
    /**
     * Remembers the last balance module passed in, so later refreshes with a null item still
     * update it.
     */
    private ModuleItemV3 balanceItem;

    public MineHeadPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(NewMineContract.View view) {
        super.attachView(view);

        // Registration follows the superclass attach, so an event handler never runs before the
        // view is set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * 我的tab从接口获取到的方法调用，将账户相关module存入presenter进入刷新数据
     */
    @Override
    void setAccountModule(List<ModuleItemV3> moduleItems) {
        // Keeps the caller's list reference; updateUserInfo and onBWTPaySuccess iterate whatever
        // list was stored last.
        mAccountModules = moduleItems;
    }

    /**
     * 刷新优惠券的数量，并且更新小红点数据
     *
     * @param moduleItem moduleItem
     */
    @Override
    void refreshCounponModule(ModuleItemV3 moduleItem) {
        if (moduleItem == null) {
            return;
        }

        // Only the module with this exact item code starts the coupon query; every other item is
        // ignored.
        if ("30000000008".equals(moduleItem.getItemCode())) {
            refreshCounpon(moduleItem);
        }
    }

    /**
     * 刷新账户余额相关的数据
     */
    @Override
    void refreshAccountBalanceInfo(ModuleItemV3 moduleItem) {
        // Account info is fetched only once account modules are known, because updateUserInfo only
        // refreshes modules from that list.
        if (!mAccountModules.isEmpty()) {
            getAccountInfo();
        }
        if (moduleItem != null) {
            balanceItem = moduleItem;
            getBalanceByAccountList(moduleItem);
        }

        // When moduleItem is non-null, balanceItem was just set to it, so the balance query is
        // started again with the same item and replaces the request started just above.
        if (balanceItem != null) {
            getBalanceByAccountList(balanceItem);
        }

    }

    /**
     * 刷新头部数据和小红点数据，用于外部调用
     */
    @Override
    void refreshHeaderModuleRedhot(ModuleItemV3 moduleItem) {
        // Logged-out users get no refresh; the login check runs before the null check.
        if (!UserManager.getInstance(mContext).isLogin()) {
            return;
        }

        if (moduleItem == null) {
            return;
        }

        refreshCounpon(moduleItem);
    }

    //刷新优惠券
    private void refreshCounpon(ModuleItemV3 moduleItem) {
        if (!UserManager.getInstance(mContext).isLogin()) {
            return;
        }

        removeDisposable(mCouponHasNewDisposable);
        // The query starts 3 seconds after the call; a response with no result changes nothing,
        // and errors go to the empty handler. Example: newCount 2 and validCount 5 show a red dot
        // and the text "5".
        addDisposable(mCouponHasNewDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .flatMap(aLong -> MineApi.queryCouponHasNew())
                .subscribe(response -> {
                    boolean hasNew = false;
                    if (response != null && response.getResult() != null) {
                        hasNew = response.getResult().getNewCount() > 0;
                        //刷新小红点
                        getView().refreshHeaderModuleRedhot(hasNew, moduleItem);
                        //刷新数量
                        getView().refreshHeaderModule(response.getResult().getValidCount() + "", moduleItem);
                    }

                }, throwable -> {

                }));
    }

    /**
     * 获取账户信息
     */
    private void getAccountInfo() {
        // The old request is removed before the login check, so a logged-out call still drops any
        // pending account request.
        removeDisposable(mWalletIndexDisposable);
        if (!UserManager.getInstance(mContext).isLogin()) {
            return;
        }
        addDisposable(mWalletIndexDisposable = Observable.timer(1, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<AccountResult>>>() {
                    @Override
                    public ObservableSource<BaseResponse<AccountResult>> apply(Long aLong) throws Exception {
                        return MineApi.getAccountInfo();
                    }
                })
                .subscribe(new BaseApiResultConsumer<BaseResponse<AccountResult>>() {
                    @Override
                    protected void handleResult(BaseResponse<AccountResult> response) throws Exception {
                        super.handleResult(response);
                        List<AccountResult.Accounts> accounts = response.getResult().getAccounts();
                        //更新用户信息
                        updateUserInfo(accounts);
                    }
                }, new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean needRetry) throws Exception {
                        super.handleError(throwable, needRetry);
                    }
                }));
    }


    /**
     * 更新用户信息
     */
    private void updateUserInfo(List<AccountResult.Accounts> accounts) {
        // A null or empty list leaves the stored accounts, pay style and user balances as they
        // were.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        MineSpUtil.saveAccounts(mContext, accounts);
        // A type with no account keeps 0; if several accounts share a type, the last one wins, and
        // the pay style ends up as that of the last default account met in the loop.
        int accountMeterBalance = 0;
        int accountMoneyBalance = 0;
        for (AccountResult.Accounts account : accounts) {
            if (account.getAccountType() == 1) {
                //次数余额
                accountMeterBalance = account.getBalance();
                //设置默认支付方式
                if (account.isDefaultAccount()) {
                    MineSpUtil.savePayStyle(mContext, 1);
                }
            }
            if (account.getAccountType() == 2) {
                //钱包余额
                accountMoneyBalance = account.getBalance();
                //设置默认支付方式
                if (account.isDefaultAccount()) {
                    MineSpUtil.savePayStyle(mContext, 2);
                }
            }
        }
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        userInfo.setUserMeter(accountMeterBalance);
        userInfo.setUserMoney(accountMoneyBalance);
        UserManager.getInstance(mContext).updateOrSaveUserInfo(userInfo);
        // Intelligent fee overrides the pay style chosen in the loop with 0.
        if (UserManager.getInstance(mContext).getUserInfo().isIntelligentFee()) {
            MineSpUtil.savePayStyle(mContext, 0);
        }

        for (ModuleItemV3 itemInfo : mAccountModules) {
            if ("30000000000".equals(itemInfo.getItemCode())) {

                // The wallet module is left untouched when the current city id is 3202.
                if (3202 != CityManager.getCurrCityId()) {
                    // Uses the float's plain toString, not keepTwo: 1234 becomes "12.34" but 1000
                    // becomes "10.0"; only 0 maps to "0.00".
                    String moneyStr = accountMoneyBalance == 0 ? "0.00" : (accountMoneyBalance / 100.0f) + "";
                    //钱包余额刷新
                    getView().refreshHeaderModule(moneyStr, itemInfo);
                }

            } else if ("30000000001".equals(itemInfo.getItemCode())) {
                //次数余额刷新
                String meterStr = accountMeterBalance < 0 ? "-" : "" + accountMeterBalance;
                // A negative count shows "-" instead of a number.
                getView().refreshHeaderModule(meterStr, itemInfo);
            }
        }
    }

    /**
     * 获取账户列表id
     */
    private void getBalanceByAccountList(ModuleItemV3 itemV3) {
        removeDisposable(mBalanceDisposable);
        // Unlike the other two requests, this one starts with no delay.
        addDisposable(mBalanceDisposable = MineApi.queryBalanceAccounts()
                .subscribe(new BaseApiResultConsumer<BaseResponse<BalanceAccountResult>>() {
                    @Override
                    protected void handleResult(BaseResponse<BalanceAccountResult> response) throws Exception {
                        super.handleResult(response);
                        // Only the first account in the list is queried; a null or empty list does
                        // nothing.
                        if (response.getResult().getAccounts() != null && response.getResult().getAccounts().size() > 0) {
                            getBalanceById(response.getResult().getAccounts().get(0).getAccountSubType(), response.getResult().getAccounts().get(0).getAccountId(), itemV3);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }


    private void getBalanceById(String subType, String accoundId, ModuleItemV3 itemV3) {

        // An empty id or subtype leaves the header item unchanged.
        if (StringUtil.isEmpty(accoundId) || StringUtil.isEmpty(subType)) {
            return;
        }

        if ("10".equals(subType)) {
            //预存账户不查询余额
            return;
        }
        // Removing the old detail request means that a fast second balance lookup supersedes the
        // first.
        removeDisposable(mBalanceDetailDisposable);
        addDisposable(mBalanceDetailDisposable = MineApi.queryBalanceDetail(accoundId)
                .subscribe(new BaseApiResultConsumer<BaseResponse<BalanceResult>>() {
                    @Override
                    protected void handleResult(BaseResponse<BalanceResult> response) throws Exception {
                        super.handleResult(response);
                        if (response.getResult() == null) {
                            return;
                        }
                        // The amount arrives in hundredths: 1505 becomes 15.05, shown as "15.05",
                        // and 7 shows as "0.07".
                        float balance100 = response.getResult().getBalance() / 100.0f;
                        String balnanceAmount = keepTwo(balance100);
                        getView().refreshHeaderModule(balnanceAmount, itemV3);
                        //更新用户余额
                        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
                        // The user info stores the raw value in hundredths, not the scaled float
                        // shown above.
                        userInfo.setUserMoney(response.getResult().getBalance());
                        UserManager.getInstance(mContext).updateOrSaveUserInfo(userInfo);
                        //判断提示 每天提示一次
                        if (!response.getResult().isRemaind()) {
                            return;
                        }
                        // The key combines today's date with the user id, so a new day or a
                        // different user gets a fresh key and can be reminded again.
                        String hpSpKey = TimeUtil.getDateFormat(new Date(), "yyyy-MM-dd") + "-" + UserManager.getInstance(mContext).getUserInfo().getUserId();

                        String spRemaind = SPUtil.getString(mContext, MineSpUtil.HP_SP_FILENAME, hpSpKey);
                        // The marker is written right after the dialog is shown, whichever button
                        // is later pressed.
                        if (TextUtils.isEmpty(spRemaind)) {
                            //显示余额不足提醒
                            getView().showAlertDialog(mContext.getString(R.string.bwt_hint), response.getResult().getRemaindContent(),
                                    mContext.getResources().getStringArray(R.array.hp_recharge_button),
                                    (dialog, which) -> {
                                        // Only the button at index 1 of the button array opens the
                                        // recharge page; any other choice just closes the dialog.
                                        if (which == 1) {
                                            Router.getInstance().buildWithUrl("msx://m.torderix.com/rn?modulename=RNAccount&bundlename=account").navigation();
                                        }
                                    });
                            //记录在SP里
                            SPUtil.put(mContext, MineSpUtil.HP_SP_FILENAME, hpSpKey, "hasremaind");
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }


    /**
     * 保留两位小数
     */
    private String keepTwo(float balance) {
        // The pattern always keeps at least one integer digit and two decimals, so 0.5 formats as
        // "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        return decimalFormat.format(balance);
    }

    /**
     * 充值成功回调刷新账户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBWTPaySuccess(CommBizEvent event) {
        // Ignores every event key except this one, and calls getAccountInfo at most once per event
        // thanks to the break, even if both account modules are present.
        if ("BWTPaySuccess".equals(event.key)) {
            if (mAccountModules != null) {
                for (ModuleItemV3 itemInfo : mAccountModules) {
                    if ("30000000000".equals(itemInfo.getItemCode()) || "30000000001".equals(itemInfo.getItemCode())) {
                        getAccountInfo();
                        break;
                    }
                }
            }
        }


    }
}
