package com.torderix.metro.userinfo.business;

import android.graphics.Bitmap;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

import java.util.Date;

/**
 * Contract for the profile page: it shows the stored user, edits sex, birthday, job and avatar in
 * place, and shows the personal QR code.
 */
public interface UserInfoContract {

    interface View extends BaseView {
        void displayNickname(String nickname);

        void displayRealNameStatus(String status);

        void hideRealNameItemArrow();

        void displaySex(String sex);

        void displayBirthday(String birthday);

        void displayCity(String city);

        void displayJob(String job);

        void displayMobile(String mobile);

        /**
         * url is an http(s) address or a res:// uri of the default avatar.
         */
        void displayAvatar(String url);

        void showQrCode(String mobile, String nickname, String avatar, Bitmap qrCode);

        /**
         * The small progress shown while a single field is being saved.
         */
        void showTopLoading();

        void hideTopLoading();
    }

    abstract class Presenter extends AbstractPresenter<View> {
        public abstract void getUserInfo();

        public abstract void clickQrCodeItem();

        public abstract void clickRealName();

        /**
         * 0 confidential, 1 male, 2 female.
         */
        public abstract void selectSex(int sex);

        public abstract void selectJob(String job);

        public abstract void selectBirthday(Date date);

        /**
         * file is the path of the picked image.
         */
        public abstract void uploadUserAvatar(String file);
    }
}
