/*
 * Drives the change-phone page by reporting each edit in the phone or code field to the presenter.
 * The presenter answers through the View methods: it enables or disables the buttons, sets the
 * countdown text and moves focus. The presenter is attached in onCreate and detached in onDestroy.
 * Both button clicks arrive at one handler and are told apart by view id.
 */
package com.torderix.metro.userinfo.business.views;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.userinfo.R;
import com.torderix.metro.userinfo.business.ModifyMobileContract;
import com.torderix.metro.userinfo.business.presenter.ModifyMobilePresenter;

/**
 * 修改手机号：新号码、短信验证码和提交在同一页。
 */
public class ModifyMobileActivity extends BaseActivity implements ModifyMobileContract.View {

    /**
     * SMS code type of a phone change.
     */
    private static final String CODE_TYPE_CHANGE_PHONE = "4";

    @BindView(R.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_get_code)
    Button mBtnGetCode;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private ModifyMobilePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.userinfo_activity_modify_mobile;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.userinfo_modify_mobile);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used right after super.onCreate, so they must already be bound by
        // then.
        mTopBar.setTitle(getPageTitle());
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                closeCurrPage();
            }

            @Override
            public void onClickRight() {

            }
        });
        // The presenter gets this page both as its context and as its view; detachView in
        // onDestroy undoes the attachView here.
        mPresenter = new ModifyMobilePresenter(this);
        mPresenter.attachView(this);
        // Nothing is typed yet, so both buttons start off.
        disableSendCodeBtn();
        updateSubmitButtonStatus(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnTextChanged(value = R.id.et_phone, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void phoneTextChanged(Editable editable) {
        String mobile = editable.toString().trim();
        // A phone change goes to both presenter calls: one decides the send-code button and the
        // other decides the submit button.
        mPresenter.onMobileTextChanged(mobile);
        mPresenter.onContentChanged(mobile, mEtCode.getText().toString());
    }

    @OnTextChanged(value = R.id.et_code, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void codeTextChanged(Editable editable) {
        // A code change only affects whether submit is allowed, so only onContentChanged is
        // called.
        mPresenter.onContentChanged(mEtPhone.getText().toString(), editable.toString());
    }

    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onClick(View view) {
        int id = view.getId();
        String mobile = mEtPhone.getText().toString().trim();
        if (id == R.id.btn_get_code) {
            // The send-code request carries the fixed change-phone type together with the trimmed
            // number.
            mPresenter.sendVerifyCode(CODE_TYPE_CHANGE_PHONE, mobile);
        } else if (id == R.id.btn_submit) {
            hideSoftKeyboard();
            // Both the number and the code are trimmed before they are submitted.
            mPresenter.modifyMobile(mobile, mEtCode.getText().toString().trim());
        }
    }

    @Override
    public void showSendCodeBtnTickText(String text) {
        mBtnGetCode.setText(text);
    }

    @Override
    public void focusCodeEditText() {
        mEtCode.requestFocus();
    }

    @Override
    public void enableSendCodeBtn() {
        mBtnGetCode.setEnabled(true);
    }

    @Override
    public void disableSendCodeBtn() {
        mBtnGetCode.setEnabled(false);
    }

    @Override
    public void updateSubmitButtonStatus(boolean enabled) {
        mBtnSubmit.setEnabled(enabled);
    }
}
