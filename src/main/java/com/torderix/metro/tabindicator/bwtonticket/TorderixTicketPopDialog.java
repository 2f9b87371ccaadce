/*
 * Shows a pop-up that is filled from a JSON text and offers a close control and two action
 * buttons, each leading to a router URL. Every constructor runs initAttr, which inflates the
 * layout and binds the views, so setCustomInfo can be called right after construction.
 * setCustomInfo parses the JSON, sizes and styles the image, wires the buttons, then shows the
 * dialog and stretches its window. Every way of closing goes through dismiss, which also clears
 * the "info" entry of the "sp_file_bwtonticket" preference file.
 */
package com.torderix.metro.tabindicator.bwtonticket;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torderix.metro.R;
import com.torderix.metro.tabindicator.MainTabManager;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.SPUtil;
import com.torderix.metro.tools.ScreenUtil;
import com.torderix.router.Router;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

public class TorderixTicketPopDialog extends Dialog {
    private ImageView mCloseBtn;
    private ConstraintLayout mMainLayout;
    private SimpleDraweeView mMainImage;
    private TextView mTitle, mContent;
    private Button mBtnBuy, mBtnUse;

    /**
     * Kept for preference writes, screen sizing and the image hierarchy, all of which run after
     * construction.
     */
    private Context mContext;
    /**
     * Created on the first getHierarchy call and reused after that.
     */
    private GenericDraweeHierarchyBuilder mBuilder;


    public TorderixTicketPopDialog(Context context) {
        super(context);
        mContext = context;
        initAttr();
    }

    public TorderixTicketPopDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initAttr();
    }

    protected TorderixTicketPopDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        initAttr();
    }

    private void initAttr() {
        // A fully transparent window background (colour 0), so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.hp_activity_popdialog_bwtonticket);
        setCancelable(true);
        mCloseBtn = findViewById(R.id.hp_ic_dialog_close);
        mMainLayout = findViewById(R.id.hp_clayout_dialog);
        mMainImage = findViewById(R.id.hp_sdv_main_dialog);
        mTitle = findViewById(R.id.hp_tv_dialog_title);
        mContent = findViewById(R.id.hp_tv_dialog_content);
        mBtnBuy = findViewById(R.id.hp_btn_buy);
        mBtnUse = findViewById(R.id.hp_btn_use);

        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Touches outside the dialog are ignored, but the back key still cancels it because
        // setCancelable(true) was set above.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        // Dialog.cancel also ends in this method, so a back-key cancel clears the stored info as
        // well.
        super.dismiss();
        SPUtil.put(mContext, "sp_file_bwtonticket", "info", "");
    }

    /**
     * If the JSON fails to parse or yields null, the catch or the null check skips all binding,
     * and the dialog is still shown with the layout's defaults.
     */
    public void setCustomInfo(String jsonText) {
        try {
            final TicketInfo ticketInfo = new Gson().fromJson(jsonText, TicketInfo.class);
            if (ticketInfo != null) {
                setImageVIewPara();
                mMainImage.setImageURI(ticketInfo.getImage());
                mTitle.setText(ticketInfo.getTitle());
                mContent.setText(ticketInfo.getContent());
                // Button captions change only when at least two entries exist; with zero or one
                // entry both buttons keep their layout text.
                if (ticketInfo.getButtons() != null && ticketInfo.getButtons().size() > 1) {
                    mBtnBuy.setText(ticketInfo.getButtons().get(0).getTitle());
                    mBtnUse.setText(ticketInfo.getButtons().get(1).getTitle());
                }
                mBtnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first entry's URL is used here; with no entries the click just
                        // dismisses.
                        if (ticketInfo.getButtons() != null && ticketInfo.getButtons().size() > 0) {
                            Router.getInstance().buildWithUrl("msx://m.torderix.com/webview/wk")
                                    .withString("url", ticketInfo.getButtons().get(0).getUrl())
                                    .navigation();
                        }
                        dismiss();
                    }
                });
                mBtnUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-negative position means a ride-code tab exists, so the main screen
                        // opens on that tab; otherwise the standalone ride-code page is opened.
                        if (MainTabManager.getRideCodeTabPosition() >= 0) {
                            Router.getInstance().buildWithUrl("msx://m.torderix.com/main/tab?gototab=" + MainTabManager.getRideCodeTabPosition()).navigation();
                        } else {
                            Router.getInstance().buildWithUrl("msx://m.torderix.com/ridecode/index?serviceid=01").navigation();
                        }
                        dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        show();
        // Runs after show(); with padding 0 the window spans the full display width and height,
        // centred.
        windowDeploy(this, Gravity.CENTER, R.style.BwtCenterAlphaAnimation, 0);
    }

    private void setImageVIewPara() {
        // For example, a 1080 px screen with dp2px(42) = 126 gives width 1080 - 252 = 828 and
        // height 828 * 349 / 262 = 1102 after integer division.
        int width = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dp2px(mContext, 42) * 2;
        int height = width * 349 / 262;
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        mMainImage.setLayoutParams(params);
        mMainImage.setHierarchy(getHierarchy());
    }


    /**
     * Each call builds a fresh hierarchy from the shared builder, using the same local image as
     * placeholder and failure image, center-cropped, with 5 dp rounded corners.
     */
    public GenericDraweeHierarchy getHierarchy() {
        if (mBuilder == null) {
            mBuilder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        }
        GenericDraweeHierarchy hierarchy = mBuilder.setPlaceholderImage(R.mipmap.hp_ic_bwtonticket_local, ScalingUtils.ScaleType.CENTER_CROP).setFailureImage(R.mipmap.hp_ic_bwtonticket_local, ScalingUtils.ScaleType.CENTER_CROP).build();
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(DensityUtil.dp2px(mContext, 5));
        hierarchy.setRoundingParams(roundingParams);
        return hierarchy;
    }


    /**
     * windowPadding is in dp and is taken off the full display width; the height is always the
     * full display height.
     */
    private static void windowDeploy(Dialog dialog, int gravity, int styleId, int windowPadding) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(styleId);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics d = dialog.getContext().getResources().getDisplayMetrics();
        wl.width = d.widthPixels - DensityUtil.dp2px(dialog.getContext(), windowPadding);
        wl.height = d.heightPixels;
        wl.gravity = gravity;
        window.setAttributes(wl);
    }
}
