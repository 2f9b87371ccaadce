/*
 * Runs the front-camera face capture screen: onResume starts the preview and a scan-line
 * animation, and preview frames reach SilentLivenessApi only while mStartInputData is set. The
 * presenter steers the flow through the View contract by setting tips, toggling frame input and
 * the cancel flag, or calling onFail. Results leave only as FaceEvent posts on EventBus, and
 * mIsCanceled decides whether onPause posts one of its own; each path that posts an event clears
 * the flag first, so the onPause caused by closing does not post a second one.
 */
package com.torderix.metro.face.business;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.face.R;
import com.torderix.metro.face.api.entity.FaceEvent;
import com.torderix.metro.face.camera.SenseCamera;
import com.torderix.metro.face.camera.SenseCameraPreview;
import com.torderix.metro.face.view.AbstractOverlayView;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.uikit.BwtTopBarView;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.Size;

import org.greenrobot.eventbus.EventBus;

public class FaceDiscernActivity extends BaseActivity implements FaceDiscernContract.View, Camera.PreviewCallback, SenseCameraPreview.StartListener {

    private FaceDiscernPresenter mPresenter;

    private BwtTopBarView mTopBar;
    private TextView mTvTips;
    private ImageView mIvScanItem;

    protected SenseCameraPreview mCameraPreviewView;

    /**
     * Gate for onPreviewFrame: frames are dropped until the presenter sets it, and onPause clears
     * it before the liveness API is released.
     */
    private boolean mStartInputData = false;
    /**
     * True means leaving through onPause still owes listeners a result; it starts true, so a pause
     * no other path has handled posts a FaceEvent with code 257.
     */
    private boolean mIsCanceled = true;

    // 用户自定义区域，（拍摄时自定义区域）
    protected AbstractOverlayView mOverlayView;
    // 摄像头采集control
    protected SenseCamera mSenseCamera;
    private AnimatorSet mScanSet;

    private ObjectAnimator translateAnimator;
    private ObjectAnimator reverseAnimator;

    /**
     * Tells the reverse animator's end listener whether to loop again; stopScanAnimation clears it
     * before cancelling, so the end callback fired by a cancel does not restart the loop.
     */
    private boolean isAnimatorPlay = false;

    private Bitmap mScanBitmap;
    private Bitmap mReverseScanBitmap;


    @Override
    public int getLayoutId() {
        return R.layout.face_activity_verify;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new FaceDiscernPresenter(this);
        mPresenter.attachView(this);

        initViews();

    }


    private void initViews() {
        mTopBar = findViewById(R.id.topbar_header);
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                // Cleared before closing so the resulting onPause does not post a second event.
                mIsCanceled = false;
                EventBus.getDefault().post(new FaceEvent(RESULT_CANCELED, null));
                closeCurrPage();
            }

