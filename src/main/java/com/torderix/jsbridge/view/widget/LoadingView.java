/*
 * Displays a frame-animation spinner from an inflated image view whose drawable is treated as an
 * AnimationDrawable. showLoadingView does not start the animation at once: it registers a one-shot
 * pre-draw listener that starts the animation just before the next frame draws and then removes
 * itself. hideLoadingView removes any pending listener and stops the animation. Neither method
 * changes this view's visibility, so callers set it themselves.
 */
package com.torderix.jsbridge.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torderix.jsbridge.R;

public class LoadingView extends FrameLayout {

    private Context mContext;
    private ImageView mIvLoading;
    private AnimationDrawable animationDrawable;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View mView = inflater.inflate(R.layout.jsbridge_view_loading, this);
        mIvLoading = mView.findViewById(R.id.iv_loading);
        // The layout's image must hold an AnimationDrawable or this cast throws; with no drawable
        // the field is null and start and stop are skipped.
        animationDrawable = (AnimationDrawable) mIvLoading.getDrawable();
    }

    public void showLoadingView() {
        if (mIvLoading == null) {
            return;
        }
        // Starting is deferred to the next pre-draw, once the view is attached and drawn. At most
        // one listener is registered at a time.
        mIvLoading.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        mIvLoading.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public void hideLoadingView() {
        if (mIvLoading != null) {
            // Removing first ensures a start still pending from showLoadingView never runs after a
            // hide.
            mIvLoading.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (animationDrawable != null) {
                animationDrawable.start();
            }
            // Returning true lets the frame draw. The listener removes itself, so start() runs
            // once per showLoadingView call.
            mIvLoading.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
    };
}
