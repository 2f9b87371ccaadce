/*
 * Hosts a React Native screen whose logic lives in BwtRNPresenter. onCreate builds the presenter,
 * which reads the module name and params and loads the bundle asynchronously; the presenter then
 * calls initView to mount a ReactRootView as the content. Lifecycle, back-press, key-up and
 * activity-result events are forwarded to the presenter, and back presses that JS does not handle
 * return through invokeDefaultOnBackPressed. The activity also pins the font scale at 1.0 and
 * styles a translucent status bar.
 */
package com.torderix.rnbase.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torderix.R;
import com.torderix.metro.base.systemattr.StatusBarUtil;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.umeng.socialize.UMShareAPI;

/**
 * description: RN容器界面
 */
public class BwtRNActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Font scale forced in getResources, so the user's system font-size setting does not enlarge
     * or shrink this screen's text.
     */
    private static final float FONT_SIZE = 1.0f;
    private BwtRNPresenter mPresenter;

    private ReactRootView mReactRootView;

    /**
     * Holds a colour resource id chosen by API level, not a colour value; setStatusBarColor
     * replaces it.
     */
    private int mStatusColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            ? R.color.base_white_translucent : R.color.base_black_translucent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Styling happens before any content exists, because the React root view is only attached
        // later through initView.
        setStatusBarStyle();

        // Order matters: attachView must come first because the load callbacks use the activity,
        // and parseParams sets the bundle path that createRNManager loads.
        mPresenter = new BwtRNPresenter();
        mPresenter.attachView(this);
        mPresenter.parseParams(savedInstanceState, getIntent());
        mPresenter.createRNManager();
    }

    /**
     * Called back by the presenter once the script has loaded; until then the activity has no
     * content view.
     */
    public void initView(ReactInstanceManager instanceManager, String moduleName, Bundle moduleParams) {
        mReactRootView = new ReactRootView(this);
        mReactRootView.startReactApplication(instanceManager, moduleName, moduleParams);
        setContentView(mReactRootView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Module name and params are saved so parseParams can rebuild the same screen when the
        // activity is recreated.
        mPresenter.saveParams(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Goes straight to the framework handler, because going through this class's onBackPressed
        // would hand the press back to React Native again.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onActivityPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onActivityResume();
    }

    @Override
    protected void onDestroy() {
        // The presenter destroys the instance manager first, then the root view is unmounted and
        // dropped.
        mPresenter.detachView();
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The presenter returns true whenever an instance manager exists and hands the press to
        // React Native; otherwise the activity closes normally.
        if (!mPresenter.onBackPressed()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI so the Umeng share SDK receives them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In debug mode the presenter consumes volume-up to open the dev menu; all other keys fall
        // through.
        if (mPresenter.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public void setStatusBarColor(int color){
        // The stored colour is only read again by setStatusBarStyle, which runs in onCreate.
        mStatusColor = color;
        StatusBarUtil.setStatusBarColor(this, color);
    }

    private void setStatusBarStyle(){
        //Android5.0及以下不处理
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        //Android6.0以上才支持黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light-status-bar flag switches status bar icons and text to dark.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 透明状态栏
        StatusBarUtil.setStatusBarColor(this,  mStatusColor );
    }

    @Override
    public Resources getResources() {

        Resources mResources = super.getResources();
        Configuration configuration = mResources.getConfiguration();
        // Only rewrites the configuration when it differs, e.g. a system scale of 1.3 is reset to
        // 1.0 and pushed with updateConfiguration, while later calls at 1.0 skip the update.
        if (configuration.fontScale != FONT_SIZE) {
            configuration.fontScale = FONT_SIZE;
            mResources.updateConfiguration(configuration, mResources.getDisplayMetrics());
        }
        return mResources;
    }
}
