/*
 * Runs the nickname page. The presenter fills the field with the current name and decides from
 * each trimmed edit whether submit is enabled. A submit click sends the trimmed name. The
 * presenter is attached in onCreate and detached in onDestroy.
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
import com.torderix.metro.userinfo.business.NicknameContract;
import com.torderix.metro.userinfo.business.presenter.NicknamePresenter;

/**
 * 修改昵称
 */
public class NicknameActivity extends BaseActivity implements NicknameContract.View {

    @BindView(R.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    private NicknamePresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.userinfo_activity_modify_nickname;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.userinfo_nick_name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        mPresenter = new NicknamePresenter(this);
        // attachView must come before init, since init reports back through the view.
        mPresenter.attachView(this);
        // Fills the field with the current name, which also sets the button through the watcher.
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void displayNickname(String nickname) {
        // setText fires the name watcher, so the presenter sees the displayed name as a change.
        mEtName.setText(nickname);
        // The cursor goes to the end of the name so typing appends to it.
        mEtName.setSelection(mEtName.getText().length());
    }

    @Override
    public void updateSubmitButtonStatus(boolean enabled) {
        mBtnSubmit.setEnabled(enabled);
    }

    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void nicknameChanged(Editable editable) {
        // The text is trimmed, so a name of only spaces reaches the presenter as empty.
        mPresenter.onNicknameChanged(editable.toString().trim());
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        hideSoftKeyboard();
        // The keyboard is hidden first, and the name is trimmed the same way as in
        // nicknameChanged.
        mPresenter.clickSubmitBtn(mEtName.getText().toString().trim());
    }
}
