/*
 * Serves a web page's file-upload requests. It picks a source from the accept type and capture
 * flag, launches the camera, the album or the system picker, and turns the activity result into
 * URIs for the page. The three showFileChooser overloads store the WebView's value callback and
 * then call dealOpenFileChooser. The host must route the activity result to onChooseFileResult,
 * which resolves the file and hands it to filePathCallback. The web control's file-chooser flag is
 * set true when a chooser opens and false when a result arrives, and each stored callback is
 * answered once and then cleared.
 */
package com.torderix.jsbridge.control;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.torderix.jsbridge.IFileChooser;
import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.R;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;
import com.torderix.photoalbum.TorderixAlbum;

import java.io.File;

public class BwtFileChooser implements IFileChooser {
    /**
     * Single-URI callback from the older overloads; it receives only the first result.
     */
    private ValueCallback filePathCallback;
    /**
     * Multi-URI callback from the WebChromeClient overload.
     */
    private ValueCallback<Uri[]> filePathCallbacks;
    private static final String FILE_TYPE_IMAGE = "image";
    /**
     * Request code for the system file picker, matched again in onChooseFileResult.
     */
    private static final int FILE_REQUEST_CODE = 0x2003;
    private IWebContainer mWebContainer;

    public BwtFileChooser(IWebContainer webContainer) {
        this.mWebContainer = webContainer;
    }

    @Override
    public void showFileChooser(ValueCallback uploadFile, String acceptType) {
        setFilePathCallback(uploadFile);
        dealOpenFileChooser(acceptType, false);
    }

    @Override
    public void showFileChooser(ValueCallback<Uri> uploadFile, String openType, String capture) {
        setFilePathCallback(uploadFile);
        dealOpenFileChooser(openType, !TextUtils.isEmpty(capture));
    }

    @Override
    public void showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        setFilePathCallbacks(filePathCallback);
        String type = "";
        boolean isCaptureEnabled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] types = fileChooserParams.getAcceptTypes();
            if (types != null && types.length > 0) {
                type = types[0];
            }
            isCaptureEnabled = fileChooserParams.isCaptureEnabled();
        }
        dealOpenFileChooser(type, isCaptureEnabled);
    }

    @Override
    public void onChooseFileResult(int requestCode, int resultCode, Intent intent) {
        mWebContainer.getWebControl().setWebFileChooser(false);
        if (resultCode == Activity.RESULT_OK) {
            // 1011: 拍照返回，1012: 相册单选返回
            if (requestCode == TorderixAlbum.REQ_CODE_TAKE_PHOTO) {
                // file2Uri may return null for a missing or oversized file, and the callback then
                // receives null.
                filePathCallback(file2Uri(TorderixAlbum.getmOutFile().getAbsolutePath()));
            } else if (requestCode == TorderixAlbum.REQ_CODE_SINGLE_SELECT) {
                filePathCallback(file2Uri(TorderixAlbum.getSinglePath()));
            } else if (requestCode == FILE_REQUEST_CODE) {
                // The system picker returns one URI in the intent's data.
                filePathCallback(new Uri[]{intent.getData()});
            } else {
                // Unknown request codes and cancelled results still answer null, so the stored
                // callback is answered and cleared.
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

    /**
     * 根据类型处理文件上传
     *
     * @param types   上传的类型
     * @param capture 是否直接拍照
     */
    public void dealOpenFileChooser(String types, boolean capture) {
        mWebContainer.getWebControl().setWebFileChooser(true);
        // Any type containing "image", such as "image/png", takes the camera or album route.
        if (!TextUtils.isEmpty(types) && types.contains(FILE_TYPE_IMAGE)) {
            if (capture) {
                TorderixAlbum.toTakePhotoPage(mWebContainer.getCurActivity());
            } else {
                final String[] options = mWebContainer.getCurActivity().getResources().getStringArray(R.array.jsbridge_dialog_camera_album);
                new BwtActionSheetDialog.Builder(mWebContainer.getCurActivity()).setTitle("").setCancelable(false)
                        .setOptions(options, (dialog, which) -> {
                            // Option 0 opens the camera and option 1 the single-select album. A
                            // which of -1 is handled as a cancel and answered with null.
                            if (which == 0) {
                                TorderixAlbum.toTakePhotoPage(mWebContainer.getCurActivity());
                            } else if (1 == which) {
                                TorderixAlbum.toSingleSelectPage(mWebContainer.getCurActivity());
                            } else if (-1 == which) {
                                filePathCallback(null);
                            }
                        })
                        .create().show();
            }
        } else {
            // Empty or non-image types open the system picker for any openable file.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mWebContainer.getCurActivity().startActivityForResult(intent, FILE_REQUEST_CODE);
        }
    }

    /**
     * Delivers the result to whichever callbacks are stored, then nulls each one, so a second
     * result for the same request is dropped.
     */
    public void filePathCallback(Uri[] results) {
        if (null != filePathCallbacks) {
            filePathCallbacks.onReceiveValue(results);
            filePathCallbacks = null;
        }
        if (null != filePathCallback) {
            // The older callback gets only the first URI, or null when there is no result.
            filePathCallback.onReceiveValue(results == null ? null : (Uri) results[0]);
            filePathCallback = null;
        }
    }

    /**
     * Returns a one-element array, or null. Files over 10 * 1024 * 1024 = 10,485,760 bytes, or
     * missing files, show a toast and give null, while an empty path gives null with no toast.
     */
    private Uri[] file2Uri(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            File file = new File(uri);
            if (file.exists()) {
                long fileSize = file.length();
                if (fileSize > 10 * 1024 * 1024) {
                    ToastUtil.showMessage(mWebContainer.getCurActivity(), mWebContainer.getCurActivity().getString(R.string.jsbridge_file_too_large));
                } else {
                    return new Uri[]{Uri.fromFile(file)};
                }
            } else {
                ToastUtil.showMessage(mWebContainer.getCurActivity(), mWebContainer.getCurActivity().getString(R.string.jsbridge_file_not_found));
            }

        }
        return null;
    }
}
