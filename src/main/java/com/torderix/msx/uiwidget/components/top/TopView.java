/*
 * Shows the header of a user page: a background image with a slogan, a logged-in or logged-out
 * user block, a message button with a red dot, a settings button and a shortcut button that
 * appears only under conditions, and sends taps on them to pages through Router. The host fills it
 * by calling showUserInfo for the user block, showTopImage for the background, slogan and shortcut
 * target, and setReddotShow for the dot. showTopImage stores the shortcut item in mItemData, which
 * both checkGreenShow and the shortcut tap read, so the shortcut stays hidden until showTopImage
 * has supplied an item with a URL and the user is logged in. Taps on the view itself feed a
 * rapid-tap counter that posts an event over EventBus.
 */
package com.torderix.msx.uiwidget.components.top;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.CommBizEvent;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.StringUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.UiBizManager;
import com.torderix.msx.uiwidget.WidgetConstants;
import com.torderix.router.Router;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TopView extends FrameLayout implements View.OnClickListener {

    private View mContainer;
    private ImageView mIvSetting;
    private ImageView mIvMessage;
    private ImageView mIvReddot;
    private ImageView mIvUnloginAvatar;
    private TextView mTvUnlogin;
    private ImageView mIvLoginAvatar;
    private TextView mTvPhone;
    private TextView mTvSlogan;
    private ImageView mIvAuthid;
    private ImageView mIvGreen;
    /**
     * Second item of the last non-empty group passed to showTopImage, or null when that group had
     * only one item; it holds the shortcut's target URL.
     */
    private ModuleItemV3 mItemData;

    /**
     * Time of the last counted tap on the root view and the number of taps in the current rapid
     * run; both go back to zero once the run reaches ten.
     */
    private long mLastClickTime = 0L;
    private int mClickTimes = 0;

    public TopView(Context context) {
        this(context, null);
    }

    public TopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibiz_top_view, this);
        mContainer = findViewById(R.id.mine_newui_top_container);
        mIvSetting = findViewById(R.id.mine_iv_top_setting);
        mIvMessage = findViewById(R.id.mine_iv_top_message);
        mIvReddot = findViewById(R.id.mine_iv_top_reddot);
        mIvUnloginAvatar = findViewById(R.id.mine_iv_top_unlogin_avatar);
        mTvUnlogin = findViewById(R.id.mine_tv_top_unlogin);
        mIvLoginAvatar = findViewById(R.id.mine_iv_top_login_avatar);
        mTvPhone = findViewById(R.id.mine_tv_top_phone);
        mTvSlogan = findViewById(R.id.mine_tv_top_slogan);
        mIvAuthid = findViewById(R.id.mine_iv_top_authid);
        mIvGreen = findViewById(R.id.mine_iv_top_green);

        mIvSetting.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);
        mIvUnloginAvatar.setOnClickListener(this);
        mTvUnlogin.setOnClickListener(this);
        mIvLoginAvatar.setOnClickListener(this);
        mIvGreen.setOnClickListener(this);
        // The root listener lets taps on the header background, outside the child buttons, reach
        // the counting branch of onClick.
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.mine_iv_top_setting) {// 设置
            Router.getInstance().buildWithUrl(WidgetConstants.URL_SETTING).navigation(getContext());
        } else if (viewId == R.id.mine_iv_top_message) {// 消息
            // Login state is read fresh from UserManager on each tap, so the choice between the
            // message list and the login page does not depend on what showUserInfo last drew.
            if (UserManager.getInstance(getContext()).isLogin()) {
                Router.getInstance().buildWithName(WidgetConstants.URL_MESSAGE_TYPE).navigation(getContext());
            } else {
                Router.getInstance().buildWithUrl(WidgetConstants.URL_LOGIN).navigation(getContext());
            }
        } else if (viewId == R.id.mine_iv_top_unlogin_avatar) {// 未登录时，登录头像
            Router.getInstance().buildWithUrl(WidgetConstants.URL_LOGIN).navigation(getContext());
        } else if (viewId == R.id.mine_tv_top_unlogin) {// 未登录时，文字
            Router.getInstance().buildWithUrl(WidgetConstants.URL_LOGIN).navigation(getContext());
        } else if (viewId == R.id.mine_iv_top_login_avatar) {// 登录时，登录头像
            if (UserManager.getInstance(getContext()).isLogin()) {
                Router.getInstance().buildWithUrl(WidgetConstants.URL_USER_CENTER).navigation(getContext());
            } else {
                Router.getInstance().buildWithUrl(WidgetConstants.URL_LOGIN).navigation(getContext());
            }
        } else if (viewId == R.id.mine_iv_top_green) {// 绿色通道
            // Falls back to an empty URL when showTopImage has supplied no second item; the button
            // is normally hidden then, since checkGreenShow requires a non-empty URL.
            String url = "";
            if (mItemData != null) {
                url = mItemData.getItemUrl();
            }
            Router.getInstance().buildWithUrl(url).navigation(getContext());
        } else {
            // 连续快速点击10次，开启H5调试
            long nowTime = System.currentTimeMillis();
            // A gap of 500 ms or more restarts the run at 1, while the first tap (time still 0)
            // and quicker taps increment it. Example: taps at 0, 300, 600 and so on up to 2700 ms
            // are ten taps 300 ms apart, so the tenth brings the count to 10, posts the event and
            // clears both counters.
            if (mLastClickTime != 0 && nowTime - mLastClickTime >= 500L) {
                mClickTimes = 1;
            } else {
                mClickTimes++;
            }
            mLastClickTime = nowTime;
            if (mClickTimes >= 10) {
                mLastClickTime = 0;
                mClickTimes = 0;
                EventBus.getDefault().post(new CommBizEvent("BWTH5DebugEnable", ""));
            }
        }
    }

    public void showUserInfo(BwtUserInfo userInfo) {
        // A user counts as logged in only when the info is non-null and has a non-empty user id;
        // this branch leaves the red dot alone, so setReddotShow keeps control of it.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {// 已登录
            RequestOptions options = RequestOptions.placeholderOf(ContextCompat.getDrawable(getContext(), R.drawable.uibiz_ic_default_avatar))
                    .transform(new CircleCrop());

            String avatarUrl = getUserAvatarUrl(userInfo);
            Glide.with(getContext()).load(avatarUrl).apply(options).into(mIvLoginAvatar);// 登录头像
            // The nickname takes priority; without one, the mobile number is shown masked by
            // StringUtil.
            mTvPhone.setText(TextUtils.isEmpty(userInfo.getNickname()) ? StringUtil.hideMobileWithStar(userInfo.getMobile()) : userInfo.getNickname());// 昵称或手机号
            mIvUnloginAvatar.setVisibility(INVISIBLE);// 未登录头像
            mTvUnlogin.setVisibility(INVISIBLE);// 未登录文字
            mIvLoginAvatar.setVisibility(VISIBLE);// 登录头像
            mTvPhone.setVisibility(VISIBLE);// 手机号
            mTvSlogan.setVisibility(VISIBLE);// 广告语
            // Shortcut visibility comes from mItemData and UserManager's login state, not from the
            // userInfo passed in here.
            checkGreenShow();// 绿色通道
            mIvAuthid.setVisibility(userInfo.isRealNameAuth() ? VISIBLE : INVISIBLE);// 认证
        } else {// 未登录
            mIvReddot.setVisibility(INVISIBLE);// 消息小红点
            mIvUnloginAvatar.setVisibility(VISIBLE);// 未登录头像
            mTvUnlogin.setVisibility(VISIBLE);// 未登录文字
            mIvLoginAvatar.setVisibility(INVISIBLE);// 登录头像
            mTvPhone.setVisibility(INVISIBLE);// 手机号
            mTvSlogan.setVisibility(INVISIBLE);// 广告语
            mIvAuthid.setVisibility(INVISIBLE);// 认证
            mIvGreen.setVisibility(INVISIBLE);// 绿色通道
        }
    }

    /**
     * 获取登录账号头像地址
     */
    private String getUserAvatarUrl(BwtUserInfo userInfo) {
        // Paths starting with http (which also covers https) are used as given. Other paths are
        // treated as relative and prefixed with the OSS or the Qiniu image base, depending on
        // UiBizManager. Example: "a/b.png" with OSS enabled becomes OSS_IMG_URL + "a/b.png".
        String avatarUrl = userInfo.getImagePath();
        if (!TextUtils.isEmpty(avatarUrl)) {
            if (UiBizManager.getInstance().isOssAvatar()) {
                if (!avatarUrl.startsWith("http")) {
                    avatarUrl = WidgetConstants.OSS_IMG_URL + avatarUrl;
                }
            } else {
                if (!avatarUrl.startsWith("http")) {
                    avatarUrl = WidgetConstants.QINIU_IMG_URL + avatarUrl;
                }
            }
        } else {
            avatarUrl = "res://" + getContext().getPackageName() + "/" + R.drawable.uibiz_ic_default_avatar;
        }
        return avatarUrl;
    }

    public void showTopImage(ModuleGroupV3 groupData) {
        // Null or empty input returns early and leaves the previous background, slogan and
        // mItemData unchanged.
        if (groupData == null || groupData.getItemList() == null || groupData.getItemList().isEmpty()) {
            return;
        }
        List<ModuleItemV3> itemList = groupData.getItemList();
        // The first item supplies the background image URL and the slogan, the second (if any)
        // becomes the shortcut target, and further items are ignored.
        String bgUrl = itemList.get(0).getItemIcon();
        String slogan = itemList.get(0).getItemName();
        if (itemList.size() > 1) {
            mItemData = itemList.get(1);
        } else {
            mItemData = null;
        }
        if (TextUtils.isEmpty(bgUrl)) {
            mContainer.setBackgroundResource(R.drawable.uibiz_top_default_bg);
        } else {
            Glide.with(getContext()).load(bgUrl)
                    .apply(RequestOptions.placeholderOf(R.drawable.uibiz_top_default_bg))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            mContainer.setBackground(resource);
                        }
                    });
        }
        mTvSlogan.setText(slogan);
        // Checked again here because mItemData may have just changed.
        checkGreenShow();
    }

    private void checkGreenShow() {
        boolean show = mItemData != null && !TextUtils.isEmpty(mItemData.getItemUrl()) && UserManager.getInstance(getContext()).isLogin();
        mIvGreen.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Only showUserInfo's logged-out branch also hides the dot, so a later call here can show it
     * again.
     */
    public void setReddotShow(boolean show) {
        mIvReddot.setVisibility(show ? VISIBLE : INVISIBLE);
    }
}
