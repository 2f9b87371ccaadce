/*
 * Runs a silent face-liveness check for a view and reports the outcome through EventBus.
 * attachView prepares the working directory, clears the previous result files, copies the license
 * and model assets to disk, and hands their paths plus mLivenessListener to
 * SilentLivenessApi.init. The listener then drives the session: onInitialized starts detection and
 * lets the view feed frames, and onStatusUpdate turns per-frame status into on-screen tips.
 * onError or onDetectOver stops input, posts a FaceEvent carrying an Intent and closes the page.
 * getErrorNotice maps SDK result codes to string resources for both the toast and the result
 * extras.
 */
package com.torderix.metro.face.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.SystemClock;

import com.torderix.metro.face.ActivityUtils;
import com.torderix.metro.face.FaceConstants;
import com.torderix.metro.face.R;
import com.torderix.metro.face.api.entity.FaceEvent;
import com.torderix.metro.tools.ToastUtil;
import com.sensetime.senseid.sdk.liveness.silent.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.util.FileUtil;
import com.sensetime.senseid.sdk.liveness.silent.common.util.ImageUtil;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FaceDiscernPresenter extends FaceDiscernContract.Presenter {

    /**
     * Used for string lookups, asset copying and SDK initialization; set once by the constructor.
     */
    private Context mContext;

    /**
     * Asset names of the license and the four models; each is copied to FaceConstants.FILES_PATH
     * under the same name, and those paths go to init in this order.
     */
    private static final String LICENSE_FILE_NAME = "SenseID_Liveness_Silent.lic";
    private static final String DETECTION_MODEL_FILE_NAME = "M_Detect_Hunter_SmallFace.model";
    private static final String ALIGNMENT_MODEL_FILE_NAME = "M_Align_occlusion.model";
    private static final String FRAME_SELECTOR_MODEL_FILE_NAME = "M_Liveness_Cnn_half.model";
    private static final String ANTI_SPOOFING_MODEL_FILE_NAME = "M_Liveness_Antispoofing.model";

    /**
     * Intent extra key: true only when onError has already shown a toast for the failure; false
     * for STID_E_DETECT_FAIL and for every outcome posted from onDetectOver.
     */
    private static final String RESULT_DEAL_ERROR_INNER = "result_deal_error_inner";

    public FaceDiscernPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(FaceDiscernContract.View view) {
        super.attachView(view);

        // 创建目录
        File file = new File(FaceConstants.FILES_PATH);
        // The asset copies below write into this directory, so it must exist first.
        if (!file.exists()) {
            file.mkdirs();
        }

        // 清理缓存
        file = new File(FaceConstants.FILE_POTOBUF_RESULT);
        // Removes output of an earlier run; onDetectOver rewrites these files only when it
        // receives data, so without this a stale result or image could outlive a session that
        // produced none.
        if (file.exists()) {
            file.delete();
        }

        file = new File(FaceConstants.FILE_IMAGE);
        if (file.exists()) {
            file.delete();
        }

        // 复制模型文件到指定目录
        FileUtil.copyAssetsToFile(mContext, LICENSE_FILE_NAME, FaceConstants.FILES_PATH + LICENSE_FILE_NAME);
        FileUtil.copyAssetsToFile(mContext, DETECTION_MODEL_FILE_NAME, FaceConstants.FILES_PATH + DETECTION_MODEL_FILE_NAME);
        FileUtil.copyAssetsToFile(mContext, ALIGNMENT_MODEL_FILE_NAME, FaceConstants.FILES_PATH + ALIGNMENT_MODEL_FILE_NAME);
        FileUtil.copyAssetsToFile(mContext, FRAME_SELECTOR_MODEL_FILE_NAME, FaceConstants.FILES_PATH + FRAME_SELECTOR_MODEL_FILE_NAME);
        FileUtil.copyAssetsToFile(mContext, ANTI_SPOOFING_MODEL_FILE_NAME, FaceConstants.FILES_PATH + ANTI_SPOOFING_MODEL_FILE_NAME);

        // mLivenessListener receives the SDK callbacks; detection only starts once its
        // onInitialized runs.
        SilentLivenessApi.init(mContext, FaceConstants.FILES_PATH + LICENSE_FILE_NAME, FaceConstants.FILES_PATH + DETECTION_MODEL_FILE_NAME,
                FaceConstants.FILES_PATH + ALIGNMENT_MODEL_FILE_NAME, FaceConstants.FILES_PATH + FRAME_SELECTOR_MODEL_FILE_NAME
                , FaceConstants.FILES_PATH + ANTI_SPOOFING_MODEL_FILE_NAME, mLivenessListener);

        SilentLivenessApi.setFaceDistanceRate(0.4f, 0.8f);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Callbacks from SilentLivenessApi; all UI work goes through getView(), so they rely on the
     * view still being attached.
     */
    private OnLivenessListener mLivenessListener = new OnLivenessListener() {

        // Time of the last tip shown, from SystemClock.elapsedRealtime; used to throttle tips.
        private long lastStatusUpdateTime;

        @Override
        public void onInitialized() {
            // Detection starts only after init reports success; setStartInputData(true) then lets
            // the view pass frames in.
            SilentLivenessApi.start();
            getView().setStartInputData(true);
        }

        @Override
        public void onStatusUpdate(int errCode, FaceOcclusion occlusion, int distance) {
            // Throttle: a non-zero status within 300 ms of the previous tip is dropped. For
            // example, with a tip at 1000 ms, errCode 1 at 1200 ms is ignored, while errCode 0 at
            // 1200 ms still passes, so the normal detecting tip is not held back.
            long now = SystemClock.elapsedRealtime();
            if (now - lastStatusUpdateTime < 300 && errCode != 0) {
                return;
            }

            // Branch order sets priority: a lost face wins over distance -1 (too close), then
            // out-of-bound, then occlusion, then distance 1 (too far), and otherwise the detecting
            // tip.
            if (errCode == 1) {
                getView().setTips(mContext.getString(R.string.common_tracking_missed));
            } else if (distance == -1) {
                getView().setTips(mContext.getString(R.string.common_face_too_close));
            } else if (errCode == 2) {
                getView().setTips(mContext.getString(R.string.common_tracking_out_of_bound));
            } else if (errCode == 3) {
                // isFirst turns true once any part has been appended, so each later part is
                // prefixed with "、"; for example, eye and mouth covered gives the eye text, "、",
                // then the mouth text. If no part reports state 2, an empty string is formatted
                // into the message.
                boolean isFirst = false;
                StringBuilder occlusionStr = new StringBuilder();

                // 状态 2 表示该部位被遮挡
                if (occlusion.getBrowOcclusionState() == 2) {
                    occlusionStr.append(mContext.getString(R.string.common_tracking_covered_brow));
                    isFirst = true;
                }

                if (occlusion.getEyeOcclusionState() == 2) {
                    occlusionStr.append(isFirst ? "、" : "");
                    occlusionStr.append(mContext.getString(R.string.common_tracking_covered_eye));
                    isFirst = true;
                }

                if (occlusion.getNoseOcclusionState() == 2) {
                    occlusionStr.append(isFirst ? "、" : "");
                    occlusionStr.append(mContext.getString(R.string.common_tracking_covered_nose));
                    isFirst = true;
                }

                if (occlusion.getMouthOcclusionState() == 2) {
                    occlusionStr.append(isFirst ? "、" : "");
                    occlusionStr.append(mContext.getString(R.string.common_tracking_covered_mouth));
                }
                getView().setTips(mContext.getString(R.string.common_tracking_covered, occlusionStr.toString()));
            } else if (distance == 1) {
                getView().setTips(mContext.getString(R.string.common_face_too_far));
            } else {
                getView().setTips(mContext.getString(R.string.common_detecting));
            }
            // Stamped only after a tip was set, so skipped calls don't extend the throttle window.
            lastStatusUpdateTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onError(ResultCode code) {
            // Stops the view from feeding frames once the session has failed.
            getView().setStartInputData(false);
            getView().setIsCanceled(false);
            Intent intent = new Intent();
            switch (code) {
                // A detect failure is left for the EventBus subscriber to show: its message goes
                // in result_info and the inner flag is false.
                case STID_E_DETECT_FAIL:
                    intent.putExtra("result_info", getErrorNotice(code));
                    intent.putExtra(RESULT_DEAL_ERROR_INNER, false);
                    EventBus.getDefault().post(new FaceEvent(ActivityUtils.convertResultCode(code), intent));
                    getView().closeCurrPage();
                    break;
                default:
                    // Every other code is shown here as a toast and flagged true; the result code
                    // is converted by ActivityUtils before posting.
                    intent.putExtra(RESULT_DEAL_ERROR_INNER, true);
                    ToastUtil.showMessage(mContext, getErrorNotice(code));
                    EventBus.getDefault().post(new FaceEvent(ActivityUtils.convertResultCode(code), intent));
                    getView().closeCurrPage();
            }
        }

        @Override
        public void onDetectOver(ResultCode errCode, byte[] secData, List images,
                                 Rect faceRect) {
            getView().setStartInputData(false);
            getView().setIsCanceled(false);
            // Security data is written to FILE_POTOBUF_RESULT only when non-empty, which is why
            // attachView deletes any older copy.
            if (null != secData && secData.length > 0) {
                FileUtil.saveDataToFile(secData, FaceConstants.FILE_POTOBUF_RESULT);
            }
            // Only the first image is decoded and saved to FILE_IMAGE; the raw List element is
            // cast to byte[].
            if (null != images && !images.isEmpty()) {
                byte[] imageData = (byte[]) images.get(0);
                Bitmap image = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                ImageUtil.saveBitmapToFile(image, FaceConstants.FILE_IMAGE);
            }
            Intent intent = new Intent();
            intent.putExtra(RESULT_DEAL_ERROR_INNER, false);
            switch (errCode) {
                case OK:
                    // The face rect is attached only on success, and only when an image was also
                    // returned, so receivers get both together.
                    if (null != images && !images.isEmpty() && null != faceRect) {
                        intent.putExtra("result_face_rect", faceRect);
                    }
                    EventBus.getDefault().post(new FaceEvent(Activity.RESULT_OK, intent));
                    getView().closeCurrPage();
                    break;
                // Failures post the converted code with the notice in result_info; unlike onError,
                // no toast is shown here.
                default:
                    intent.putExtra("result_info", getErrorNotice(errCode));
                    EventBus.getDefault().post(new FaceEvent(ActivityUtils.convertResultCode(errCode), intent));
                    getView().closeCurrPage();
            }

        }
    };

    /**
     * Maps a result code to its localized message. STID_E_HACK and STID_E_DETECT_FAIL share one
     * text, and any code not listed returns null, which callers pass on unchanged.
     */
    private String getErrorNotice(ResultCode resultCode) {
        String notice;
        switch (resultCode) {
            case STID_E_CALL_API_IN_WRONG_STATE:
                notice = mContext.getResources().getString(R.string.common_silent_error_wrong_state);
                break;

            case STID_E_MODEL_INVALID:
                notice = mContext.getResources().getString(R.string.common_silent_error_check_model_fail);
                break;

            case STID_E_LICENSE_INVALID:
                notice = mContext.getResources().getString(R.string.common_silent_error_check_license_fail);
                break;

            case STID_E_LICENSE_FILE_NOT_FOUND:
                notice = mContext.getResources().getString(R.string.common_silent_error_license_file_not_found);
                break;

            case STID_E_LICENSE_EXPIRE:
                notice = mContext.getResources().getString(R.string.common_silent_error_license_expire);
                break;

            case STID_E_MODEL_FILE_NOT_FOUND:
                notice = mContext.getResources().getString(R.string.common_silent_error_model_file_not_found);
                break;

            case STID_E_MODEL_EXPIRE:
                notice = mContext.getResources().getString(R.string.common_silent_error_model_expire);
                break;

            case STID_E_LICENSE_BUNDLE_ID_INVALID:
                notice = mContext.getResources().getString(R.string.common_silent_error_license_package_name_mismatch);
                break;

            case STID_E_INVALID_ARGUMENTS:
                notice = mContext.getResources().getString(R.string.common_silent_error_invalid_arguments);
                break;

            case STID_E_SERVER_TIMEOUT:
                notice = mContext.getResources().getString(R.string.common_silent_error_server_timeout);
                break;

            case STID_E_SERVER_ACCESS:
                notice = mContext.getResources().getString(R.string.common_silent_error_error_server);
                break;

            case STID_E_TIMEOUT:
                notice = mContext.getResources().getString(R.string.common_silent_error_error_time_out);
                break;

            case STID_E_HACK:
            case STID_E_DETECT_FAIL:
                notice = mContext.getResources().getString(R.string.common_silent_error_interactive_detection_fail);
                break;

            case STID_E_API_KEY_INVALID:
                notice = mContext.getResources().getString(R.string.common_silent_error_api_key_secret);
                break;

            case STID_E_NOFACE_DETECTED:
                notice = mContext.getResources().getString(R.string.common_silent_error_action_over);
                break;

            case STID_E_FACE_COVERED:
                notice = mContext.getResources().getString(R.string.common_silent_error_face_covered);
                break;

            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
                notice = mContext.getResources().getString(R.string.common_silent_error_detection_model_not_found);
                break;

            case STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND:
                notice = mContext.getResources().getString(R.string.common_silent_error_alignment_model_not_found);
                break;

            case STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND:
                notice = mContext.getResources().getString(R.string.common_silent_error_frame_select_model_not_found);
                break;

            case STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND:
                notice = mContext.getResources().getString(R.string.common_silent_error_anti_spoofing_model_not_found);
                break;

            case STID_E_CHECK_CONFIG_FAIL:
                notice = mContext.getResources().getString(R.string.common_silent_error_check_config_fail);
                break;

            default:
                notice = null;
        }
        return notice;
    }

}
