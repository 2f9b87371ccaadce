/*
 * Presenter for a screen that shows whether the user's face feature is on and lets them turn it on
 * or off. getAuthStatus runs first and, on auth status 1, calls getUserFaceInfo, which fills the
 * view and sets mFaceOpened. clickOpenOrClose uses that flag either to confirm and send a close
 * request or to check permissions and route to "BWTFaceRideOpen". The capture result comes back as
 * a FaceEvent through EventBus and reaches uploadFaceImg, which crops the saved image and uploads
 * it. Each close, open or query request ends with a fresh status query, so the view refreshes from
 * the server.
 */
package com.torderix.metro.face.business;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.face.FaceConstants;
import com.torderix.metro.face.R;
import com.torderix.metro.face.api.FaceApi;
import com.torderix.metro.face.api.entity.AuthStatusEntity;
import com.torderix.metro.face.api.entity.FaceEvent;
import com.torderix.metro.face.api.entity.FaceQueryEntity;
import com.torderix.metro.face.util.FaceUtil;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceOpenPresenter extends FaceOpenContract.Presenter {

    /**
     * Used for resources, dialogs, permission requests and as context for the API error consumers.
     */
    private Activity                         mContext;
    /**
     * Set only by getAuthStatus. getUserFaceInfo reads the user name and cert number from it, so
     * getAuthStatus must have succeeded before any status query result arrives.
     */
    private AuthStatusEntity                 mAuthStatus;
    /**
     * Changes only when a status query returns a result, and decides which branch clickOpenOrClose
     * takes.
     */
    private boolean                          mFaceOpened = false;
    /**
     * There is one handle per request kind, so a repeated call can drop its own earlier
     * subscription with removeDisposable and leave the other kinds running.
     */
    private Disposable mAuthDisposable;
    private Disposable mQueryDisposable;
    private Disposable mOpenDisposable;
    private Disposable mCloseDisposable;

    public FaceOpenPresenter(Activity context) {
        mContext = context;
    }

    @Override
    public void attachView(FaceOpenContract.View view) {
        super.attachView(view);
        // Registering here means onIntentForResult receives FaceEvents only while a view is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering on detach stops events from reaching a presenter that has no view.
        EventBus.getDefault().unregister(this);
    }

    public void clickOpenOrClose() {
        if (mFaceOpened) {
            getView().showAlertDialog(mContext.getResources().getString(R.string.bwt_hint),
                    mContext.getResources().getString(R.string.face_close_warn),
                    mContext.getResources().getStringArray(R.array.face_confirm),
                    (dialog, which) -> {
                        // Index 1 in face_confirm is the confirming button. Any other index closes
                        // the dialog without sending a request.
                        if (1 == which) {
                            // Drops a close request that is still pending, so a quick second
                            // confirm cannot deliver two results.
                            removeDisposable(mCloseDisposable);
                            getView().showLoadingDialog("", mContext.getResources().getString(R.string.bwt_loading));
                            mCloseDisposable = FaceApi.closeFace().subscribe(new BaseApiResultConsumer<BaseResponse>() {
                                        @Override
                                        protected void handleResult(BaseResponse baseRes) throws Exception {
                                            super.handleResult(baseRes);
                                            getView().dismissLoadingDialog();
                                            // Re-queries the server instead of clearing
                                            // mFaceOpened here, so the flag and the view both come
                                            // from the server's reported status.
                                            getUserFaceInfo();
                                            getView().toastMessage(baseRes.getErrmsg());
                                        }
                                    },
                                    new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                                        @Override
                                        protected void handleError(Throwable throwable, boolean b) throws Exception {
                                            super.handleError(throwable, b);
                                            getView().dismissLoadingDialog();
                                            getView().toastMessage(throwable.getMessage());
                                        }
                                    });
                            addDisposable(mCloseDisposable);
                        }
                    });
        } else {
            checkPermissions();
        }
    }

    private void checkPermissions() {
        // Both camera and storage are asked for before the face check opens.
        if (!BwtPermissionUtil.checkPermission(mContext, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            BwtPermissionUtil.requestPermission(mContext, new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> granted) {
                    // Navigates only after both permissions are granted. Denying either one leads
                    // to onDenied instead.
                    Router.getInstance().buildWithName("BWTFaceRideOpen").navigation();
                }

                @Override
                public void onDenied(List<String> denied) {
                    ToastUtil.showLongMessage(mContext, mContext.getResources().getString(R.string.face_permission));
                    // Opens the app's system settings page, where the denied permissions can be
                    // granted by hand.
                    CommonUtil.openAppDetailPage(mContext);
                }
            }, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            Router.getInstance().buildWithName("BWTFaceRideOpen").navigation();
        }
    }

    /**
     * The loading dialog opened here stays up on the status 1 path until getUserFaceInfo dismisses
     * it.
     */
    public void getAuthStatus() {
        removeDisposable(mAuthDisposable);
        getView().showLoadingDialog("", mContext.getResources().getString(R.string.bwt_loading));
        mAuthDisposable = FaceApi.getAuthStatus().subscribe(new BaseApiResultConsumer<BaseResponse<AuthStatusEntity>>() {
                    @Override
                    protected void handleResult(BaseResponse<AuthStatusEntity> baseResponse) throws Exception {
                        mAuthStatus = baseResponse.getResult();
                        // Only auth status 1 goes on to the face query. Any other value shows the
                        // warning dialog instead.
                        if (mAuthStatus.getAuthStatus() == 1) {
                            getUserFaceInfo();
                        } else {
                            getView().dismissLoadingDialog();
                            BwtAlertDialog dialog = new BwtAlertDialog.Builder(mContext)
                                    .setTitle(mContext.getString(R.string.face_auth_warning_title))
                                    .setMessage(mContext.getString(R.string.face_auth_warning_message))
                                    .setButtons(mContext.getResources().getStringArray(R.array.face_auth_buttons), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Index 1 routes to the real-name page. Both buttons
                                            // then close this page, so the screen is never left
                                            // open for a user with a status other than 1.
                                            if (1 == which) {
                                                Router.getInstance().buildWithUrl(RouteConsts.URL_REAL_NAME).navigation();
                                            }
                                            getView().closeCurrPage();
                                        }
                                    }).create();
                            // With cancel disabled, the dialog can only end through a button, and
                            // every button closes the page.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    }
                },
                new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean b) throws Exception {
                        getView().dismissLoadingDialog();
                        // Any auth failure closes the page, because without mAuthStatus the status
                        // view has nothing to show.
                        getView().closeCurrPage();
                        getView().toastMessage(throwable.getMessage());
                    }
                });
        addDisposable(mAuthDisposable);
    }

    /**
     * Runs after a successful auth check, open or close. It is public, so the view can also
     * trigger a refresh.
     */
    public void getUserFaceInfo() {
        removeDisposable(mQueryDisposable);
        mQueryDisposable = FaceApi.queryFaceStatus().subscribe(new BaseApiResultConsumer<BaseResponse<FaceQueryEntity>>() {
                    @Override
                    protected void handleResult(BaseResponse<FaceQueryEntity> baseResponse) throws Exception {
                        super.handleResult(baseResponse);
                        getView().dismissLoadingDialog();
                        UserManager.getInstance(mContext).getUserInfo();
                        // The "-" default is shown when the response has no result or no open
                        // time.
                        String openTime = "-";
                        if (baseResponse.getResult() != null) {
                            // A face status of "1" means opened, and any other string means
                            // closed. A null result leaves mFaceOpened at its previous value.
                            mFaceOpened = baseResponse.getResult().getFaceStatus().equals("1");
                            openTime = baseResponse.getResult().getFaceOpenTime() != null ? baseResponse.getResult().getFaceOpenTime() : openTime;
                        }
                        getView().showUserFaceInfo(mFaceOpened, mAuthStatus.getUserName(), mAuthStatus.getCertNo(), openTime);
                    }
                },
                new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                    @Override
                    protected void handleError(Throwable throwable, boolean b) throws Exception {
                        super.handleError(throwable, b);
                        getView().dismissLoadingDialog();
                        // A failed query closes the page instead of leaving the view showing stale
                        // status.
                        getView().closeCurrPage();
                        getView().toastMessage(throwable.getMessage());
                    }
                });
        addDisposable(mQueryDisposable);
    }

    public void uploadFaceImg(Intent data, int resultCode) {
        data.getStringExtra("result_info");
        // A result other than RESULT_OK skips the upload and routes to "BWTFaceRideResult".
        if (resultCode == Activity.RESULT_OK) {
            // The capture writes its image to the fixed path FaceConstants.FILE_IMAGE. If no file
            // is there, nothing is uploaded and no dialog opens.
            File file = new File(FaceConstants.FILE_IMAGE);
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(FaceConstants.FILE_IMAGE);
                Rect rectContour = data.getParcelableExtra("result_face_rect");
                // The rect comes from the "result_face_rect" extra. If it is missing or the file
                // cannot be decoded, nothing is uploaded.
                if (rectContour != null && bitmap != null) {
                    // Clamps the face rect to the bitmap's bounds. For example, a rect (-10, 20,
                    // 700, 500) on a 640x480 bitmap gives left 0, top 20, w 640 and h 460.
                    int left = Math.max(rectContour.left, 0);
                    int top = Math.max(rectContour.top, 0);
                    int w = Math.min(rectContour.right, bitmap.getWidth()) - left;
                    int h = Math.min(rectContour.bottom, bitmap.getHeight()) - top;
                    bitmap = Bitmap.createBitmap(bitmap, left, top, w, h);
                    if (bitmap != null) {
                        removeDisposable(mOpenDisposable);
                        getView().showLoadingDialog("", mContext.getResources().getString(R.string.face_uploading));
                        // The cropped face is sent as a Base64 string built by
                        // FaceUtil.bitmapToBase64.
                        mOpenDisposable = FaceApi.openFace(FaceUtil.bitmapToBase64(bitmap)).subscribe(new BaseApiResultConsumer<BaseResponse>() {
                                    @Override
                                    protected void handleResult(BaseResponse baseResponse) throws Exception {
                                        super.handleResult(baseResponse);
                                        getView().dismissLoadingDialog();
                                        // A successful upload refreshes the status, which flips
                                        // mFaceOpened and the view to opened when the server
                                        // reports "1".
                                        getUserFaceInfo();
                                    }
                                },
                                new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                                    @Override
                                    protected void handleError(Throwable throwable, boolean b) throws Exception {
                                        super.handleError(throwable, b);
                                        getView().dismissLoadingDialog();
                                        // On failure, only a toast is shown and the page stays
                                        // open, so the user can try the capture again.
                                        getView().toastMessage(throwable.getMessage());
                                    }
                                });
                    }
                    addDisposable(mOpenDisposable);
                }
            }
        } else {
            Router.getInstance().buildWithName("BWTFaceRideResult").navigation();
        }
    }

    public void clickAgreement() {
        // Routes to the agreement page registered as "BWTH5FRXY".
        Router.getInstance().buildWithName("BWTH5FRXY").navigation();
    }

    /**
     * Delivered on the main thread because the handler may show dialogs and call the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentForResult(FaceEvent event) {
        int resultCode = event.resultCode;
        // Canceled results, result code 257 and events with no data are ignored. Every other code
        // reaches uploadFaceImg, where any code but RESULT_OK routes to the result page.
        if (resultCode != Activity.RESULT_CANCELED && resultCode != 257 && event.data != null) {
            // When the capture flags "result_deal_error_inner" as true, the event is dropped here,
            // and neither the upload nor the result page is triggered.
            if (!event.data.getBooleanExtra("result_deal_error_inner", false)) {
                uploadFaceImg(event.data, event.resultCode);
            }
        }
    }

}
