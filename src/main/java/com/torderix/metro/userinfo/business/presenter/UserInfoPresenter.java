/*
 * Drives the user-profile screen: it reads the cached user record from UserManager to fill the
 * view, sends single-field edits (sex, profession, birthday, avatar key) to the server through
 * CommonBizApi, and on success writes the new value into UserManager and onto the view. An avatar
 * change first fetches an upload token, uploads the image bytes to Qiniu storage, then submits the
 * returned key as an ordinary field edit. A QR code built from the user id is generated once off
 * the main thread and cached. Edits made on other screens arrive as EventBus events; detachView
 * reverses the constructor's EventBus registration and, if anything changed, asks CommBizManager
 * to refresh the user info.
 */
package com.torderix.metro.userinfo.business.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.torderix.metro.base.mvp.consumer.BaseApiErrorConsumer;
import com.torderix.metro.base.mvp.consumer.BaseApiResultConsumer;
import com.torderix.metro.basebiz.CommBizManager;
import com.torderix.metro.basebiz.api.CommonBizApi;
import com.torderix.metro.basebiz.api.entity.QiniuTokenResult;
import com.torderix.metro.logger.Logger;
import com.torderix.metro.qrcode.utils.QRCodeUtil;
import com.torderix.metro.sharedata.UserManager;
import com.torderix.metro.sharedata.event.UserInfoRefreshEvent;
import com.torderix.metro.sharedata.model.BaseResponse;
import com.torderix.metro.sharedata.model.BwtUserInfo;
import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.userinfo.R;
import com.torderix.metro.userinfo.business.UserInfoContract;
import com.torderix.metro.userinfo.event.ChangeMobileEvent;
import com.torderix.metro.userinfo.event.ChangeNameEvent;
import com.torderix.metro.userinfo.utils.UriUtil;
import com.torderix.photoalbum.TorderixAlbum;
import com.torderix.photoalbum.bean.ImageBean;
import com.torderix.photoalbum.util.ImageUtils;
import com.torderix.router.RouteConsts;
import com.torderix.router.Router;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    /**
     * Log tag used by the upload completion logging below.
     */
    private static final String TAG = "UserInfoPresenter";

    /**
     * Set in the constructor and nulled in detachView, so upload code that may run after detach
     * checks it for null before use.
     */
    private Context mContext;

    /**
     * Built lazily by initUploadManager on the first upload and then reused for every later
     * upload.
     */
    private UploadManager mUploadManager;

    /**
     * Kept so a new avatar upload can pass the previous one's subscription to removeDisposable
     * before starting.
     */
    private Disposable mUploadDisposable;

    private Disposable mBmpDisposable;

    /**
     * Set by a successful field edit, by the start of an avatar upload and by the name and mobile
     * events. detachView reads it to decide whether to trigger a server refresh of the user info.
     */
    private boolean mUserInfoChanged;

    /**
     * 二维码bitmap缓存
     */
    private Bitmap mQrCodeBmp;

    public UserInfoPresenter(Context context) {
        mContext = context;
        EventBus.getDefault().register(this);
    }

    /**
     * The refresh runs before mContext is set to null because it needs the context; unregistering
     * from EventBus stops events from reaching a detached view.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mUserInfoChanged) {
            CommBizManager.getInstance().refreshUserInfoAsync(mContext);
        }
        EventBus.getDefault().unregister(this);
        mContext = null;
    }

    /**
     * Fills every profile row from the locally cached user record, without a network call.
     */
    @Override
    public void getUserInfo() {
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        getView().displayNickname(userInfo.getNickname());
        // The real-name checks run in order and each later match overwrites the status text. A
        // user who is both auth and chk ends up showing the chk text, and the arrow is hidden once
        // either flag is set.
        if (userInfo.isRealNameReg()) {
            getView().displayRealNameStatus(mContext.getString(R.string.userinfo_registered_uncertified));
        } else {
            getView().displayRealNameStatus(mContext.getString(R.string.userinfo_uncertified));
        }
        if (userInfo.isRealNameAuth()) {
            getView().displayRealNameStatus(mContext.getString(R.string.userinfo_certified));
            getView().hideRealNameItemArrow();
        }
        if (userInfo.isRealNameChk()) {
            getView().displayRealNameStatus(mContext.getString(R.string.userinfo_real_name_certified));
            getView().hideRealNameItemArrow();
        }
        // Sex codes map 0, 1 and 2 to the confidential, male and female strings; any other value
        // leaves the sex row unchanged.
        if (userInfo.getSex() == 0) {
            getView().displaySex(mContext.getString(R.string.userinfo_confidentiality));
        } else if (userInfo.getSex() == 1) {
            getView().displaySex(mContext.getString(R.string.userinfo_male));
        } else if (userInfo.getSex() == 2) {
            getView().displaySex(mContext.getString(R.string.userinfo_female));
        }
        String birthday = userInfo.getBirthday();
        // Stored birthdays may use slashes, so "1990/05/01" is shown as "1990-05-01", which
        // matches the format selectBirthday sends.
        getView().displayBirthday(TextUtils.isEmpty(birthday) ? "" : birthday.replace("/", "-"));
        getView().displayCity(userInfo.getCityName());
        getView().displayJob(userInfo.getProfession());
        getView().displayMobile(StringUtil.hideMobileWithStar(userInfo.getMobile()));
        getView().displayAvatar(getUserAvatarUrl(userInfo));
    }

    /**
     * Only the QR bitmap is cached. The mobile, nickname and avatar text are recomputed on every
     * click, so name or avatar changes still show up beside a reused code.
     */
    @Override
    public void clickQrCodeItem() {
        final BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        final String mobile = StringUtil.hideMobileWithStar(userInfo.getMobile());
        final String nickname;
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            nickname = userInfo.getNickname();
        } else {
            nickname = mContext.getString(R.string.userinfo_no_nick_name);
        }
        final String avatar = getUserAvatarUrl(userInfo);
        if (mQrCodeBmp != null) {
            getView().showQrCode(mobile, nickname, avatar, mQrCodeBmp);
        } else {
            // The QR payload is the user id wrapped in the literal "bwt" on both sides, so the
            // code depends only on the user id.
            final String qrdata = "bwt" + userInfo.getUserId() + "bwt";
            mBmpDisposable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @Override
                public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                    // The image is written to a fixed file in the app's private files directory
                    // and then decoded back. Each generation overwrites the same file, and the
                    // work runs on the io scheduler so encoding stays off the main thread.
                    String filename = mContext.getFileStreamPath("qr_code_userinfo.jpg").getPath();
                    if (QRCodeUtil.createQRImage(qrdata, 200, 200, null, filename)) {
                        e.onNext(BitmapFactory.decodeFile(filename));
                    } else {
                        e.onError(new RuntimeException("Generate qrcode fail."));
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Exception {
                            if (bitmap != null) {
                                // Caching here lets later clicks skip generation for as long as
                                // this presenter lives.
                                mQrCodeBmp = bitmap;
                                getView().showQrCode(mobile, nickname, avatar, bitmap);
                            } else {
                                getView().toastMessage(mContext.getString(R.string.userinfo_get_qrcode_failure));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Generation failures, including the explicit RuntimeException above,
                            // end here as a toast and leave the cache empty so the next click
                            // tries again.
                            getView().toastMessage(mContext.getString(R.string.userinfo_get_qrcode_failure));
                        }
                    });

            // Registered with the base presenter's disposable tracking so the subscription can be
            // tied to the presenter's lifetime.
            addDisposable(mBmpDisposable);
        }

    }

    private String getUserAvatarUrl(BwtUserInfo userInfo) {
        String photoPath = userInfo.getImagePath();
        if (!TextUtils.isEmpty(photoPath)) {
            if (!photoPath.startsWith("http")) {
                photoPath = getConfig("qiniuImgDomain", "http://cdn.example/") + photoPath;
            }
        } else {
            photoPath = "res://" + mContext.getPackageName() + "/" + R.mipmap.userinfo_ic_default_avatar;
        }
        return photoPath;
    }

    @Override
    public void clickRealName() {
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        // Navigates to real-name verification only while the user is not yet authenticated; an
        // authenticated user's click does nothing, matching the hidden arrow.
        if (!userInfo.isRealNameAuth()) {
            Router.getInstance()
                    .buildWithUrl(RouteConsts.URL_REAL_NAME)
                    .navigation(mContext);
        }
    }

    @Override
    public void selectSex(final int sex) {
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
	    // Skips the request when the chosen code equals the cached one, so reselecting the current
	    // value costs no network call.
	    if (sex == userInfo.getSex()) return;
        final Map<String, String> map = new HashMap<>();
        map.put("sex", "" + sex);
        modifyUserInfo(map);
    }

    @Override
    public void selectJob(String job) {
        BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        // Same no-change shortcut for profession.
        if (job.equals(userInfo.getProfession())) return;
        final Map<String, String> map = new HashMap<>();
        map.put("profession", job);
        modifyUserInfo(map);
    }

    @Override
    public void selectBirthday(Date date) {
        // Dates after the current moment are rejected with a toast; today and earlier are
        // accepted.
        if (!date.after(new Date())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String birthday = simpleDateFormat.format(date);
            BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
            // Compares against the cached birthday in dash form. With a cached "1990/05/01" and a
            // pick of 1 May 1990, both read "1990-05-01" and no request is sent.
            if (birthday.equals(StringUtil.getUnNullString(userInfo.getBirthday()).replace("/", "-"))) return;
            final Map<String, String> map = new HashMap<>();
            map.put("birthday", birthday);
            modifyUserInfo(map);
        } else {
            getView().toastMessage(mContext.getString(R.string.userinfo_error_time));
        }
    }

    /**
     * Sends one edited field to the server and applies it locally on success. Every caller passes
     * a single-key map, and the result handler picks the branch by the first non-empty key in the
     * order birthday, sex, profession, userImagePath. A new editable field needs its own branch
     * here, or it will only toast "modified" without updating the view or the cache.
     */
    private void modifyUserInfo(final Map<String, String> map ){

        getView().showTopLoading();

        Disposable disposable = CommonBizApi.modifyUserInfo(map)
                .subscribe(new BaseApiResultConsumer<BaseResponse>(){

                    @Override
                    protected void handleResult(BaseResponse result) throws Exception {
                        super.handleResult(result);
                        // Marks the profile as changed so detachView triggers a full refresh from
                        // the server.
                        mUserInfoChanged = true;
                        if (!TextUtils.isEmpty(map.get("birthday"))) {
                            String birthday = map.get("birthday");
                            getView().displayBirthday(birthday);
                            UserManager.getInstance(mContext).updateBirthday(birthday);
                        } else if (!TextUtils.isEmpty(map.get("sex"))) {
                            String sex = map.get("sex");
                            if ("0".equals(sex)) {
                                getView().displaySex(mContext.getString(R.string.userinfo_confidentiality));
                            } else if ("1".equals(sex)) {
                                getView().displaySex(mContext.getString(R.string.userinfo_male));
                            } else if ("2".equals(sex)) {
                                getView().displaySex(mContext.getString(R.string.userinfo_female));
                            }
                            // The value is parsed back from the string the caller built, so for
                            // selectSex(1) the map holds "1", the male text is shown and 1 is
                            // stored.
                            UserManager.getInstance(mContext).updateSex(Integer.valueOf(sex));
                        } else if (!TextUtils.isEmpty(map.get("profession"))) {
                            String profession = map.get("profession");
                            getView().displayJob(profession);
                            UserManager.getInstance(mContext).updateProfession(profession);
                        } else if (!TextUtils.isEmpty(map.get("userImagePath"))) {
                            String userImagePath = map.get("userImagePath");
                            UserManager.getInstance(mContext).updateUserImage(userImagePath);
                            // The avatar is redrawn from the freshly updated cache so the new key
                            // goes through the same host-prefixing rules as on first load.
                            getView().displayAvatar(getUserAvatarUrl(UserManager.getInstance(mContext).getUserInfo()));
                        }
                        getView().toastMessage( mContext.getString(R.string.userinfo_modified));
                        // Loading is hidden on both success and error paths so the top indicator
                        // never stays up.
                        getView().hideTopLoading();
                    }
                }, new BaseApiErrorConsumer<Throwable>(mContext, getView()){
                    @Override
                    protected void handleError(Throwable throwable, boolean needInterceptDefaultHandler) throws Exception {
                        super.handleError(throwable, needInterceptDefaultHandler);
                        getView().hideTopLoading();
                        // The error message is toasted only when the base consumer has not already
                        // handled this error itself.
                        if (!needInterceptDefaultHandler){
                            getView().toastMessage(throwable.getMessage());
                        }
                    }
                });
        addDisposable(disposable);
    }

    /**
     * 上传头像
     */
    @Override
    public void uploadUserAvatar(final String file) {
        // The flag is set before the upload is known to succeed, so even a failed upload causes a
        // refresh on detach.
        if (file == null || TextUtils.isEmpty(file.toString())) {
            getView().toastMessage(mContext.getString(R.string.userinfo_get_image_failed));
            return;
        }
        mUserInfoChanged = true;
        final BwtUserInfo userInfo = UserManager.getInstance(mContext).getUserInfo();
        removeDisposable(mUploadDisposable);
        // The dialog is dismissed in both subscriber callbacks, whichever way the chain ends.
        getView().showLoadingDialog(null, mContext.getString(R.string.userinfo_uploading_image), false);
        // The chain is: fetch an upload token for this user, decode the picked file into a bitmap,
        // upload its bytes, then switch to the main thread to act on the returned storage key.
        mUploadDisposable = CommonBizApi.getUpToken(userInfo.getUserId())
                .flatMap(new Function<BaseResponse<QiniuTokenResult>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(BaseResponse<QiniuTokenResult> result) throws Exception {
                        // If the token call fails or carries no result, an empty key flows on, and
                        // the subscriber treats it as an upload failure.
                        if (result.isSuccessfull() && result.getResult() != null) {
                            ImageBean imageBean = new ImageBean(file);

                            Bitmap bitmap = imageBean.getBitmap();

                           // The second argument is the bitmap's raw pixel byte count: for a 100
                           // by 100 ARGB_8888 bitmap, rowBytes is 400, giving 40000.
                           byte[] bytes = ImageUtils.Bitmap2Bytes(bitmap, bitmap.getRowBytes() * bitmap.getHeight());

                            return uploadImage(bytes, result.getResult().getUpToken());
                        }
                        return Observable.just("");
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String key) throws Exception {
                        getView().dismissLoadingDialog();
                        // An empty key covers a missing token, a non-OK upload response and a
                        // response without a "key" field.
                        if (TextUtils.isEmpty(key)) {
                            getView().toastMessage(mContext.getString(R.string.userinfo_upload_image_failed));
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("userImagePath", key);
                            // The uploaded key is saved to the profile through the ordinary
                            // field-edit path, which updates the cache and redraws the avatar.
                            modifyUserInfo(map);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissLoadingDialog();
                        getView().toastMessage(mContext.getString(R.string.userinfo_upload_image_failed));
                    }
                });
        addDisposable(mUploadDisposable);
    }

    /**
     * Builds the shared uploader once. Chunk size is 262144 bytes and the put threshold is 524288
     * bytes; timeouts are 10 seconds to connect and 60 to wait for a response. With no configured
     * upload host it uses the SDK's built-in zone0.
     */
    private void initUploadManager() {
        if (mUploadManager != null) return;
        String upDomain = getConfig("qiniuUpDomain", null);
        Configuration config = new Configuration.Builder()
                .chunkSize(256 * 1024)
                .putThreshhold(512 * 1024)
                .connectTimeout(10)
                .responseTimeout(60)
                .zone(upDomain == null ? FixedZone.zone0 : new FixedZone(new String[]{upDomain}))
                .useHttps(upDomain == null)
                .build();
        mUploadManager = new UploadManager(config);
    }

    /**
     * A host the app config may name under appInfo/release|debug (qiniuUpDomain: the upload host,
     * then used over plain HTTP; qiniuImgDomain: the image host), else def.
     */
    private static String getConfig(String key, String def) {
        // The lookup key is built as the path appInfo, then the release-or-debug segment, then the
        // requested key. A missing config map or an empty value falls back to def.
        Map<String, String> config = BwtAutoModuleRegister.getInstance().getConfig();
        String value = config == null ? null : config.get(new BwtConfigPath().appPath("appInfo")
                .appPath(BwtAutoModuleRegister.getReleaseOrDebug()).appPath(key).toString());
        return TextUtils.isEmpty(value) ? def : value;
    }

    /**
     * Wraps a Qiniu byte-array upload as an Observable that emits exactly one value: the stored
     * key on success, or an empty string on any failure. A null key is passed to put, and the key
     * actually stored is read from the response's "key" field.
     */
    private Observable<String> uploadImage(final byte[] bytes, final String uploadToken) {
        initUploadManager();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // A presenter that has already detached, or missing bytes, yields an empty key
                // instead of an error, so the subscriber shows the upload-failure toast.
                if (mContext == null || bytes == null) {
                    e.onNext("");
                    return;
                }
                
                Logger.d("userinfo", "UserInfoPresenter", "--> upload ", bytes.length + "");
                mUploadManager.put(bytes, null, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                        Logger.d("Userinfo", TAG, "upload image : ", responseInfo.toString());
                        // A non-OK response, or a JSON body without "key", falls through to the
                        // empty-string emission below.
                        if (responseInfo.isOK()) {
                            try {
                                e.onNext(response.getString("key"));
                                return;
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                        e.onNext("");
                    }
                }, null);
            }
        });
    }

    private Observable<String> uploadImage(final Uri file, final String uploadToken) {
        initUploadManager();
        Logger.d("Userinfo", TAG, "upload image : ", file.toString());
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                if (mContext == null) {
                    e.onNext("");
                    return;
                }
                File savePath = new File(mContext.getFileStreamPath("avatar_tmp").getPath());
                if (savePath.exists()) {
                    savePath.delete();
                }
                UriUtil.copy(mContext, file, savePath);
                File cropFile = new File(TorderixAlbum.getCropPicPath(mContext));
                Logger.d("userinfo", "UserInfoPresenter", "-->file1 ", cropFile.exists() + " " + cropFile.length());
                Logger.d("userinfo", "UserInfoPresenter", "--> upload ", savePath.exists() + " " + savePath.length());
                mUploadManager.put(savePath, null, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
                        Logger.d("Userinfo", TAG, "uploadImage :", responseInfo.toString());
                        if (responseInfo.isOK()) {
                            try {
                                e.onNext(response.getString("key"));
                                return;
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                        }
                        e.onNext("");
                    }
                }, null);
            }
        });
    }

    /**
     * EventBus delivers these on the main thread, so they can touch the view directly; each marks
     * the profile changed for the refresh on detach.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeNickname(ChangeNameEvent event) {
        getView().displayNickname(event.nickname);
        mUserInfoChanged = true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeMobile(ChangeMobileEvent event) {
        // The new mobile is masked the same way as in getUserInfo before it is shown.
        getView().displayMobile(StringUtil.hideMobileWithStar(event.mobile));
        mUserInfoChanged = true;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChangeMobile(UserInfoRefreshEvent event) {
        getUserInfo();
    }
}