            @Override
            public void onClickRight() {

            }
        });

        mTvTips = findViewById(R.id.face_discern_tips);
        mOverlayView = findViewById(R.id.overlay_silent);
        mCameraPreviewView = findViewById(R.id.camera_preview);

        mIvScanItem = findViewById(R.id.face_iv_scan_item);

        mCameraPreviewView.setStartListener(this);

        // The 640x480 size is only a request; onPreviewFrame reads the real preview size back from
        // the camera.
        mSenseCamera = new SenseCamera.Builder(this)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setRequestedPreviewSize(640, 480)
                .build();

        initAnimation();
    }


    @Override
    public String getPageTitle() {
        return getString(R.string.face_verify_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception while starting the preview ends the screen with a code 3 event instead of
        // leaving it open.
        try {
            mCameraPreviewView.start(mSenseCamera);
            mSenseCamera.setOnPreviewFrameCallback(this);
            // Set before starting so the reverse leg's end listener keeps the loop going.
            isAnimatorPlay = true;
            startScanAnimation();
        } catch (Exception e) {
            mIsCanceled = false;
            EventBus.getDefault().post(new FaceEvent(3, null));
            closeCurrPage();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frame input stops before the liveness API is released, so a late preview callback
        // returns early instead of feeding it.
        mStartInputData = false;

        SilentLivenessApi.release();
        stopScanAnimation();
        mCameraPreviewView.stop();
        mCameraPreviewView.release();

        if (mIsCanceled) {
            mIsCanceled = false;
            EventBus.getDefault().post(new FaceEvent(257, null));
        }

        // The screen does not survive being backgrounded: if this pause is not already part of
        // finishing, it closes itself.
        if (!isFinishing()) {
            closeCurrPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }


    private void initAnimation() {
        mScanBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.face_ic_scan_item);
        Matrix matrix = new Matrix();
        matrix.setRotate(180);
        // The 180-degree copy is shown during the upward leg, so the scan image faces the
        // direction of travel.
        mReverseScanBitmap = Bitmap.createBitmap(mScanBitmap, 0, 0, mScanBitmap.getWidth(), mScanBitmap.getHeight(), matrix, true);

        // Travel is plus or minus 180dp; at density 3 that is 540px, so each 2-second leg moves
        // the scan image 1080px.
        int height = DensityUtil.dp2px(this, 180);

        translateAnimator = new ObjectAnimator();
        translateAnimator.setPropertyName("translationY");
        translateAnimator.setDuration(2000);
        translateAnimator.setFloatValues(-height, height);
        translateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIvScanItem.setImageBitmap(mScanBitmap);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        reverseAnimator = new ObjectAnimator();
        reverseAnimator.setPropertyName("translationY");
        reverseAnimator.setDuration(2000);
        reverseAnimator.setFloatValues(height, -height);
        reverseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIvScanItem.setImageBitmap(mReverseScanBitmap);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Starting again after the upward leg makes the down-then-up pair loop until
                // isAnimatorPlay is cleared.
                if (isAnimatorPlay) {
                    startScanAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        mScanSet = new AnimatorSet();
        mScanSet.play(translateAnimator).before(reverseAnimator);
        // Neither animator has its own target, so both receive the scan ImageView through the set.
        mScanSet.setTarget(mIvScanItem);
    }


    private void startScanAnimation() {
        if (mScanSet == null) {
            return;
        }
        // When called from the reverse leg's end listener, the set can still report started, so a
        // clone, whose cloned animators keep their listeners, replaces the field and is started.
        if (mScanSet.isStarted()) {
            mScanSet = mScanSet.clone();
        }
        mScanSet.start();
    }

    private void stopScanAnimation() {
        isAnimatorPlay = false;
        if (mScanSet == null) {
            return;
        }
        // Only a running set is cancelled; between loop iterations the cleared flag already
        // prevents a restart.
        if (mScanSet.isRunning()) {
            mScanSet.cancel();
        }
    }

    /**************************************** 相机采集代理回调 ************************************************/
    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        if (!mStartInputData) {
            return;
        }

        // Width and height come from the camera's actual preview size for each frame.
        int pictureWidth = mSenseCamera.getPreviewSize().getWidth();
        int pictureHeight = mSenseCamera.getPreviewSize().getHeight();
        // The overlay mask is mapped from view to picture coordinates, so the SDK gets the region
        // the user sees, plus the camera rotation in degrees.
        SilentLivenessApi.inputData(bytes,
                PixelFormat.NV21,
                new Size(pictureWidth, pictureHeight),
                mCameraPreviewView.convertViewRectToPicture(mOverlayView.getMaskBounds()),
                true,
                mSenseCamera.getRotationDegrees());
    }
    /**************************************** 相机采集代理回调 ************************************************/

    private void reBegin() {
        SilentLivenessApi.stop();
        mStartInputData = true;
        mIsCanceled = true;
        SilentLivenessApi.start();
    }

    @Override
    public void setTips(String tips) {
        mTvTips.setText(tips);
    }

    @Override
    public void onFail() {
        // Cleared so the onPause caused by closing does not post code 257 after this code 3 event.
        mIsCanceled = false;
        Intent intent = new Intent();
        // This extra distinguishes this code 3 event from the one posted when the preview fails to
        // start, which carries no Intent.
        intent.putExtra("result_deal_error_inner", true);
        EventBus.getDefault().post(new FaceEvent(3, intent));
        closeCurrPage();
    }

    @Override
    public void setStartInputData(boolean startInputData) {
        this.mStartInputData = startInputData;
    }

    @Override
    public void setIsCanceled(boolean isCanceled) {
        // Lets the presenter decide whether the next onPause still posts code 257.
        this.mIsCanceled = isCanceled;
    }
}
