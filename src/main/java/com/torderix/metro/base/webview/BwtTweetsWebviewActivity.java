/*
 * A web page screen that shows a looping loading animation over the page until loading is nearly
 * finished. The animation starts from a pre-draw listener on its image view. A WebChromeClient set
 * on mWebView stops it and hides the loading overlay once progress reaches 90.
 */
package com.torderix.metro.base.webview;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torderix.metro.webview.R;

public class BwtTweetsWebviewActivity extends BwtWebviewActivity {

    private static final String TAG = "BwtTweetsWebviewActivity";

    private AnimationDrawable animationDrawable;
    private FrameLayout mFlLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFlLoading = (FrameLayout) findViewById(R.id.fl_loading);

        ImageView loadingImageView = (ImageView) findViewById(R.id.iv_loading);
        loadingImageView.setImageResource(R.drawable.webview_anim_loading);
        // The cast holds only if the webview_anim_loading resource is an animation-list drawable.
        animationDrawable = (AnimationDrawable) loadingImageView.getDrawable();

        //绘制前启动加载动画
        loadingImageView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);

        // Setting this client replaces any WebChromeClient set on mWebView earlier.
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The overlay hides at 90 rather than 100, so the page shows before the last part
                // has loaded: a progress of 85 keeps it, and 90 hides it.
                if(newProgress >= 90){
                    animationDrawable.stop();
                    mFlLoading.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.web_activity_webview_tweet;
    }

    /**
     * Set up as a field, so it exists before onCreate registers it. It is never removed, so start
     * is called before every draw of the view.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            animationDrawable.start();
            // Returning true lets the pending draw go ahead.
            return true;
        }
    };

}
