/*
 * Displays the logged-in user's profile and edits it through a UserInfoPresenter, which is created
 * and attached in onCreate and detached in onDestroy. The presenter fills the rows through the
 * display methods. Row taps, dialog picks and album results go back to it as calls such as
 * selectSex, selectJob, selectBirthday and uploadUserAvatar. Two display switches from
 * UserCenterManager hide rows before the first load. The QR dialog is held in a field, replaced on
 * each showQrCode call and dismissed on destroy.
 */
package com.torderix.metro.userinfo.business.views;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.userinfo.R;
import com.torderix.metro.userinfo.UserCenterManager;
import com.torderix.metro.userinfo.business.UserInfoContract;
import com.torderix.metro.userinfo.business.presenter.UserInfoPresenter;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.router.Router;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 个人信息页：昵称、实名、头像、性别、生日、职业、手机号、二维码和登录密码。
 * Sex, birthday, job and avatar are edited in place through the presenter; the name and phone
 * rows open their own pages.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.View {

    /**
     * Request codes of the album library: 1011 takes a photo, 1012 picks one picture.
     */
    private static final int REQUEST_TAKE_PHOTO = 1011;
    private static final int REQUEST_SELECT_PICTURE = 1012;

    @BindView(R.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.iv_pic)
    SimpleDraweeView mIvPic;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_realname_right)
    ImageView mRealNameRight;
    /**
     * Each optional row is paired with the divider view below it, so hiding a row hides its line
     * too.
     */
    @BindView(R.id.ll_sex)
    LinearLayout mllSex;
    @BindView(R.id.v_sex_line)
    View mSexLine;
    @BindView(R.id.ll_birthday)
    LinearLayout mllBirthday;
    @BindView(R.id.v_bir_line)
    View mBirLine;
    @BindView(R.id.ll_job)
    LinearLayout mllJob;
    @BindView(R.id.v_job_line)
    View mJobLine;
    @BindView(R.id.ll_code)
    LinearLayout mllCode;
    @BindView(R.id.v_qr_line)
    View mQrLine;
    @BindView(R.id.v_line_pwd)
    View mPWDLine;
    @BindView(R.id.ll_pwd)
    LinearLayout mPWDLayout;

    /**
     * Created and attached in onCreate before getUserInfo runs, and detached in onDestroy; every
     * edit and the QR request go through it.
     */
    private UserInfoPresenter mPresenter;
    /**
     * At most one QR dialog at a time: showQrCode dismisses the previous one before replacing it,
     * and onDestroy dismisses whatever is still showing.
     */
    private Dialog mQrCodeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.userinfo_activity_user_info;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.userinfo_member_info);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is the member-info string from getPageTitle; back closes the page and the
        // right button does nothing.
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
        // The display switches can hide sex and job together, and the password row.
        if (UserCenterManager.isHideSexPro()) {
            mllSex.setVisibility(View.GONE);
            mSexLine.setVisibility(View.GONE);
            mllJob.setVisibility(View.GONE);
            mJobLine.setVisibility(View.GONE);
        }
        if (UserCenterManager.ismHidePWD()) {
            mPWDLayout.setVisibility(View.GONE);
            mPWDLine.setVisibility(View.GONE);
        }
        // The presenter is attached before getUserInfo because the load reports back through this
        // view's display methods.
        mPresenter = new UserInfoPresenter(this);
        mPresenter.attachView(this);
        mPresenter.getUserInfo();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed before the presenter lets go of the view.
        if (mQrCodeDialog != null && mQrCodeDialog.isShowing()) {
            mQrCodeDialog.dismiss();
        }
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album page returns a non-OK code, and then no upload starts.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera result is read from the album library's take-photo path and an album pick
        // from its single-selection path; any other request code is ignored.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            mPresenter.uploadUserAvatar(TorderixAlbum.getTakePhotoPath(this));
        } else if (requestCode == REQUEST_SELECT_PICTURE) {
            mPresenter.uploadUserAvatar(TorderixAlbum.getSinglePath());
        }
    }

    @OnClick({R.id.ll_name, R.id.ll_real_name, R.id.ll_pic, R.id.ll_sex, R.id.ll_birthday, R.id.ll_job,
            R.id.ll_phone, R.id.ll_code, R.id.ll_pwd})
    public void onClick(View view) {
        // Each row id maps to one action: name and phone open their own pages, real name and QR
        // code are left to the presenter, and the rest open a dialog here.
        int id = view.getId();
        if (id == R.id.ll_name) {
            startActivity(new Intent(this, NicknameActivity.class));
        } else if (id == R.id.ll_real_name) {
            mPresenter.clickRealName();
        } else if (id == R.id.ll_pic) {
            showAvatarSourceDialog();
        } else if (id == R.id.ll_sex) {
            showSexDialog();
        } else if (id == R.id.ll_birthday) {
            showBirthdayDialog();
        } else if (id == R.id.ll_job) {
            showJobDialog();
        } else if (id == R.id.ll_phone) {
            startActivity(new Intent(this, ModifyMobileActivity.class));
        } else if (id == R.id.ll_code) {
            mPresenter.clickQrCodeItem();
        } else if (id == R.id.ll_pwd) {
            // Changing the password starts with an SMS code to the logged-in number.
            Router.getInstance().buildWithUrl("msx://m.torderix.com/login/logincode")
                    .withString("code_type", "3").navigation(this);
        }
    }

    /**
     * Sex codes follow the item order: 0 confidential, 1 male, 2 female.
     */
    private void showSexDialog() {
        String[] items = new String[]{getString(R.string.userinfo_confidentiality),
                getString(R.string.userinfo_male), getString(R.string.userinfo_female)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.userinfo_gender)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped index is itself the sex code, so the item order above must
                        // not change; tapping the third item sends 2.
                        mPresenter.selectSex(which);
                    }
                }).show();
    }

    private void showJobDialog() {
        // The array is final so the listener can read it, and the presenter receives the job text
        // itself, not its index.
        final String[] jobs = getResources().getStringArray(R.array.userinfo_job_list);
        new AlertDialog.Builder(this)
                .setTitle(R.string.userinfo_occupation)
                .setItems(jobs, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.selectJob(jobs[which]);
                    }
                }).show();
    }

    /**
     * Starts at the stored birthday, or at 1990-01-01 when there is none; future dates are
     * refused by the presenter.
     */
    private void showBirthdayDialog() {
        // Default start date, kept when no birthday is stored and also when parsing fails, because
        // a failed parse leaves the calendar untouched.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(1990, Calendar.JANUARY, 1);
        String birthday = UserManager.getInstance(this).getUserInfo().getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            try {
                // Stored dates may use slashes: "1995/07/20" becomes "1995-07-20" and opens the
                // picker on 20 July 1995.
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(birthday.replace("/", "-")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Clearing first drops the current time of day, so the Date is midnight of the
                // picked day; the picker's month is zero-based like Calendar's and passes through
                // unchanged.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                mPresenter.selectBirthday(picked.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The avatar comes from the camera or the album; each needs its permission first.
     */
    private void showAvatarSourceDialog() {
        String[] items = getResources().getStringArray(R.array.userinfo_avatar_source);
        new AlertDialog.Builder(this)
                .setTitle(R.string.userinfo_setting_avatar)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera; every other index opens the album.
                        if (which == 0) {
                            takePhoto();
                        } else {
                            selectPicture();
                        }
                    }
                }).show();
    }

    private void takePhoto() {
        final Activity activity = this;
        // If the permission is already granted, the camera page opens at once; otherwise it opens
        // only from onGranted, and a denial shows a toast.
        if (BwtPermissionUtil.checkPermission(activity, Manifest.permission.CAMERA)) {
            TorderixAlbum.toTakePhotoPage(activity);
        } else {
            BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    TorderixAlbum.toTakePhotoPage(activity);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    toastMessage(getString(R.string.userinfo_camera_permission_denied));
                }
            }, Manifest.permission.CAMERA);
        }
    }

    private void selectPicture() {
        final Activity activity = this;
        // Picking from the album is gated on write access to external storage and handled the same
        // way as the camera.
        if (BwtPermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            TorderixAlbum.toSingleSelectPage(activity);
        } else {
            BwtPermissionUtil.requestPermission(activity, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    TorderixAlbum.toSingleSelectPage(activity);
                }

                @Override
                public void onDenied(List<String> permissions) {
                    toastMessage(getString(R.string.userinfo_storage_permission_denied));
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void displayNickname(String nickname) {
        mTvName.setText(nickname);
    }

    @Override
    public void displayRealNameStatus(String status) {
        mTvRealName.setText(status);
    }

    @Override
    public void hideRealNameItemArrow() {
        // INVISIBLE rather than GONE keeps the arrow's space, so the status text does not shift.
        mRealNameRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void displaySex(String sex) {
        mTvSex.setText(sex);
    }

    @Override
    public void displayBirthday(String birthday) {
        mTvBirthday.setText(birthday);
    }

    @Override
    public void displayCity(String city) {
        mTvCity.setText(city);
    }

    @Override
    public void displayJob(String job) {
        mTvJob.setText(job);
    }

    @Override
    public void displayMobile(String mobile) {
        mTvPhone.setText(mobile);
    }

    @Override
    public void displayAvatar(String url) {
        mIvPic.setImageURI(Uri.parse(url));
    }

    /**
     * The personal QR code in a dialog with the avatar, nickname and masked number.
     */
    @Override
    public void showQrCode(String mobile, String nickname, String avatar, Bitmap qrCode) {
        // A dialog cannot be shown for a finishing activity, so a late presenter callback is
        // dropped here.
        if (isFinishing()) {
            return;
        }
        // Replacing the field without dismissing would leave the old dialog on screen with nothing
        // left to close it.
        if (mQrCodeDialog != null && mQrCodeDialog.isShowing()) {
            mQrCodeDialog.dismiss();
        }
        mQrCodeDialog = new Dialog(this);
        mQrCodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mQrCodeDialog.setContentView(R.layout.userinfo_dialog_qrcode);
        ((SimpleDraweeView) mQrCodeDialog.findViewById(R.id.userinfo_qr_sdv_avatar)).setImageURI(Uri.parse(avatar));
        ((TextView) mQrCodeDialog.findViewById(R.id.userinfo_qr_tv_nickname)).setText(nickname);
        ((TextView) mQrCodeDialog.findViewById(R.id.userinfo_qr_tv_mobile)).setText(mobile);
        ((ImageView) mQrCodeDialog.findViewById(R.id.userinfo_qr_iv_code)).setImageBitmap(qrCode);
        // A tap outside closes it, but the field keeps the dismissed dialog until the next call or
        // onDestroy.
        mQrCodeDialog.setCanceledOnTouchOutside(true);
        mQrCodeDialog.show();
    }

    /**
     * The top bar carries its own small loading view beside the title.
     */
    @Override
    public void showTopLoading() {
        setTopLoadingVisibility(View.VISIBLE);
    }

    @Override
    public void hideTopLoading() {
        setTopLoadingVisibility(View.GONE);
    }

    private void setTopLoadingVisibility(int visibility) {
        // Looked up by id inside the top bar; when the bar has no such view, both loading calls do
        // nothing.
        View loading = mTopBar.findViewById(R.id.loadingview_topbar_loading);
        if (loading != null) {
            loading.setVisibility(visibility);
        }
    }
}
