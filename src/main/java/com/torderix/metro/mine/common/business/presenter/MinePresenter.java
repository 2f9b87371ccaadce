/*
 * Drives a profile-style page: it shows the login header (avatar, masked mobile, verification
 * text) and builds a menu from module records that come either from a local cache or from a server
 * request whose answer arrives later as a ModuleParamsEvent. Each module list is deduplicated by
 * code, sorted, and split so that template "0" modules feed an account strip (money, meter,
 * coupons) and the rest become menu entries. For the account strip, values stored in the user info
 * are shown first; when the data came from the network, RxJava requests then chain: a delayed
 * account query, a balance-account query, and a balance detail query, with a separate coupon count
 * query. EventBus handlers redraw the header or reload modules and accounts, so the constructor's
 * register call must be paired with detachView.
 */
package com.torderix.metro.mine.common.business.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torderix.metro.R;
import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.event.ModuleParamsEvent;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.mine.common.api.AccountResult;
import com.torderix.metro.mine.common.api.BalanceAccountResult;
import com.torderix.metro.mine.common.api.BalanceResult;
import com.torderix.metro.mine.common.api.MineApi;
import com.torderix.metro.mine.common.business.MineContract;
import com.torderix.metro.mine.common.business.views.IMenuView;
import com.torderix.metro.mine.common.data.MineSpUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CityChangedEvent;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.event.LoginSuccEvent;
import com.torderix.metro.sharedata.event.LogoutEvent;
import com.torderix.metro.sharedata.event.TokenOverdueEvent;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.sharedata.sp.SharePreference;
import com.torderix.metro.tabindicator.util.ModuleComparator;
import com.torderix.metro.tools.StringUtil;
import com.torderix.router.Router;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MinePresenter extends MineContract.Presenter
{

    /**
     * Used both as the page key for module requests and as the filter that ignores
     * ModuleParamsEvents for other pages.
     */
    private static final String PAGE_URL = "BWTMinePage";

    /**
     * Set in the constructor and cleared in detachView only after the EventBus unregister, so no
     * event handler runs after it is cleared.
     */
    private Context mContext;
    /**
     * Created once, lazily, in showPageModule and reused whenever the module list is null or
     * empty.
     */
    private IMenuView mDefaultSettingMenu;


    /**
     * Rebuilt on every showPageModule call from modules whose template is "0"; the click handlers
     * and getAccountInfo search it by module code.
     */
    private List<ModuleInfo> mAccountModuleList = new ArrayList<>();
    /**
     * Null until the first showPageModule call, then the same list object passed there after
     * deduplication and sorting, which may be empty; onResume and clickMenuItem branch on this.
     */
    private List<ModuleInfo> mModuleList;

    /**
     * Each request's Disposable is kept in its own field so the next call of the same request can
     * pass the old one to removeDisposable before replacing it, and addDisposable is called after
     * each subscribe.
     */
    private Disposable mWalletIndexDisposable;
    private Disposable mCouponDisposable;
    private Disposable mBalanceDisposable;
    private Disposable mBalanceDetailDisposable;

    public MinePresenter(Context context)
    {
        mContext = context;

        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering comes first so no event is delivered while the base detach runs or after the
     * context is cleared.
     */
    @Override
    public void detachView()
    {
        EventBus.getDefault().unregister(this);

        super.detachView();
        mContext = null;
    }

    /**
     * A non-null but empty module list triggers a server request; a null list (nothing shown yet,
     * or a null cached list) or a non-empty one reloads from the cache. For example, if the cache
     * yields an empty list, the next resume asks the server.
     */
    @Override
    public void onResume()
    {
        getView().setRefreshing(false);

        //如果moduleList为空,则刷新一次数据
        if (null != mModuleList && mModuleList.isEmpty())
        {
            getPageModule(true);
        }
        else
        {
            getPageModule(false);
        }
    }

    /**
     * Redraws only the header, and it is called again from the login, logout, token and user-info
     * events.
     */
    @Override
    public void getUserStatus()
    {
        UserManager userManager = UserManager.getInstance(mContext);
        BwtUserInfo userInfo = userManager.getUserInfo();

        if (userManager.isLogin())
        { //已登录
            getView().showUserLogoffLayout(View.GONE);
            getView().showUserLoginLayout(View.VISIBLE);

            String avatar = userInfo.getImagePath();
            if (!TextUtils.isEmpty(avatar))
            {

                // Any value starting with "http", including https, is used as is; a relative path
                // such as "a/b.png" gets the image host prefixed.
                if (!avatar.startsWith("http"))
                {
                    avatar = "http://images.metro.example/" + avatar;
                }

                getView().displayUserAvatar(avatar);
            }
            else
            {
                getView().displayUserAvatar("res://" + mContext.getPackageName() + "/" + R.mipmap.mine_ic_default_avatar);
            }
            getView().displayUserMobile(StringUtil.hideMobileWithStar(userInfo.getMobile()));
            // These checks run in order and each later true flag overwrites the text, so the last
            // matching flag wins: registration true and auth true with check false ends on the
            // authenticated text.
            if (userInfo.isRealNameReg())
            {
                getView().displayUserStatus("已登记未认证");
            }
            else
            {
                getView().displayUserStatus("未认证");
            }
            if (userInfo.isRealNameAuth())
            {
                getView().displayUserStatus("已认证");
            }
            if (userInfo.isRealNameChk())
            {
                getView().displayUserStatus("已实名");
            }
        }
        else
        { //未登录
            getView().displayUserAvatar("res://" + mContext.getPackageName() + "/" + R.mipmap.mine_ic_default_avatar);
            getView().showUserLogoffLayout(View.VISIBLE);
            getView().showUserLoginLayout(View.GONE);
        }
    }

    /**
     * The network branch shows nothing right away; showPageModule runs later from onEventGetModule
     * with fromNet true. The cached branch runs synchronously with fromNet false, so account
     * values come only from the stored user info and no coupon or account request is made.
     */
    @Override
    public void getPageModule(boolean isNetResource)
    {
        if (isNetResource)
        {
            //从服务端获取最新菜单信息，结果通过ModuleParamsEvent返回
            CommBizManager.getInstance().getModuleInfoByPageName(mContext, PAGE_URL, 0L);
        }
        else
        {
            //获取本地保存的菜单信息
            showPageModule(CommBizManager.getInstance().getModuleInfoByPageName(mContext, PAGE_URL).getModuleInfos(), isNetResource);
        }

    }

    @Override
    public void clickLogin()
    {
        Router.getInstance().buildWithUrl("msx://m.torderix.com/login/code").navigation(mContext);
    }

    /**
     * Logged-in users go to the user center; everyone else goes to the login page used by
     * clickLogin.
     */
    @Override
    public void clickUserInfo()
    {
        if (UserManager.getInstance(mContext).isLogin())
        {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/user/center").navigation(mContext);
        }
        else
        {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/login/code").navigation(mContext);
        }
    }

    /**
     * The settings URL is checked first so the default settings entry still works when mModuleList
     * is empty. Any other click is resolved by module code against mModuleList; the first match is
     * navigated to and logged in statistics, and a code with no match does nothing.
     */
    @Override
    public void clickMenuItem(IMenuView menuView)
    {
        if ("msx://m.torderix.com/mine/setting".equals(menuView.getModuleUrl()))
        {
            Router.getInstance().buildWithUrl("msx://m.torderix.com/mine/setting").navigation(mContext);

        }
        else if (mModuleList != null && !mModuleList.isEmpty())
        {
            String moduleCode = menuView.getModuleCode();
            for (ModuleInfo moduleInfo : mModuleList)
            {
                if (moduleCode.equals(moduleInfo.getModule_code()))
                {
                    //该菜单需要登录
                    if (moduleCode.equals("30000000620"))
                    {
                        boolean isLogin = UserManager.getInstance(mContext).isLogin();
                        if (!isLogin)
                        {
                            Router.getInstance().buildWithUrl("msx://m.torderix.com/login/code").navigation(mContext);
                            return;
                        }
                    }
                    Logger.d("Mine", "MinePresenter", "clickMenuItem", "" + moduleInfo.getModule_code());
                    Logger.d("Mine", "MinePresenter", "clickMenuItem", "click menu: " + moduleInfo.getModule_url());
                    Util.addStatistics(moduleInfo.getModule_code());
                    RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
                    break;
                }
            }
        }
    }

    /**
     * The money, meter and coupon handlers search the account strip modules by code and do nothing
     * when that module is absent; the codes match the slots that getAccountInfo shows.
     */
    @Override
    public void clickMoney()
    {
        for (ModuleInfo moduleInfo : mAccountModuleList)
        {
            if ("30000000000".equals(moduleInfo.getModule_code()))
            {
                RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
                break;
            }
        }
    }

    @Override
    public void clickMeter()
    {
        for (ModuleInfo moduleInfo : mAccountModuleList)
        {
            if ("30000000001".equals(moduleInfo.getModule_code()))
            {
                RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
                break;
            }
        }
    }

    @Override
    public void clickTicker()
    {
        for (ModuleInfo moduleInfo : mAccountModuleList)
        {
            if ("30000000008".equals(moduleInfo.getModule_code()))
            {
                RouterUtil.navigateByModuleInfo(mContext, moduleInfo);
                break;
            }
        }
    }

    /**
     * Deduplication goes through a HashMap keyed by module code, so a later entry replaces an
     * earlier one with the same code. The caller's list is then cleared and refilled in place, and
     * the sort with ModuleComparator sets the final order because HashMap iteration order is
     * unspecified. This changes the list that the cache call or the event returned.
     */
    private void showPageModule(List<ModuleInfo> moduleList, boolean fromNet)
    {
        //按模块编码去重后对菜单进行排序
        ModuleComparator moduleComparator = new ModuleComparator();
        if (moduleList != null)
        {
            Map<String, ModuleInfo> moduleMap = new HashMap<>();
            for (ModuleInfo moduleInfo : moduleList)
            {
                moduleMap.put(moduleInfo.getModule_code(), moduleInfo);
            }

            moduleList.clear();

            Set<Map.Entry<String, ModuleInfo>> entrySet = moduleMap.entrySet();
            for (Map.Entry<String, ModuleInfo> entry : entrySet)
            {
                moduleList.add(entry.getValue());
            }
            Collections.sort(moduleList, moduleComparator);
        }
        // Keeps a reference to the same list object, so onResume and clickMenuItem see the
        // deduplicated, sorted content.
        mModuleList = moduleList;
        List<IMenuView> iMenuViews = new ArrayList<>();
        mAccountModuleList = new ArrayList<>();
        // mAccountModuleList was just reset and nothing is added to it on this path, so
        // getAccountInfo below hides the account strip.
        if (moduleList == null || moduleList.isEmpty())
        { //无菜单时只显示默认的设置菜单
            if (mDefaultSettingMenu == null)
            {
                mDefaultSettingMenu = new IMenuView()
                {
                    @Override
                    public String getIconUrl()
                    {
                        return "http://images.metro.example/image/quanguo/10101/shezhi.png";
                    }

                    @Override
                    public String getTitle()
                    {
                        return "设置";
                    }

                    @Override
                    public boolean isShowRedDot()
                    {
                        return false;
                    }

                    @Override
                    public String getModuleUrl()
                    {
                        return "msx://m.torderix.com/mine/setting";
                    }

                    @Override
                    public String getModuleCode()
                    {
                        return "30000000006";
                    }

                    @Override
                    public String getModuleTemplate()
                    {
                        return "5";
                    }
                };
            }
            iMenuViews.add(mDefaultSettingMenu);
        }
        else
        {
            for (ModuleInfo moduleInfo : moduleList)
            {
                // Template "0" marks a module for the account strip instead of the menu; a module
                // with any other template, including a null one, becomes a menu entry.
                if ("0".equals(moduleInfo.getModule_template()))
                {
                    mAccountModuleList.add(moduleInfo);
                }
                else
                {
                    // A coupon module shown as an ordinary menu entry is not in
                    // mAccountModuleList, so its count is requested here rather than in
                    // getAccountInfo.
                    if (fromNet && moduleInfo.getModule_code().equals("30000000008"))
                    {
                        //从网络获取页面菜单数据时去请求获取优惠券数量
                        getCouponNum();
                    }
                    iMenuViews.add(convertDataSource(moduleInfo));
                }
            }
        }

        // The menu is shown and the refresh indicator stopped before account loading, which may
        // wait on network requests.
        getView().showMenu(iMenuViews);
        getView().setRefreshing(false);
        boolean isLogin = UserManager.getInstance(mContext).isLogin();
        getAccountInfo(isLogin, fromNet);
    }

    private void getAccountInfo(boolean isLogin, final boolean fromNet)
    {
        // Passes the previous account request to removeDisposable before anything else, including
        // the early return below, so a logged-out or empty-strip redraw does not leave an earlier
        // request registered.
        removeDisposable(mWalletIndexDisposable);

        if (!isLogin || mAccountModuleList.size() == 0)
        {
            getView().showAccountLayout(false);
            return;
        }

        getView().showAccountLayout(true);

        // All three slots are hidden first, and only those whose module appears in
        // mAccountModuleList are shown again, so a module dropped from the server list also
        // disappears from the strip.
        getView().dissmissMoney();
        getView().dissmissMeter();
        getView().dissmissCoupon();

        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        for (ModuleInfo moduleInfo : mAccountModuleList)
        {
            if ("30000000008".equals(moduleInfo.getModule_code()))
            {
                getView().displayCoupon();
                getView().showCouponNum(userInfo.getCouponNum() + "", moduleInfo.getModule_name());
                if (fromNet)
                {
                    getCouponNum();
                }
            }
            else if ("30000000000".equals(moduleInfo.getModule_code()))
            {
                getView().displayMoney();
                // Stored money is in hundredths: 1234 shows "12.34", 0 shows "0.00", and 1200
                // shows "12.0" because the float is concatenated without formatting.
                getView().showMoneyBalance(0L == userInfo.getUserMoney() ? "0.00" : userInfo.getUserMoney() / 100.0F + "", moduleInfo.getModule_name());
            }
            else if ("30000000001".equals(moduleInfo.getModule_code()))
            {
                getView().displayMeter();
                getView().showMeterBalance(userInfo.getUserMeter() + "", moduleInfo.getModule_name());
            }
        }
        // The cached path ends here with the stored values; only network-sourced module lists
        // refresh accounts from the server.
        if (!fromNet)
        {
            return;
        }
        //查询用户账户信息
        Observable<BaseResponse<AccountResult>> observable = Observable
                .timer(1L, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<BaseResponse<AccountResult>>>()
                {
                    @Override
                    public ObservableSource<BaseResponse<AccountResult>> apply(Long aLong) throws Exception
                    {
                        // Called only after the one-second timer fires, so a quick redraw within
                        // that second can replace this request before it is sent.
                        return MineApi.getAccountInfo();
                    }
                });

        // On success the stored user info is updated first and the balance-account query starts
        // only after that, so its balance detail can overwrite the money value set from the
        // account list. On error the strip is hidden, and the message is shown as a toast only
        // when the base consumer reports it as not yet handled.
        mWalletIndexDisposable = observable.subscribe(new BaseApiResultConsumer<BaseResponse<AccountResult>>()
        {
            @Override
            protected void handleResult(BaseResponse<AccountResult> response) throws Exception
            {
                super.handleResult(response);

                // Reads the result without a null check, unlike getBalanceById.
                List<AccountResult.Accounts> accounts = response.getResult().getAccounts();
                //更新账户信息
                updateUserInfo(accounts);

                getBalanceByAccountList();
            }
        }, new BaseApiErrorConsumer<Throwable>(mContext, getView())
        {
            @Override
            protected void handleError(Throwable throwable, boolean dealed) throws Exception
            {
                super.handleError(throwable, dealed);
                MinePresenter.this.getView().showAccountLayout(false);
                if (!dealed)
                {
                    MinePresenter.this.getView().toastMessage(throwable.getMessage());
                }
            }
        });
        addDisposable(mWalletIndexDisposable);
    }

    /**
     * Only the first returned account is used for the detail query. Failures are ignored, so the
     * values written by updateUserInfo remain on screen.
     */
    private void getBalanceByAccountList()
    {
        //查询用户所有帐户
        removeDisposable(mBalanceDisposable);
        mBalanceDisposable = MineApi.queryBalanceAccounts()
                .subscribe(new BaseApiResultConsumer<BaseResponse<BalanceAccountResult>>()
                {
                    @Override
                    protected void handleResult(final BaseResponse<BalanceAccountResult> response) throws Exception
                    {
                        super.handleResult(response);
                        //只取第一个账户查询余额
                        if (null != response.getResult().getAccounts() &&
                                response.getResult().getAccounts().size() > 0)
                            getBalanceById(response.getResult().getAccounts().get(0).getAccountSubType(), response.getResult().getAccounts().get(0).getAccountId());

                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {

                    }
                });

        addDisposable(mBalanceDisposable);
    }

    /**
     * Returns without a request when either id is empty or the sub-type is "10"; otherwise the
     * detail balance, in hundredths, is shown (505 shows "5.05") and saved as the user's money.
     */
    private void getBalanceById(String accountSubType, String accountId)
    {
        if (StringUtil.isEmpty(accountId) || StringUtil.isEmpty(accountSubType)) return;
        if ("10".equals(accountSubType))
            return;

        removeDisposable(mBalanceDetailDisposable);
        mBalanceDetailDisposable = MineApi.queryBalanceDetail(accountId)
                .subscribe(new BaseApiResultConsumer<BaseResponse<BalanceResult>>()
                {
                    @Override
                    protected void handleResult(final BaseResponse<BalanceResult> response) throws Exception
                    {
                        super.handleResult(response);
                        if (null == response.getResult()) return;
                        int balance = response.getResult().getBalance();
                        // Unlike updateUserInfo, this shows the money balance without the city
                        // check.
                        getView().showMoneyBalance(balance == 0 ? "0.00" : (balance / 100.0F) + "", "");

                        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
                        userInfo.setUserMoney(balance);
                        UserManager.getInstance(mContext).updateOrSaveUserInfo(userInfo);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {

                    }
                });

        addDisposable(mBalanceDetailDisposable);
    }

    /**
     * An empty or null list returns before anything is saved, so the stored meter and money values
     * are kept. Type 1 accounts give the meter value and type 2 the money value; with several of
     * one type, the last one wins, and a missing type is saved as 0.
     */
    private void updateUserInfo(List<AccountResult.Accounts> accounts)
    {
        if (accounts == null || accounts.isEmpty())
        {
            return;
        }

        MineSpUtil.saveAccounts(mContext, accounts);

        int meter = 0;
        int money = 0;
        for (AccountResult.Accounts account : accounts)
        {
            if (account.getAccountType() == 1)
            {
                meter = account.getBalance();
                if (account.isDefaultAccount())
                {
                    // The payment style is saved per default account; the intelligent-fee check
                    // below runs afterwards and overrides it with 0.
                    MineSpUtil.savePayStyle(mContext, 1);
                }
            }
            if (account.getAccountType() == 2)
            {
                money = account.getBalance();
                if (account.isDefaultAccount())
                {
                    MineSpUtil.savePayStyle(mContext, 2);
                }
            }
        }
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        userInfo.setUserMeter(meter);
        userInfo.setUserMoney(money);
        UserManager.getInstance(mContext).updateOrSaveUserInfo(userInfo);

        //开启智能缴费时支付方式保存为0
        if (UserManager.getInstance(mContext).getUserInfo().isIntelligentFee())
            MineSpUtil.savePayStyle(mContext, 0);

        getView().showAccountLayout(true);

        // In city 3202 the money slot is not updated from the account list; the meter slot is
        // always updated.
        if (3202 != CityManager.getCurrCityId())
        {
            getView().showMoneyBalance(money == 0 ? "0.00" : (money / 100.0F) + "", "");
        }
        // A negative meter balance shows "-", for example -5 shows "-", while 0 shows "0".
        getView().showMeterBalance(meter < 0 ? "-" : meter + "", "");
    }

    /**
     * Skipped for logged-out users. The count is set on the user info object returned by
     * getUserInfo without a call to updateOrSaveUserInfo, and a count of 0 shows an empty string
     * while 3 shows "3".
     */
    private void getCouponNum()
    {
        if (!UserManager.getInstance(mContext).isLogin()) return;

        removeDisposable(mCouponDisposable);
        mCouponDisposable = MineApi.queryCouponNum()
                .subscribe(new BaseApiResultConsumer<BaseResponse<Integer>>()
                {
                    @Override
                    protected void handleResult(final BaseResponse<Integer> response) throws Exception
                    {
                        super.handleResult(response);
                        // Dismisses the loading dialog on success only; the error consumer does
                        // nothing.
                        getView().dismissLoadingDialog();
                        UserManager.getInstance(mContext).getUserInfo().setCouponNum(response.getResult());
                        String couponNum = response.getResult() > 0 ? response.getResult() + "" : "";
                        getView().showCouponNum(couponNum, "");
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {

                    }
                });

        addDisposable(mCouponDisposable);
    }

    /**
     * The wrapper reads from moduleInfo on every call instead of copying values, so the view
     * always gets the module's current fields.
     */
    private IMenuView convertDataSource(final ModuleInfo moduleInfo)
    {
        return new IMenuView()
        {
            @Override
            public String getIconUrl()
            {
                return moduleInfo.getModule_icon();
            }

            @Override
            public String getTitle()
            {
                return moduleInfo.getModule_name();
            }

            @Override
            public boolean isShowRedDot()
            {
                //登录后该菜单按消息阅读状态显示红点
                if ("30000000002".equals(moduleInfo.getModule_code()) && UserManager.getInstance(mContext).isLogin())
                {
                    return SharePreference.getInstance().getMsgReadStatus();
                }
                return false;
            }

            @Override
            public String getModuleUrl()
            {
                return moduleInfo.getModule_url();
            }

            @Override
            public String getModuleCode()
            {
                return moduleInfo.getModule_code();
            }

            @Override
            public String getModuleTemplate()
            {
                return moduleInfo.getModule_template();
            }
        };
    }

    /**
     * Answers getPageModule(true) and also any other request for this page key. A missing result
     * is shown as an empty list, which shows only the settings entry and leaves mModuleList empty,
     * so the next onResume asks the server again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetModule(ModuleParamsEvent event)
    {
        Logger.d("Mine", "MinePresenter", "onEventGetModule", "从服务端获取最新的菜单信息结果返回....");
        if (!PAGE_URL.equals(event.pageUrl))
        {
            return;
        }

        if (event.moduleResult != null && event.moduleResult.getModuleInfos() != null)
        {
            showPageModule(event.moduleResult.getModuleInfos(), true);
        }
        else
        {
            showPageModule(new ArrayList<ModuleInfo>(), true);
        }

    }

    /**
     * Login, logout, token-expiry and user-info events all redraw only the header; the menu and
     * account strip are not reloaded by these handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginSucc(LoginSuccEvent event)
    {
        getUserStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogout(LogoutEvent event)
    {
        getUserStatus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTokenOverdue(TokenOverdueEvent event)
    {
        getUserStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoRefershEvent(UserInfoRefreshEvent event)
    {
        getUserStatus();
    }

    /**
     * A city change always reloads modules from the server, since the module set and the money
     * display in updateUserInfo depend on the current city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCityChanged(CityChangedEvent event)
    {

        Logger.d("Mine", "MinePresenter", "onEventCityChanged", "city changed : id = " + event.cityId + ", name = " + event.cityName);

        getPageModule(true);
    }

    /**
     * Every CommBizEvent reaches both this handler and the unread-count one, and each filters by
     * key. Login is passed as true without checking, though an empty account strip still returns
     * early in getAccountInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBWTPaySuccess(CommBizEvent event)
    {
        if ("BWTPaySuccess".equals(event.key))
        {
            getAccountInfo(true, true);
        }
    }

    /**
     * Returns early when no menu has been built, since there is nothing to redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnreadMsgCount(CommBizEvent event)
    {
        if ("BWTUnreadMsgCount".equals(event.key))
        {
            if (null == mModuleList || mModuleList.isEmpty())
                return;

            // The content must be a decimal integer, or Integer.valueOf throws
            // NumberFormatException; the parsed count is only logged, and the red dot itself comes
            // from isShowRedDot when the view redraws.
            int unreadCount = Integer.valueOf(event.content);
            Logger.d("Mine", "MinePresenter", "onEventUnreadMsgCount", "unread msg count = " + unreadCount);
            getView().invalidateMenuList();
        }
    }

}
