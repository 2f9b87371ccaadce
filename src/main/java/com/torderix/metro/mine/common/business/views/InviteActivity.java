/*
 * Invite page view. Each of the five buttons forwards its click to an InvitePresenter, which calls
 * back into the share methods or showQrCode. The share methods pass the title, description, link
 * and thumbnail to ShareUtil with the matching platform. The QR dialog is built once, then
 * refilled and shown again on each request. The presenter is attached in onCreate and detached in
 * onDestroy.
 */
package com.torderix.metro.mine.common.business.views;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.mine.common.business.InviteContract;
import com.torderix.metro.mine.common.business.presenter.InvitePresenter;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.share.util.ShareUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 邀请好友: shares the user's invite link to WeChat, Moments or QQ, shows it as a QR code or copies
 * it. InvitePresenter builds the link and the QR code.
 */
public class InviteActivity extends BaseActivity implements InviteContract.View, View.OnClickListener {

    private InviteContract.Presenter mPresenter;
    private Dialog mQrCodeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new InvitePresenter(this);
        // The view is attached before any click listener is set, so no click can reach the
        // presenter while it has no view.
        mPresenter.attachView(this);

        BwtTopBarView topBarView = findViewById(R.id.topbar_header);
        // Back closes the page, and the right top-bar button does nothing.
        topBarView.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        findViewById(R.id.mine_invite_wechat).setOnClickListener(this);
        findViewById(R.id.mine_invite_wechat_circle).setOnClickListener(this);
        findViewById(R.id.mine_invite_qq).setOnClickListener(this);
        findViewById(R.id.mine_invite_qrcode).setOnClickListener(this);
        findViewById(R.id.mine_invite_copy_link).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so its window is not leaked.
        if (mQrCodeDialog != null && mQrCodeDialog.isShowing()) {
            mQrCodeDialog.dismiss();
        }
        super.onDestroy();
        // After this call the presenter has no view left to call back into.
        mPresenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_invite;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.mine_invite_title);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id are ignored.
        int id = v.getId();
        if (id == R.id.mine_invite_wechat) {
            mPresenter.clickWeixin();
        } else if (id == R.id.mine_invite_wechat_circle) {
            mPresenter.clickWeixinCircle();
        } else if (id == R.id.mine_invite_qq) {
            mPresenter.clickQQ();
        } else if (id == R.id.mine_invite_qrcode) {
            mPresenter.clickQRCode();
        } else if (id == R.id.mine_invite_copy_link) {
            mPresenter.clickCopyLink();
        }
    }

    @Override
    public void shareToWeixin(String title, String desc, String url, int iconRes) {
        ShareUtil.shareWeb(this, SHARE_MEDIA.WEIXIN, title, desc, url, iconRes, null);
    }

    @Override
    public void shareToWeixinCircle(String title, String desc, String url, int iconRes) {
        ShareUtil.shareWeb(this, SHARE_MEDIA.WEIXIN_CIRCLE, title, desc, url, iconRes, null);
    }

    @Override
    public void shareToQQ(String title, String desc, String url, int iconRes) {
        ShareUtil.shareWeb(this, SHARE_MEDIA.QQ, title, desc, url, iconRes, null);
    }

    @Override
    public void showQrCode(String mobile, String nickName, String avatarPath, Bitmap qrCode) {
        // The dialog is created lazily on the first request and reused after that; a tap outside
        // it closes it.
        if (mQrCodeDialog == null) {
            mQrCodeDialog = new Dialog(this);
            mQrCodeDialog.setContentView(R.layout.mine_dialog_invite_qrcode);
            mQrCodeDialog.setCanceledOnTouchOutside(true);
        }
        // These lookups go through the dialog because the views belong to its content, not to the
        // activity layout.
        SimpleDraweeView avatar = mQrCodeDialog.findViewById(R.id.mine_invite_qr_avatar);
        TextView tvNickName = mQrCodeDialog.findViewById(R.id.mine_invite_qr_nickname);
        TextView tvMobile = mQrCodeDialog.findViewById(R.id.mine_invite_qr_mobile);
        ImageView ivQrCode = mQrCodeDialog.findViewById(R.id.mine_invite_qr_image);
        avatar.setImageURI(Uri.parse(avatarPath));
        tvNickName.setText(nickName);
        tvMobile.setText(mobile);
        ivQrCode.setImageBitmap(qrCode);
        mQrCodeDialog.show();
    }
}
