/*
 * Shows a QR code bitmap and a logo in a full-screen popup that closes on a tap. Builder collects
 * the context, bitmap and logo URI, and build() hands itself to the private constructor. The
 * constructor inflates the layout, configures the window and fills both images once. After that,
 * show() places the popup in the centre of the parent's window, and setCodeBitmap swaps the code
 * image while the popup exists. The popup closes through dismiss() or a tap.
 */
package com.torderix.metro.ridecodebysdk.business.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.torderix.metro.ridecodebysdk.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class QrCodePopWindow {
    private PopupWindow mPopupWindow;
    private SimpleDraweeView mLogoView;
    private ImageView mIvQrCode;

    private Builder mBuilder;

    private QrCodePopWindow(Builder builder) {
        mBuilder = builder;

        // Inflated without a parent because the PopupWindow, not a view group, holds the view, and
        // MATCH_PARENT in both dimensions makes it cover the whole window.
        @SuppressLint("InflateParams")
        View view = View.inflate(builder.mContext, R.layout.ride_pop_qrcode, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setAnimationStyle(R.style.ride_code_pop_anim_style);
        // A fully transparent background leaves the layout's own colours visible across the
        // full-screen window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Focusable lets the popup receive key events such as Back, and touches outside it also
        // dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true); 
        mPopupWindow.setOutsideTouchable(true);

        mIvQrCode = mPopupWindow.getContentView().findViewById(R.id.ride_iv_code);

        mLogoView = mPopupWindow.getContentView().findViewById(R.id.pop_sdv_logo);
        // Both images are read from the builder only here, so later builder changes never reach an
        // existing popup; use setCodeBitmap to change the code.
        mIvQrCode.setImageBitmap(mBuilder.mCodeBitmap);
        mLogoView.setImageURI(mBuilder.mLogo);

        // The listener sits on the root view, so a tap anywhere not taken by a clickable child
        // closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Replaces the code image in place, so a refreshed code is shown without rebuilding the popup.
     */
    public void setCodeBitmap(Bitmap bitmap) {
        mIvQrCode.setImageBitmap(bitmap);
    }

    /**
     * Centred with zero offsets; the parent view only tells the popup which window to attach to.
     */
    public void show(View parent) {
        if (mPopupWindow != null) {
            mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    /**
     * Each setter returns the same builder so calls chain, and any value never set stays null.
     */
    public static class Builder {
        private Uri mLogo;
        private Bitmap mCodeBitmap;
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public QrCodePopWindow build() {
            return new QrCodePopWindow(this);
        }

        public Builder setQrCode(Bitmap codeBitmap) {
            mCodeBitmap = codeBitmap;
            return this;
        }

        public Builder setLogo(Uri logoUri) {
            mLogo = logoUri;
            return this;
        }
    }
}
