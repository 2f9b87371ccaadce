/*
 * Feedback form with a text box, a grid of attached photos and, for some types, a time picker.
 * Title and type come from intent extras, or from saved state after recreation; the defaults are
 * type "0" and a string resource. Type "0" hides the time row and skips the time rule. Submit
 * checks the input, then passes it to the presenter, which reports upload progress through
 * showPicUploadProgress and dismissPicUploadDialog. The back key and the top bar back button both
 * ask for confirmation when text or photos are unsent; photos live in the album helper's shared
 * lists, which are released in onDestroy.
 */
package com.torderix.metro.mine.common.business.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.torderix.metro.R;
import com.torderix.metro.R2;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.base.mvp.BaseView;
import com.torderix.metro.mine.common.business.FeedbackContract;
import com.torderix.metro.mine.common.business.presenter.FeedbackPresenter;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.TimeUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.uikit.dialog.BwtLoadingDialog;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.photoalbum.bean.ImageBean;
import com.torderix.photoalbum.util.MyBimp;

import java.util.Calendar;
import java.util.Date;

/**
 * @Description: 意见反馈
 */

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View {

    /**
     * These keys are used for both the launching intent extras and the saved instance state.
     */
    private static final String EXTRA_TITLE="title";
    private static final String EXTRA_TYPE = "suggestiontype";

    @BindView(R2.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R2.id.et_content)
    EditText mEtContent;
    @BindView(R2.id.gv_choosepic)
    GridView mGvChoosepic;
    @BindView(R2.id.ll_choosepic)
    LinearLayout mllChoosepic;
    @BindView(R2.id.tv_choosedate)
    TextView mTvChoosedate;
    @BindView(R2.id.iv_choosedate)
    ImageView mIvChoosedate;
    @BindView(R2.id.ll_choosedate)
    LinearLayout mllChoosedate;
    @BindView(R2.id.bt_confrim)
    Button mBtConfrim;

    private FeedbackContract.Presenter mPresenter;
    private String mSuggestionType;
    private String mTitle;
    private int mItemWidth;
    private FeedbackGridAdapter mAdapter;
    /**
     * Stays empty until a time is picked, which blocks submit for any type other than "0".
     */
    private String mSuggestionTime="";//意见反馈时间
    private TimePickerView mPvTime;
    private BwtLoadingDialog mProgressDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mSuggestionType = getIntent().getStringExtra(EXTRA_TYPE);
        // When restoring, saved values replace whatever the intent carried.
        if(savedInstanceState!=null){
            mTitle = savedInstanceState.getString(EXTRA_TITLE);
            mSuggestionType = savedInstanceState.getString(EXTRA_TYPE);
        }
        // Empty or missing values fall back to defaults, so both fields are non-empty from here
        // on.
        if (TextUtils.isEmpty(mSuggestionType)){
            mSuggestionType = "0";
        }
        if (TextUtils.isEmpty(mTitle)){
            mTitle = getString(R.string.mine_suggestion_submit_title);
        }
        // The presenter is attached before initUI, so it exists before any click can reach
        // onClick.
        mPresenter = new FeedbackPresenter(this);
        mPresenter.attachView(this);
        initUI();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_suggestion_submit;
    }

    @Override
    public String getPageTitle() {
        // Reads the title that initUI set, so it gives the real title only after onCreate has run.
        return mTopBar.getTitle().toString();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_TITLE,mTitle);
        outState.putString(EXTRA_TYPE,mSuggestionType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the album helper's pictures, closes any open upload dialog, then detaches the
        // presenter.
        TorderixAlbum.onDestroy();
        dismissPicUploadDialog();
        mPresenter.detachView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back closes an open time picker first. Otherwise it runs the unsent-content check, which
        // may finish the page.
        if(event.getAction()==KeyEvent.ACTION_DOWN && keyCode==KeyEvent.KEYCODE_BACK){
            if (mPvTime!=null && mPvTime.isShowing()){
                mPvTime.dismiss();
            }else{
                remindUncommitedContent();
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1011: result of taking a photo with the camera
        if(requestCode == TorderixAlbum.REQ_CODE_TAKE_PHOTO){
            // The new photo is added as checked to both MyBimp.AblumBitmap and
            // TorderixAlbum.getPics() before the grid refreshes.
            if(resultCode == Activity.RESULT_OK){
                // The captured photo is added as checked to both shared picture lists before the
                // grid refreshes.
                String path = TorderixAlbum.getTakePhotoPath(this);
                ImageBean imgBean = new ImageBean(path);
                imgBean.isChecked = true;
                MyBimp.AblumBitmap.add(imgBean);
                TorderixAlbum.getPics().add(imgBean);
                mAdapter.notifyDataSetChanged();
            }
        }else {
            // For any other request code, a RESULT_OK only refreshes the grid.
            if (resultCode == Activity.RESULT_OK) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initUI() {
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                remindUncommitedContent();
            }

            @Override
            public void onClickRight() {

            }
        });
        mTopBar.setTitle(mTitle);
        // The row is INVISIBLE rather than GONE, so it keeps its space in the layout.
        if ("0".equals(mSuggestionType)){
            //类型为0时隐藏时间选择控件
            mllChoosedate.setVisibility(View.INVISIBLE);
        }
        // Room for four columns with seven 5dp gaps. For example, if the screen is 1080 px wide
        // and dp2px gives 15 px, then 1080 − 105 = 975, and 975 / 4 = 243 px after integer
        // division.
        int canBeDivided = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this,5.0F)*7;
        mItemWidth = canBeDivided / 4;
        //时间选择对话框
        TimePickerView.Builder builder = new TimePickerView
                .Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        // A future pick stores the current time and shows a warning, but leaves
                        // the date label unchanged. A past or present pick is stored and shown.
                        if (date.after(new Date())){//选定的时间在当前时间之后
                            mSuggestionTime = TimeUtil.getDateFormat(new Date(), "yyyy-MM-dd HH:mm");
                            ToastUtil.showMessage(FeedbackActivity.this,getString(R.string.mine_suggestion_submit_time_overrange));
                        }else {
                            mSuggestionTime = TimeUtil.getDateFormat(date, "yyyy-MM-dd HH:mm");
                            mTvChoosedate.setText(mSuggestionTime);
                        }
                    }
                });

        // The picker allows only last year and this year.
        Calendar startTime = Calendar.getInstance();
        Calendar endTime = Calendar.getInstance();
        int positionStartYear = startTime.get(Calendar.YEAR)-1;
        int positionEndYear = endTime.get(Calendar.YEAR);
        mPvTime = builder
                .setRange(positionStartYear, positionEndYear)//设置有效年份范围
                .setDate(Calendar.getInstance())//设置当前时间
                .setType(new boolean[]{true,true,true,true,true,false})
                .setOutSideCancelable(true)//是否点击外部区域可关闭
                .build();

        // The grid adapter receives the computed item width.
        mAdapter = new FeedbackGridAdapter(mGvChoosepic,this,mItemWidth);
        mGvChoosepic.setAdapter(mAdapter);
    }

    @OnClick({R2.id.ll_choosedate,R2.id.bt_confrim})
    public void onClick(View view){
        // Ids are compared against R.id, while the annotation uses R2.id for the same views.
        if (view.getId() == R.id.ll_choosedate){
            mPvTime.show();
        }
        else if(view.getId() == R.id.bt_confrim){
            String content = mEtContent.getText().toString().trim();
            // At least 5 characters after trimming. For example, "  abcd " trims to "abcd", length
            // 4, and is rejected.
            if(TextUtils.isEmpty(content) || content.length() < 5){
                ToastUtil.showMessage(this,getString(R.string.mine_suggestion_submit_edit_limit));
                return;
            }
            // Types other than "0" need a time. A picked time is 16 characters long ("yyyy-MM-dd
            // HH:mm"), so any picked value passes the length check.
            if (!"0".equals(mSuggestionType) &&(TextUtils.isEmpty(mSuggestionTime) ||mSuggestionTime.length()<5)){
                ToastUtil.showMessage(this,getString(R.string.mine_suggestion_submit_need_time));
                return;
            }
            mPresenter.submit(mSuggestionType,content,mSuggestionTime);
        }
    }

    @Override
    public void showPicUploadProgress(int i, int count) {
        // Created once and non-cancelable. Each call only updates the message with the current and
        // total counts, for example "3/5".
        if (mProgressDialog == null){
            mProgressDialog = new BwtLoadingDialog(this);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setLoadingMessage(String.format("正在上传%d/%d",i,count));
        mProgressDialog.show();
    }

    @Override
    public void dismissPicUploadDialog() {
        // Nulling the field makes the next upload create a fresh dialog, and makes repeated calls,
        // as from onDestroy, do nothing.
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * 提醒未提交的内容并在确定后退出页面
     */
    private void remindUncommitedContent(){
        // Asks for confirmation when any picture is attached or the trimmed text is non-empty;
        // otherwise the page closes at once.
        if((TorderixAlbum.getPics()!=null && TorderixAlbum.getPics().size()>0)
                || (!TextUtils.isEmpty(mEtContent.getText().toString().trim()))){
            showAlertDialog(null, "有内容未提交，是否退出",
                    new String[]{"取消", "确定"}, new BaseView.OnAlertDialogCallback() {
                        @Override
                        public void onClick(Context context, int which) {
                            if (which == 1) {
                                finish();
                            }
                        }
                    });
        }else {
            finish();
        }
    }
}
