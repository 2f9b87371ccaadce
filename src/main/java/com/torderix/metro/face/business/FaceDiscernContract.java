/*
 * Pairs the face-scan screen's view callbacks with an empty presenter base bound to that View
 * type.
 */
package com.torderix.metro.face.business;

import com.torderix.metro.base.mvp.AbstractPresenter;
import com.torderix.metro.base.mvp.BaseView;

public interface FaceDiscernContract {
	interface View extends BaseView {

		void setTips(String tips);

		void setStartInputData(boolean startInputData);
		void setIsCanceled(boolean isCanceled);
	}


	abstract class Presenter extends AbstractPresenter<View> {

	}
}
