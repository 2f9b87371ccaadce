/*
 * Bridges a WebView's file-upload requests to the camera, photo album, video recorder or a generic
 * file picker. A showFileChooser overload stores the page's callback and picks a source from the
 * accept type and capture flag. The host activity must forward its activity results to
 * onChooseFileResult. That method turns each result into Uris and sends them through
 * filePathCallback, which answers each stored callback once and then drops it. Photos taken or
 * picked are refused when larger than 10 MB.
 */
package com.torderix.metro.base.webview;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;
import com.torderix.metro.webview.R;
import com.torderix.photoalbum.TorderixAlbum;

import java.io.File;

/**
 * 文件上传
 */
public class BwtFileChooser {

    private static final String FILE_TYPE_IMAGE  = "image";
    private static final String FILE_TYPE_VIDEO  = "video";
    private static final int FILE_REQUEST_CODE = 0x2003;
    private static final int VIDEO_REQUEST_CODE = 0x2004;
    /**
     * Single-Uri callback used by the two older overloads. Its raw type lets one field hold either
     * form.
     */
    private ValueCallback filePathCallback;
    /**
     * Uri-array callback used by the FileChooserParams overload.
     */
    private ValueCallback<Uri[]> filePathCallbacks;


    private Activity mActivity;

    public BwtFileChooser(Activity activity) {
        mActivity = activity;
    }

    public void showFileChooser(ValueCallback filePathCallback, String acceptType) {
        setFilePathCallback(filePathCallback);
        dealOpenFileChooser(acceptType, false);
    }

    public void showFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        setFilePathCallback(filePathCallback);
        // Any non-empty capture value goes straight to the camera for image types.
        dealOpenFileChooser(acceptType, !TextUtils.isEmpty(capture));
    }

    public void showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks,
                                WebChromeClient.FileChooserParams fileChooserParams) {
        setFilePathCallbacks(filePathCallbacks);
        String acceptType = "";
        boolean capture = false;

        // Below this API level acceptType stays "" and capture stays false, which opens the
        // generic file picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null && acceptTypes.length > 0) {
                acceptType = acceptTypes[0];
            }
            capture = fileChooserParams.isCaptureEnabled();
        }

        dealOpenFileChooser(acceptType, capture);
    }

    public void onChooseFileResult(int requestCode, int resultCode, Intent data) {
        // Any cancelled or failed result sends null, so the page is never left waiting on its
        // callback.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == TorderixAlbum.REQ_CODE_TAKE_PHOTO) {
                // file2Uri returns null for a missing or oversized file, so the page then gets
                // null, not a Uri.
                Uri[] uri = file2Uri(TorderixAlbum.getmOutFile().getAbsolutePath());
                filePathCallback(uri);
            } else if (requestCode == TorderixAlbum.REQ_CODE_SINGLE_SELECT) {
                Uri[] uri = file2Uri(TorderixAlbum.getSinglePath());
                filePathCallback(uri);
            } else if (requestCode == FILE_REQUEST_CODE) {
                // The generic picker and video recorder results use the Uri the returning intent
                // carries.
                Uri[] uri = {data.getData()};
                filePathCallback(uri);
            } else if (requestCode == VIDEO_REQUEST_CODE) {
                Uri[] uri = {data.getData()};
                filePathCallback(uri);
            } else {
                // An unknown request code with RESULT_OK still answers the callback with null.
                filePathCallback(null);
            }
        } else {
            filePathCallback(null);
        }
    }

    public void setFilePathCallback(ValueCallback filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    public void setFilePathCallbacks(ValueCallback<Uri[]> filePathCallbacks) {
        this.filePathCallbacks = filePathCallbacks;
    }

    public void dealOpenFileChooser(String acceptType,boolean capture) {
        if (!TextUtils.isEmpty(acceptType) && acceptType.contains(FILE_TYPE_IMAGE)) {
            if (capture) {
                TorderixAlbum.toTakePhotoPage(mActivity);
            }else{
                new BwtActionSheetDialog.Builder(mActivity)
                        .setTitle("")//标题
                        .setCancelable(false)//是否点击返回键取消
                        .setOptions(mActivity.getResources().getStringArray(R.array.webview_dialog_camera_album),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int pos) {
                                        // Position 0 opens the camera and position 1 the album.
                                        // Their results return through onChooseFileResult.
                                        if (0 == pos) {
                                            TorderixAlbum.toTakePhotoPage(mActivity);
                                        }
                                        if (1 == pos) {
                                            TorderixAlbum.toSingleSelectPage(mActivity);
                                        }
                                        // The dialog cannot be dismissed with back, so -1 is the
                                        // only path where the chooser itself answers with null.
                                        if (-1 == pos) {//代表取消||返回键
                                            filePathCallback(null);
                                        }
                                    }
                                })
                        .create().show();
            }
        } else if (!TextUtils.isEmpty(acceptType) && acceptType.contains(FILE_TYPE_VIDEO)) {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // Per MediaStore, quality 1 asks for high quality, and the duration limit is in
            // seconds, so recordings stop at 10 seconds.
            takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,10);
            mActivity.startActivityForResult(takeVideoIntent, VIDEO_REQUEST_CODE);
        } else {//file
            // Covers an empty accept type and any type with neither "image" nor "video".
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mActivity.startActivityForResult(intent, FILE_REQUEST_CODE);
        }
    }

    /**
     * Answers both callbacks when both are set. The single-Uri one gets only the first element, or
     * null when uris is null.
     */
    public void filePathCallback(Uri[] uris) {
        if (filePathCallbacks != null) {
            filePathCallbacks.onReceiveValue(uris);
            // Nulling each callback after use stops a late or repeated result from answering the
            // same request twice.
            filePathCallbacks = null;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris == null ? null : uris[0]);
            filePathCallback = null;
        }
    }

    /**
     * An empty path returns null without a toast. A missing or oversized file shows a toast and
     * returns null.
     */
    private Uri[] file2Uri(String path){
        if(!TextUtils.isEmpty(path)){
            File tmp = new File(path);
            boolean exist = tmp.exists();
            if (exist){
                //文件不得大于10MB
                long FILE_MAX_SIZE = 10L * 1024 * 1024;//10M
                long filesize = tmp.length();
                // The limit is 10 × 1024 × 1024 = 10,485,760 bytes. A file of exactly that size
                // passes, and one byte more is refused.
                if(filesize <= FILE_MAX_SIZE){
                    return new Uri[] {Uri.fromFile(tmp)};
                }
                ToastUtil.showMessage(mActivity, mActivity.getString(R.string.webview_file_too_large));  //文件过大
                return null;
            } else {
                ToastUtil.showMessage(mActivity, mActivity.getString(R.string.webview_file_not_found));  //文件不存在或为空
                return null;
            }
        }
        return null;
    }




}
