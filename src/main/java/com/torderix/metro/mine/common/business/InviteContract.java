package com.torderix.metro.mine.common.business;

import android.graphics.Bitmap;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * Contract of the invite page: the page shares the user's invite link, InvitePresenter builds it.
 */
public interface InviteContract {

    interface View extends BaseView {

        /**
         * @param iconRes mipmap shown as the share thumbnail
         */
        void shareToWeixin(String title, String desc, String url, int iconRes);

        void shareToWeixinCircle(String title, String desc, String url, int iconRes);

        void shareToQQ(String title, String desc, String url, int iconRes);

        /**
         * @param mobile     the masked mobile number
         * @param avatarPath a URL or a res:// address of the avatar
         * @param qrCode     the invite link as a QR code
         */
        void showQrCode(String mobile, String nickName, String avatarPath, Bitmap qrCode);
    }

    abstract class Presenter extends AbstractPresenter<View> {

        public abstract void clickWeixin();

        public abstract void clickWeixinCircle();

        public abstract void clickQQ();

        public abstract void clickQRCode();

        public abstract void clickCopyLink();
    }
}
