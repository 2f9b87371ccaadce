/*
 * Shows one splash advert image, from a path or a drawable id, with a skip label, acting as the
 * view for a SplashPresenter. The presenter is created in init, and again in setSpaceId if
 * onDestroy has dropped it. setSpaceId passes the space code, the show time and the next-step
 * listener to the presenter, which calls back to show the image and the skip text. Taps on the
 * image and on the skip label both go back to the presenter.
 */
package com.torderix.metro.bwtadui.cycleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.torderix.metro.bwtadui.R;
import com.torderix.metro.bwtadui.business.splash.SplashContract;
import com.torderix.metro.bwtadui.business.splash.SplashPresenter;

public class SplashView extends LinearLayout implements SplashContract.View {
    private Context mContext;
    private String mSpaceCode = "";
    private SplashPresenter mPresenter;

    //单图显示
    private RelativeLayout mRlSingleLay;
    private ImageView mSdv;
    private TextView mSkipView;
    private SplashView.OnGoToNextListener mListener;

    public SplashView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.bwtad_splash_view, this);
        mRlSingleLay = (RelativeLayout) findViewById(R.id.rl_adview);
        mSdv = (ImageView) findViewById(R.id.sdv_main);
        mSkipView = (TextView) findViewById(R.id.tv_skip);
        // The skip label hands the move to the next screen to the presenter, which received the
        // listener in setSpaceId.
        mSkipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mPresenter) {
                    mPresenter.toNext();
                }
            }
        });
        if (mPresenter == null) {
            mPresenter = new SplashPresenter(mContext);
            mPresenter.attachView(this);
        }
        if (null != mPresenter && !TextUtils.isEmpty(mSpaceCode)) {
            mPresenter.getAdverts(mSpaceCode, 1, mListener);
        }
    }

    /**
     * The presenter is called without a null check, so this needs a presenter, which construction
     * and setSpaceId provide and onDestroy removes.
     */
    public void onResume() {
        mPresenter.onResume();
    }
    public void onPause() {
        mPresenter.onPause();
    }

    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    public void setSpaceId(String spaceId, int showTime, SplashView.OnGoToNextListener listert) {
        mSpaceCode = spaceId;
        mListener = listert;
        // Re-creates the presenter if onDestroy has released it, so the view can be reused after a
        // destroy.
        if (mPresenter == null) {
            mPresenter = new SplashPresenter(mContext);
            mPresenter.attachView(this);
        }
        mPresenter.getAdverts(spaceId, showTime, listert);
    }


    public interface OnGoToNextListener {
        void toNext();
    }

    @Override
    public void showSingleImg(final String path, String url) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mRlSingleLay.setVisibility(View.VISIBLE);
        Glide.with(mContext).load(path).transform(new CenterCrop()).into(mSdv);
        mSdv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mPresenter) {
                    mPresenter.onClick();
                }
            }
        });
    }

    @Override
    public void showSingleImg(int resId) {
        if (resId < 1) {
            return;
        }
        mRlSingleLay.setVisibility(View.VISIBLE);
        // A drawable id is fitted with CenterInside, so the whole resource stays visible, unlike
        // the center-cropped path image.
        Glide.with(mContext).load(resId).transform(new CenterInside()).into(mSdv);
        mSdv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mPresenter) {
                    mPresenter.onClick();
                }
            }
        });
    }

    @Override
    public void showSkipView(String text) {
        mSkipView.setVisibility(View.VISIBLE);
        mSkipView.setText(text);
    }
}
