/*
 * Defines the view and presenter pair for the face-open page: the view only renders status via
 * showUserFaceInfo, while the presenter handles status loading, toggling, agreement and uploads.
 */
package com.torderix.metro.face.business;

import android.content.Intent;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

public interface FaceOpenContract {
    interface View extends BaseView {
        void showUserFaceInfo(boolean isOpen, String name, String idCard, String openTime);
    }

    abstract class Presenter extends AbstractPresenter<View> {
        public abstract void uploadFaceImg(Intent data, int type);

        public abstract void getUserFaceInfo();

        public abstract void clickOpenOrClose();

        public abstract void clickAgreement();

        public abstract void getAuthStatus();
    }
}
