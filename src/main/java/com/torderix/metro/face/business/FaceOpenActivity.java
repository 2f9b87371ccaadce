/*
 * Shows whether face authentication is turned on, using two layouts swapped by showUserFaceInfo.
 * onCreate creates and attaches FaceOpenPresenter, binds the views, then asks the presenter for
 * the auth status, which fills the page through showUserFaceInfo. Button and agreement taps are
 * forwarded to the presenter, which is detached in onDestroy.
 */
package com.torderix.metro.face.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.face.R;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.uikit.TorderixCheckbox;

public class FaceOpenActivity extends BaseActivity implements FaceOpenContract.View, View.OnClickListener {
    private FaceOpenPresenter mPresenter;
    private TorderixCheckbox mCheckbox;
    private BwtTopBarView mTopBar;
    private Button mBtnOpen;
    private Button mBtnClose;
    private TextView mTvAgreement;
    private TextView mTvName;
    private TextView mTvIdCard;
    private TextView mTvTime;
    private ConstraintLayout mClOpen;
    private LinearLayout mLlOpened;
    private TextView mTvNameOpened;
    private TextView mTvIdcardOpened;
    private TextView mTvTimeOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new FaceOpenPresenter(this);
        mPresenter.attachView(this);
        // Views are bound before getAuthStatus so they exist if the presenter calls
        // showUserFaceInfo right away.
        initViews();
        mPresenter.getAuthStatus();
    }


    private void initViews() {
        mTopBar = findViewById(R.id.topbar_header);
        mBtnOpen = findViewById(R.id.btn_next);
        mTvAgreement = findViewById(R.id.tv_quicklogin_agreenment);
        mCheckbox = findViewById(R.id.face_cb_agreement);
        mTvName = findViewById(R.id.face_tv_name);
        mTvIdCard = findViewById(R.id.face_tv_idcard);
        mTvTime = findViewById(R.id.face_tv_time);
        mClOpen = findViewById(R.id.cl_open);
        mLlOpened = findViewById(R.id.ll_opened);
        mBtnClose = findViewById(R.id.btn_close);
        mTvNameOpened = findViewById(R.id.face_tv_name_opened);
        mTvIdcardOpened = findViewById(R.id.face_tv_idcard_opened);
        mTvTimeOpened = findViewById(R.id.face_tv_time_opened);

        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                closeCurrPage();
            }

            @Override
            public void onClickRight() {

            }
        });

        mBtnOpen.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);

        // The open button follows the agreement checkbox; nothing else in this class enables it.
        mCheckbox.setOnCheckStateChangedListener(checked -> mBtnOpen.setEnabled(checked));

    }

    @Override
    public int getLayoutId() {
        return R.layout.face_activity_status;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.face_open_title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Open and close both call clickOpenOrClose; the presenter decides which action applies.
        if (id == R.id.btn_close) {//关闭
            mPresenter.clickOpenOrClose();
        } else if (id == R.id.btn_next) {//开启
            mPresenter.clickOpenOrClose();
        } else if (id == R.id.tv_quicklogin_agreenment) {//开通协议
            mPresenter.clickAgreement();
        }
    }

    @Override
    public void showUserFaceInfo(boolean isOpen, String name, String idCard, String openTime) {
        //开通状态
        if (isOpen) {
            mClOpen.setVisibility(View.GONE);
            mLlOpened.setVisibility(View.VISIBLE);
            // An empty or null openTime leaves the opened layout's time text as it was.
            if (!TextUtils.isEmpty(openTime)) {
                mTvTimeOpened.setText(openTime);
            }
        } else {
            mClOpen.setVisibility(View.VISIBLE);
            mLlOpened.setVisibility(View.GONE);
            mTvTime.setText("-");
        }

        //用户信息
        if (name == null) {
            name = "";
        }
        if (idCard == null) {
            idCard = "";
        }
        mTvName.setText(name);
        mTvNameOpened.setText(name);
        mTvIdCard.setText(idCard);
        mTvIdcardOpened.setText(idCard);
    }
}
