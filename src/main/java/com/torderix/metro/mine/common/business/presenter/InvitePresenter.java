/*
 * Builds an invite link from the signed-in user's share id, current city, package name and app
 * version, and hands it to the view for sharing to WeChat, WeChat Moments or QQ, or for copying to
 * the clipboard. generateShareUrl builds the link once and later clicks reuse it from mShareUrl.
 * clickQRCode also masks the phone number, picks a nickname and avatar path, and renders the link
 * as a QR image on an io thread. The decoded bitmap is cached in mQrCodeBmp, so later clicks show
 * it without generating it again.
 */
package com.torderix.metro.mine.common.business.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.torderix.metro.R;
import com.torderix.metro.mine.common.Util.ConstantsUtils;
import com.torderix.metro.mine.common.business.InviteContract;
import com.torderix.metro.qrcode.utils.QRCodeUtil;
import com.torderix.metro.sharedata.CityManager;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 邀请 Presenter 实现类
 */
public class InvitePresenter extends InviteContract.Presenter{

    private static final String TAG = "SharePresenter";
    private Context mContext;
    /**
     * Tracks only the QR generation subscription, which is removed before each new attempt.
     */
    private Disposable mDisposable;

    private Bitmap mQrCodeBmp;
    private String mShareUrl;
    private String mShareTitle = "";
    private String mShareDesc = "";

    public InvitePresenter(Context context) {
        this.mContext = context;
        // Title and description are loaded from string resources once, so a non-null context is
        // needed at construction.
        this.mShareTitle = mContext.getResources().getString(R.string.mine_invite_share_title);
        this.mShareDesc = mContext.getResources().getString(R.string.mine_invite_share_content);
    }

    @Override
    public void detachView() {
        super.detachView();
        this.mContext = null;
    }

    @Override
    public void clickWeixin() {
        // Each share action goes through generateShareUrl first; a null result means there is no
        // user and the failure toast has already been shown.
        String shareUrl = generateShareUrl();
        if (shareUrl == null) {
            return;
        }
        getView().shareToWeixin(mShareTitle, mShareDesc, shareUrl, R.mipmap.bwt_ic_share);
    }

    @Override
    public void clickWeixinCircle() {
        String shareUrl = generateShareUrl();
        if (shareUrl == null) {
            return;
        }
        getView().shareToWeixinCircle(mShareTitle, mShareDesc, shareUrl, R.mipmap.bwt_ic_share);
    }

    @Override
    public void clickQQ() {
        String shareUrl = generateShareUrl();
        if (shareUrl == null) {
            return;
        }
        getView().shareToQQ(mShareTitle, mShareDesc, shareUrl, R.mipmap.bwt_ic_share);
    }

    @Override
    public void clickQRCode() {

        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        // The QR path needs a share id as well as a user, while the share buttons only check that
        // a user exists.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getShareId())) {
            getView().toastMessage("二维码生成失败，请稍后重试");
            return;
        }

        removeDisposable(mDisposable);

        // Called for its side effect of filling mShareUrl, which the QR job below reads; the user
        // is known to be non-null at this point.
        generateShareUrl();

        String nickName = "昵称未设置";
        String mobile = userInfo.getMobile();
        String avatarPath = userInfo.getImagePath();

        // Keeps characters 0-2 and 7-10 and masks the rest, for example 13812345678 becomes
        // 138****5678.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 10) {
            // 前3位和后4位不做 * 处理
            mobile = mobile.substring(0,3) + "****" + mobile.substring(7,11);
        }
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            nickName = userInfo.getNickname();
        }

        if (!TextUtils.isEmpty(avatarPath)) {
            if (!avatarPath.startsWith("http")) {
                avatarPath = "http://images.example/" + avatarPath;
            }
        } else {
            avatarPath = "res://" + mContext.getPackageName() + "/" + R.mipmap.mine_ic_default_avatar;
        }

        // Reuses the cached bitmap, but the masked number, nickname and avatar are still rebuilt
        // from the current user data on each click.
        if (mQrCodeBmp != null) {
            getView().showQrCode(mobile, nickName, avatarPath, mQrCodeBmp);
            return;
        }

        final String finalMobile = mobile;
        final String finalNickName = nickName;
        final String finalAvatarPath = avatarPath;

        // 生成二维码图片
        mDisposable = Observable
                .create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // The QR picture is written to a fixed file in the app's private files
                        // directory and decoded back, so each generation overwrites the previous
                        // file.
                        String filePath = mContext.getFileStreamPath("qr_code_share.jpg").getPath();
                        boolean success = QRCodeUtil.createQRImage(mShareUrl, 250, 250, null, filePath);
                        if (success) {
                            emitter.onNext(BitmapFactory.decodeFile(filePath));
                        } else {
                            emitter.onError(new RuntimeException("Generate qrcode fail."));
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                               @Override
                               public void accept(Bitmap bitmap) throws Exception {
                                   // decodeFile can return null for an unreadable file, which gets
                                   // the same failure toast as an error and leaves the cache
                                   // empty.
                                   if (bitmap != null) {
                                       mQrCodeBmp = bitmap;
                                       getView().showQrCode(finalMobile, finalNickName, finalAvatarPath, bitmap);
                                   } else {
                                       getView().toastMessage("二维码生成失败，请稍后重试");
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getView().toastMessage("二维码生成失败，请稍后重试");
                            }
                        });
        addDisposable(mDisposable);
    }

    @Override
    public void clickCopyLink() {
        String shareUrl = generateShareUrl();
        if (shareUrl == null) {
            return;
        }
        // The clipboard text is the description followed directly by the URL, with no separator.
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(mShareDesc + shareUrl);
        getView().toastMessage("已经将链接复制到剪切板啦~");
    }

    /**
     * 获取分享的 URL 链接; null, after a failure toast, when no user is signed in.
     */
    private String generateShareUrl() {
        // 如果生成过则不重复生成
        if (!TextUtils.isEmpty(mShareUrl)) {
            // Once set, the URL is never rebuilt during this presenter's life, even if the current
            // city changes later.
            return mShareUrl;
        }
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        if (userInfo == null) {
            getView().toastMessage("分享失败，请稍后重试");
            return null;
        }
        String shareId = userInfo.getShareId();
        int currCityId = CityManager.getCurrCityId();
        String bundleId = mContext.getPackageName();
        String versionName = CommonUtil.getVersion(mContext);
        // Example result:
        // base?shareid=S1&cityId=5&bundleId=<package>&deviceType=Android&version=2.0, with the
        // values appended as they are and not URL-encoded.
        mShareUrl = ConstantsUtils.getInviteUrlLink()
                + "?shareid=" + shareId
                + "&cityId=" + currCityId
                + "&bundleId=" + bundleId
                + "&deviceType=Android"
                + "&version=" + versionName;
        return mShareUrl;
    }
}
