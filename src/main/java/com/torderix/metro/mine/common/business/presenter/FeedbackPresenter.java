/*
 * Collects a feedback type, text and time plus any pictures picked in the photo album, uploads the
 * pictures to Qiniu one after another, then sends the feedback with the uploaded keys joined by
 * commas. submit stores the text fields and then branches. With pictures, it asks the server for
 * an upload token, and the token's success callback starts uploadImage at index 0. Each upload's
 * completion either recurses to the next index or, after the last picture, calls submitFeedback.
 * Without pictures, submit goes straight to submitFeedback. The fields mImageList,
 * mUploadedPathList and the lazily built mUploadManager carry state between these asynchronous
 * steps, and both network subscriptions are registered with the base presenter's disposable
 * tracking.
 */
package com.torderix.metro.mine.common.business.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.mine.common.api.MineApi;
import com.torderix.metro.basebiz.api.entity.QiniuTokenResult;
import com.torderix.metro.mine.common.business.FeedbackContract;
import com.torderix.metro.network.exception.ApiException;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.photoalbum.bean.ImageBean;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackPresenter extends FeedbackContract.Presenter {

    private static final String TAG = "SubmitPresenter";

    private Context mContext;
    /**
     * Kept so that a repeated call can drop the previous subscription through removeDisposable
     * before a new one starts.
     */
    private Disposable mGetUpTokenDispoable;
    private Disposable mSubmitDisposable;

    /**
     * 待上传的资料
     */
    private String mSuggestionType;
    private String mSuggestionContent;
    private String mSuggestionTime;
    /**
     * Pictures picked in the album at the moment of submit; read by index during the recursive
     * upload.
     */
    private List<ImageBean> mImageList;

    /**
     * 七牛上传管理，用于上传图片
     */
    private UploadManager mUploadManager;
    /**
     * 已上传的路径
     */
    private List<String> mUploadedPathList;

    public FeedbackPresenter(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Drops the context reference so the presenter holds no Context once the view is gone.
        this.mContext = null;
    }

    @Override
    public void submit(String suggestionType, String suggestionContent, String suggestionTime) {
        mSuggestionType = suggestionType;
        mSuggestionContent = suggestionContent;
        mSuggestionTime = suggestionTime;

        // ====================== 获取选择的图片 ======================//
        mImageList = TorderixAlbum.getPics();
        // ====================== 有图片，先申请 token 上传图片 ======================//
        if (mImageList != null && mImageList.size() > 0) {
            // The progress dialog appears at 0 of N before the token request returns, and
            // uploadImage shows the same step again for index 0.
            getView().showPicUploadProgress(0, mImageList.size());
            // A fresh list is created for each submission that has pictures, and it is filled in
            // upload order.
            mUploadedPathList = new ArrayList<>();
            getUpToken();
        }
        // ====================== 没有图片，直接提交意见反馈 ======================//
        else {
            submitFeedback();
        }
    }

    /**
     * 获取七牛上传 token
     */
    private void getUpToken() {
        removeDisposable(mGetUpTokenDispoable);
        // The token request is keyed by the signed-in user's id, and its result is handled on the
        // main thread because it touches the view.
        mGetUpTokenDispoable = MineApi.getUpToken(UserManager.getInstance(mContext).getUserInfo().getUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiResultConsumer<BaseResponse<QiniuTokenResult>>() {
                               @Override
                               protected void handleResult(BaseResponse<QiniuTokenResult> result) throws Exception {
                                   super.handleResult(result);
                                   String upToken = result.getResult().getUpToken();
                                   Logger.d("Mine", "FeedbackPresenter", "getUpToken", "上传token获取成功");
                                   // One token serves every picture, because it is passed down
                                   // through each recursive uploadImage call.
                                   uploadImage(0, upToken);
                               }
                           },
                        new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                            @Override
                            protected void handleError(Throwable throwable, boolean handled) throws Exception {
                                super.handleError(throwable, handled);
                                // The dialog is closed on every error, while a toast appears only
                                // if the base consumer did not handle the error: the server
                                // message for ApiException, otherwise a generic text.
                                getView().dismissPicUploadDialog();
                                if (!handled) {
                                    if (throwable instanceof ApiException) {
                                        getView().toastMessage(throwable.getMessage());
                                    } else {
                                        getView().toastMessage("提交失败");
                                    }
                                }
                            }
                        });
        addDisposable(mGetUpTokenDispoable);
    }

    /**
     * 上传图片，采用递归上传每一张图片
     */
    private void uploadImage(final int position, final String upToken) {

        // View 可能被回收了
        if (getView() == null) {
            return;
        }

        // 图片为空，或者上传全部图片完毕
        if (mImageList == null || mImageList.isEmpty() || position >= mImageList.size()) {
            // The normal finish happens in the completion callback after the last picture, which
            // calls submitFeedback; this branch only closes the dialog and submits nothing.
            getView().dismissPicUploadDialog();
            return;
        }

        // 显示当前图片上传进度，进度从 0 开始，每完成一张，再递归上传下一张
        getView().showPicUploadProgress(position, mImageList.size());
        Logger.d("Mine", "FeedbackPresenter", "uploadImage", "upload image position = " + position);

        // The manager is built on the first upload and then reused for later pictures and later
        // submissions.
        initUploadManager();

        ImageBean imageBean = mImageList.get(position);
        // Passing null as the key leaves the naming to the upload service, and the key it assigned
        // is read back from the response JSON.
        mUploadManager.put(imageBean.getImageFile(), null, upToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {

                // View 可能被回收了
                if (getView() == null) {
                    return;
                }

                Logger.d("Mine", "FeedbackPresenter", "uploadImage",
                        response != null ? response.toString() : "response is null");
                Logger.d("Mine", "FeedbackPresenter", "uploadImage", info.toString());

                // 上传成功再进行后续操作
                if (info.isOK()) {
                    try {
                        // A reply without "key" throws JSONException and lands in the failure
                        // branch below.
                        String path = response.getString("key");

                        Logger.d("Mine", "FeedbackPresenter", "uploadImage",
                                "upload success path : " + path);

                        // 将上传成功的图片路径加入已上传列表
                        mUploadedPathList.add(path);

                        // 当前不是最后一张图片，则递归上传下一张图片
                        if (position < mImageList.size() - 1) {
                            uploadImage(position + 1, upToken);
                        }
                        // 是最后一张图片，说明已经完成所有图片上传操作
                        else {
                            Logger.d("Mine", "FeedbackPresenter", "uploadImage", "图片全部上传完毕...");
                            getView().dismissPicUploadDialog();
                            // 提交意见反馈
                            submitFeedback();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        // A failed picture stops the chain: nothing after it is uploaded and the
                        // feedback is not sent.
                        getView().dismissPicUploadDialog();
                        getView().toastMessage("上传失败");
                    }
                } else {
                    getView().dismissPicUploadDialog();
                    getView().toastMessage("上传失败");
                }
            }
        }, null);
    }

    /**
     * 初始化上传管理器
     */
    private void initUploadManager() {
        if (mUploadManager != null) {
            return;
        }
        // Files above 512 KB go up in 256 KB chunks. HTTPS is used only when no custom upload
        // domain is configured, which matches the plain-HTTP host chosen by getUploadZone.
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)  // 分片上传时，每片的大小：256K
                .putThreshhold(512 * 1024)  // 启用分片上传阀值：512K
                .connectTimeout(10) // 链接超时：10秒
                .responseTimeout(60) // 服务器响应超时：60秒
                .zone(getUploadZone())
                .useHttps(TextUtils.isEmpty(getUploadDomain()))
                .build();
        mUploadManager = new UploadManager(config);
    }

    /**
     * Qiniu's zone 0, unless the app config names an upload host of its own
     * (appInfo/release|debug/qiniuUpDomain, "host:port"), which is then used over plain HTTP.
     */
    private Zone getUploadZone() {
        String domain = getUploadDomain();
        return TextUtils.isEmpty(domain) ? FixedZone.zone0 : new FixedZone(new String[]{domain});
    }

    /**
     * Returns null when the registry holds no config map; otherwise it returns whatever the map
     * holds for the built path, which may itself be null.
     */
    private String getUploadDomain() {
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        if (config == null) {
            return null;
        }
        return config.get(new BwtConfigPath().appPath("appInfo").appPath(BwtAutoModuleRegister.getReleaseOrDebug())
                .appPath("qiniuUpDomain").toString());
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {

        // Reached both with and without pictures, and each subscriber below closes the loading
        // dialog.
        getView().showLoadingDialog(null, "正在提交数据，请稍候...");

        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        // The user's mobile number, app version and brand/ABI text are combined into one device
        // string that is sent with the feedback.
        String deviceInfo = "安卓 手机号:" + userInfo.getMobile() + " Version:" + CommonUtil.getVersion(mContext)
                + " 手机:" + CommonUtil.getBrandAndAbi();

        removeDisposable(mSubmitDisposable);

        // Example: uploaded keys a, b and c become "a,b,c"; with no uploaded keys the field is
        // sent as an empty string.
        StringBuffer sbImagePath = new StringBuffer();
        if (mUploadedPathList != null && !mUploadedPathList.isEmpty()) {
            for (int i = 0; i < mUploadedPathList.size(); i++) {
                sbImagePath.append(mUploadedPathList.get(i));
                if (i < mUploadedPathList.size() - 1) {
                    sbImagePath.append(",");
                }
            }
        }

        mSubmitDisposable = MineApi.submitSuggestion(
                userInfo.getUserId(),
                mSuggestionType,
                mSuggestionTime,
                mSuggestionContent,
                sbImagePath.toString(),
                deviceInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseApiResultConsumer<BaseResponse>() {
                               @Override
                               protected void handleResult(BaseResponse result) throws Exception {
                                   super.handleResult(result);
                                   //关闭Loading
                                   getView().dismissLoadingDialog();
                                   // 提示提交成功
                                   getView().toastMessage("提交成功");
                                   // 关闭当前页面
                                   getView().closeCurrPage();
                               }
                           },
                        new BaseApiErrorConsumer<Throwable>(mContext, getView()) {
                            @Override
                            protected void handleError(Throwable throwable, boolean handled) throws Exception {
                                super.handleError(throwable, handled);
                                //关闭Loading
                                getView().dismissLoadingDialog();

                                if (!handled) {
                                    if (throwable instanceof ApiException) {
                                        getView().toastMessage(throwable.getMessage());
                                    } else {
                                        getView().toastMessage("提交失败");
                                    }
                                }
                            }
                        });
        addDisposable(mSubmitDisposable);
    }
}
