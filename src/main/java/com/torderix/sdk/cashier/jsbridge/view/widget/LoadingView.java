/*
 * Shows a frame animation from the cashiersdk_jsbridge_view_loading layout. start puts off
 * AnimationDrawable.start until the image's next pre-draw pass, so the animation begins only when
 * the view is about to be drawn. stop cancels a pending start and halts a running animation.
 */
package com.torderix.sdk.cashier.jsbridge.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torderix.sdk.cashier.R;

public class LoadingView extends FrameLayout {

    private ImageView loadingImage;

    private AnimationDrawable animation;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.cashiersdk_jsbridge_view_loading, this);
        loadingImage = rootView.findViewById(R.id.iv_loading);
        // The iv_loading image must hold an AnimationDrawable; otherwise this cast throws while
        // the view is being constructed.
        animation = (AnimationDrawable) loadingImage.getDrawable();
    }

    public void start() {
        if (loadingImage == null) {
            return;
        }

        // Removing the listener first keeps repeated start calls from registering it twice.
        loadingImage.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        loadingImage.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // The listener fires once because it removes itself, and returning true lets the
            // current draw go ahead.
            loadingImage.getViewTreeObserver().removeOnPreDrawListener(this);
            if (animation != null) {
                animation.start();
            }
            return true;
        }

    };


    public void stop() {
        if (loadingImage != null) {
            // Drops a pending start, so a stop called before the next draw keeps the animation
            // from beginning afterwards.
            loadingImage.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        if (animation != null) {
            animation.stop();
        }
    }
}
