package com.torderix.metro.mine.common.business;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

/**
 * Contract of the feedback page: FeedbackActivity implements View, FeedbackPresenter extends
 * Presenter.
 */
public interface FeedbackContract {

    interface View extends BaseView {

        /**
         * @param i     the picture being uploaded, from 0
         * @param count all pictures of this submit
         */
        void showPicUploadProgress(int i, int count);

        void dismissPicUploadDialog();
    }

    abstract class Presenter extends AbstractPresenter<View> {

        /**
         * Uploads the chosen pictures, then sends the feedback with their keys.
         *
         * @param suggestionTime "yyyy-MM-dd HH:mm", or empty for type "0"
         */
        public abstract void submit(String suggestionType, String suggestionContent, String suggestionTime);
    }
}
