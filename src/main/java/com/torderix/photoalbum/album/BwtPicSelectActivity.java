/*
 * Shows a grid of device photos and a pop-up list of folders so the user can pick images, then
 * finishes with a result for the caller. initUI builds the views and adapters, then asks for
 * storage permission where the platform needs it before showPic loads images. The loaded lists go
 * through a handler bound to the thread that created the activity, which copies them into the
 * shared MyBimp lists and rebinds both adapters. Picking a folder swaps the grid's data, and the
 * selected count is recounted over the full image list whenever the adapter reports a check
 * change.
 */
package com.torderix.photoalbum.album;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.torderix.R;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.uikit.BwtTopBarView;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.photoalbum.bean.AlbumBean;
import com.torderix.photoalbum.bean.ImageBean;
import com.torderix.photoalbum.util.AlbumHelper;
import com.torderix.photoalbum.util.AlbumUtil;
import com.torderix.photoalbum.util.MyBimp;

import java.util.ArrayList;
import java.util.List;

public class BwtPicSelectActivity extends Activity {
    public static final int SCAN_OK = 4097;
    public static final int CROPPICREQUST = 1020;
    /**
     * Mode values read from the "action" intent extra; suggestion mode returns RESULT_OK on back
     * and shows the complete button, while head-image mode hides it.
     */
    public static final int ACTION_SUGGSTION = 0;
    public static final int ACTION_HEAD_IMG = 1;
    private final static int REQUEST_CODE_ASK_STORAGE = 3001;
    /**
     * Created with the no-argument constructor during activity construction, so it runs on the
     * creating thread's looper; showPic's load callback reaches the UI only through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 由于有时候异步比较慢 因此会到值为空 因此做一下处理
                    // Both shared lists are cleared and refilled rather than replaced, so other
                    // holders of those same list objects see the new contents.
                    MyBimp.AblumBitmap.clear();
                    MyBimp.AblumBitmap.addAll((List<ImageBean>) msg.obj);
                    MyBimp.AblumAll.clear();
                    MyBimp.AblumAll.addAll(mAlbumBean);
                    // From here mImageBean is the same object as MyBimp.AblumBitmap, so getAllBean
                    // and getSelectedCount read the shared list.
                    mImageBean = MyBimp.AblumBitmap;
                    if (mImageBean != null && mImageBean.size() != 0) {
                        mAdapter.setmImageBeans(mImageBean);
                    } else {
                        mImageBean = new ArrayList<ImageBean>();
                        mAdapter.setmImageBeans(mImageBean);
                    }
                    mAlbumBean = MyBimp.AblumAll;
                    // The blank entry at index 0 stands for all photos; the folder click handler
                    // treats position 0 as that choice, so every path that sets folder data must
                    // insert it.
                    mAlbumBean.add(0, new AlbumBean()); // 在0位置添加一个全部
                    if (mAlbumAdapter != null) {
                        mAlbumAdapter.setData(mAlbumBean);
                    }
                    break;
                case 2:
                    mImageBean = MyBimp.AblumBitmap;
                    if (mAdapter != null) {
                        mAdapter.setmImageBeans(mImageBean);
                    }
                    mAlbumBean = MyBimp.AblumAll;
                    mAlbumBean.add(0, new AlbumBean()); // 在0位置添加一个全部
                    if (mAlbumAdapter != null) {
                        mAlbumAdapter.setData(mAlbumBean);
                    }
                    break;
                case 3:
                    mAlbumBean = (List<AlbumBean>) msg.obj;
                    mAlbumBean.add(0, new AlbumBean());
                    if (mAlbumAdapter != null) {
                        mAlbumAdapter.setData(mAlbumBean);
                    }
                    // The cast assumes the message carries an ArrayList; any other List
                    // implementation throws ClassCastException here.
                    MyBimp.AblumAll = (ArrayList<AlbumBean>) mAlbumBean;
                    break;
            }
        }
    };
    GridView mGridView;
    TextView mTvAlbum;
    RelativeLayout mLlParent;
    protected BwtTopBarView mTopBar;
    protected BwtTopBarView mPopTopBar;
    private List<AlbumBean> mAlbumBean = new ArrayList<AlbumBean>(); // 专辑类
    private List<ImageBean> mImageBean = new ArrayList<ImageBean>();
    private PopupWindow mPopWindow;
    private PicSelectAdapter mAdapter;
    private AlbumAdapter mAlbumAdapter;
    /**
     * Null means the all-photos view is active; otherwise it is the folder whose sets back the
     * grid.
     */
    private AlbumBean mCurrentAlbum;
    /**
     * Cached count of checked images, refreshed by notifyChecked and read by the adapter through
     * onImageSelectedCountListener.
     */
    private int mSelected = 0;
    private int mWidth;
    private int mAction = ACTION_SUGGSTION;
    /**
     * Runtime permission checks in initUI apply only from API level M upward; older devices load
     * straight away.
     */
    private int mBuildVersion = Build.VERSION.SDK_INT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_activity_picture_selection);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds to the chosen folder's set, or else the shared list, on every return to the
        // screen, so the grid reflects changes made while away.
        mAdapter.setmImageBeans(mCurrentAlbum != null ? mCurrentAlbum.sets : MyBimp.AblumBitmap);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_STORAGE:
                // An empty grant array counts as a denial and leads to the warning dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPic();
                } else {
                    new BwtAlertDialog.Builder(this)
                            .setMessage(getString(R.string.album_open_album_permission_warning))
                            .setButtons(
                                    getResources()
                                            .getStringArray(
                                                    R.array.permission_setting_button),
                                    (dialog, which) -> {
                                        // Button index 1 opens the app settings and leaves the
                                        // activity open; any other button closes the screen.
                                        if (which == 1) {
                                            CommonUtil.openSetting(BwtPicSelectActivity.this);
                                        } else {
                                            finish();
                                        }
                                    }).create().show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions,
                        grantResults);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A result for request 1013 is forwarded with its data intent; for any other request,
            // only result code 4 closes this screen, and it returns RESULT_OK without data.
            case 1013:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            default:
                if (resultCode == 4) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    private List<ImageBean> getAllBean() {
        return mImageBean;
    }

    /**
     * @Title: initUI
     * @Description: 初始化UI
     */
    protected void initUI() {
        mTopBar = findViewById(R.id.topbar_header);
        mTopBar.setRightText(getString(R.string.bwt_complete));
        mTopBar.setTitle(getString(R.string.album_all_photo));
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                // Back closes an open folder list first, so only a second back leaves the screen.
                if (mPopWindow != null && mPopWindow.isShowing()) {
                    mPopWindow.dismiss();
                } else {
                    if (mAction == ACTION_SUGGSTION) {
                        setResult(RESULT_OK);
                    }
                    finish();
                }
            }

            @Override
            public void onClickRight() {
                // Complete finishes only while the folder list is hidden; while it is showing, the
                // same button just closes it.
                if (mPopWindow != null && !mPopWindow.isShowing()) {
                    setResult(RESULT_OK);
                    finish();
                } else if (mPopWindow != null) {
                    mPopWindow.dismiss();
                }
            }
        });
        mLlParent = findViewById(R.id.ll_parent);
        mGridView = findViewById(R.id.gv_main);
        mTvAlbum = findViewById(R.id.tv_album);
        mTvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopWindow != null) {
                    if (!mPopWindow.isShowing()) {
                        WindowManager.LayoutParams params = getWindow()
                                .getAttributes();
                        // Dims the whole window behind the list; the pop-up's dismiss listener
                        // restores full opacity, so every close path undims.
                        params.alpha = .3f;
                        getWindow().setAttributes(params);
                        mPopWindow.showAtLocation(mLlParent, Gravity.BOTTOM, 0, 0);
                    } else if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }
            }
        });
        mAction = getIntent().getIntExtra("action", ACTION_SUGGSTION);
        if (mAction == ACTION_HEAD_IMG) {
            // An empty right label hides the complete action in head-image mode.
            mTopBar.setRightText("");
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels; // 屏幕宽
        // Four columns with seven 5dp gaps subtracted, using integer division: on a 1080px-wide
        // screen where 5dp is 15px, (1080 - 105) / 4 gives 243px per cell.
        int itemSize = (mWidth - AlbumUtil.dp2px(this, 5.0f) * 7) / 4;
        if (mAction == ACTION_SUGGSTION) {
            mAdapter = new PicSelectAdapter(this, mGridView, itemSize, onImageSelectedCountListener);
        } else {
            mAdapter = new PicSelectAdapter(this, mGridView, itemSize, mAction, onImageSelectedCountListener);
        }
        mGridView.setAdapter(mAdapter);
        mAdapter.setOnImageSelectedListener(onImageSelectedListener);
        initPopWindow();
        // initPopWindow must run before the load starts, because the load's handler message writes
        // into mAlbumAdapter.
        if (mBuildVersion >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_STORAGE);
            } else {
                showPic();
            }
        } else {
            showPic();
        }
    }

    /**
     * 初始化对话框
     */
    private void initPopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.album_dialog_list_dir, null);
        // Focusable and full screen; setting a background drawable together with outside-touchable
        // lets taps outside the list content close it.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setAnimationStyle(R.style.BwtBottomMenuAnimation);
        ListView listView = view.findViewById(R.id.id_list_dir);
        mPopTopBar = view.findViewById(R.id.topbar_header);
        mPopTopBar.setTitle(getString(R.string.album_all_album));
        mPopTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                mPopWindow.dismiss();
            }

            @Override
            public void onClickRight() {

            }
        });
        // Thumbnail size is a quarter of the screen less 50px, so a 1080px screen gives (1080 -
        // 50) / 4 = 257px.
        mAlbumAdapter = new AlbumAdapter(this, (mWidth - 50) / 4, listView);
        listView.setAdapter(mAlbumAdapter);
        // Usually binds an empty list, since the folders arrive later through the handler.
        mAlbumAdapter.setData(mAlbumBean);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Positions above 0 are real folders from the loaded list; position 0 is the
                // inserted all-photos entry, which has no sets of its own.
                if (position > 0) {
                    AlbumBean bean = (AlbumBean) parent.getItemAtPosition(position);
                    mCurrentAlbum = bean;
                    mAdapter.setmImageBeans(bean.sets);
                    mTopBar.setTitle(bean.folderName);
                    mPopWindow.dismiss();
                } else {
                    mCurrentAlbum = null;
                    // Falls back to the full image list and clears mCurrentAlbum so onResume also
                    // rebinds to all photos.
                    mAdapter.setmImageBeans(getAllBean());
                    mTopBar.setTitle(getString(R.string.album_all_photo));
                    mPopWindow.dismiss();
                }
            }

        });
    }

    /**
     * @Title: showPic
     * @Description: 加载相册图片
     */
    private void showPic() {
        AlbumHelper helper = AlbumHelper.newInstance(this);
        helper.getImages(new AlbumHelper.onImageBeanLoadListenter() {
            @Override
            public void onLoadComplete(List<ImageBean> lists, List<AlbumBean> Ablums) {
                // The callback only hands lists to the handler; the folder list is stored in
                // mAlbumBean here and copied into MyBimp.AblumAll when message 1 is handled.
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = lists;
                mAlbumBean = Ablums;
                msg.sendToTarget();
            }
        });
    }

    /**
     * 点击图片回调
     */
    OnImageSelectedListener onImageSelectedListener = new OnImageSelectedListener() {

        @Override
        public void notifyChecked() {
            // Counts over every loaded image, not just the shown folder, so checks made in
            // different folders add up.
            mSelected = getSelectedCount();
        }

    };
    /**
     * 返回图片选中的数量
     */
    OnImageSelectedCountListener onImageSelectedCountListener = new OnImageSelectedCountListener() {

        @Override
        public int getImageSelectedCount() {
            // Returns the cached value, which is only as fresh as the last notifyChecked call.
            return mSelected;
        }

    };

    /**
     * @Title: getSelectedCount
     * @Description: 获取选中的个数
     */
    private int getSelectedCount() {
        // Walks mImageBean once per call, so cost grows with the number of loaded images; an empty
        // list gives 0.
        int count = 0;
        for (ImageBean bean : mImageBean) {
            if (bean.isChecked) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onBackPressed() {
        // Matches the top bar's back handling: only suggestion mode reports RESULT_OK on leaving.
        if(mAction == ACTION_SUGGSTION){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Lets the adapter read the current selected total from this activity without holding the
     * image list itself.
     */
    public interface OnImageSelectedCountListener {
        public int getImageSelectedCount();
    }

    /**
     * The adapter calls this after a check state changes, so the activity can recount mSelected.
     */
    public interface OnImageSelectedListener {
        void notifyChecked();
    }
}
