/*
 * Renders one home-page module tile: an inflated layout holding an icon, a name and a red-dot
 * badge. displayModuleInfo fills the tile from a ModuleInfo and sets its click handler. A click
 * records a statistic by module code, then either posts a "scan" PermissionEvent on the default
 * EventBus for the two scan URLs or hands the module to RouterUtil. A null ModuleInfo falls back
 * to displayDefaultEmpty, which blanks the tile and turns off click handling. The red dot starts
 * hidden and only showRedDot changes it.
 */
package com.torderix.metro.homepage.common.homepage.viewpagemodule;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.homepage.common.util.permission.PermissionEvent;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.tools.StringUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class ModuleView extends LinearLayout {
    private Context mContext;

    private View contentView;

    private SimpleDraweeView mIvIcon;
    private TextView mTvName;
    private ImageView mIvRedDot;
    private ModuleInfo mModuleInfo;

    public ModuleView(Context context) {
        this(context, null);
    }

    public ModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root params in the layout file are not used; the
        // MATCH_PARENT params below decide how the content fills this LinearLayout.
        contentView = inflate.inflate(R.layout.hp_item_viewpage_module, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        addView(contentView, params);

        mIvIcon = (SimpleDraweeView) contentView.findViewById(R.id.sdv_module_icon);
        mTvName = (TextView) contentView.findViewById(R.id.tv_module_name);
        mIvRedDot = (ImageView) contentView.findViewById(R.id.iv_module_reddot);
        // The badge stays hidden until a caller passes true to showRedDot.
        mIvRedDot.setVisibility(GONE);

    }

    /**
     * Fades the icon and the name together with one alpha from 0 to 255. The name colour becomes a
     * fixed grey 0x999999, so a colour set earlier through setNameColor is replaced; alpha 128,
     * for example, gives a half-transparent grey.
     */
    public void setIconAlpha(int alpha) {
        mIvIcon.getDrawable().setAlpha(alpha);
        mTvName.setTextColor(Color.argb(alpha, 0x99, 0x99, 0x99));
    }

    private void setName(String name) {
        mTvName.setText(name);
    }

    public void setNameColor(int textColor) {
        mTvName.setTextColor(textColor);
    }

    public void hideName() {
        mTvName.setVisibility(GONE);
    }

    /**
     * An empty icon is handed to the view unchanged, with no suffix. Any other URL gets a fixed
     * image query string appended before the SimpleDraweeView loads it.
     */
    private void setIcon(String icon) {
        if (StringUtil.isEmpty(icon)) {
            mIvIcon.setImageURI(icon);
            return;
        }
        mIvIcon.setImageURI(icon + "?imageView2/2/w/150/h/150");
    }

    public void setIconWidthHeight(int iconHeight) {
        // Makes the icon a square whose side is iconHeight dp converted to pixels by
        // DensityUtil.dp2px, centred horizontally in its RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtil.dp2px(getContext(), iconHeight), DensityUtil.dp2px(getContext(), iconHeight));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mIvIcon.setLayoutParams(layoutParams);
    }

    public void displayModuleInfo(final ModuleInfo moduleInfo) {
        // Stored before the null check, so a null call also clears the held ModuleInfo.
        mModuleInfo = moduleInfo;
        if (moduleInfo == null) {
            displayDefaultEmpty();
            return;
        }
        String moduleName = moduleInfo.getModule_name();
        String moduleIcon = moduleInfo.getModule_icon();
        setName(moduleName);
        setIcon(moduleIcon);
        // Removes the placeholder background that displayDefaultEmpty puts behind the name.
        mTvName.setBackgroundColor(Color.TRANSPARENT);
        // Each call replaces the previous listener; the listener captures this call's moduleInfo
        // argument rather than reading the field.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // The statistic is recorded before the branch, so scan clicks are counted as well.
                Util.addStatistics(moduleInfo.getModule_code());
                // Scan modules go through the permission flow instead of the router
                if (TextUtils.equals("msx://m.app.example/scan/index", moduleInfo.getModule_url()) || TextUtils.equals("BWTScanPage", moduleInfo.getModule_url())) {
                    EventBus.getDefault().post(new PermissionEvent("scan", moduleInfo));
                    return;
                }


                RouterUtil.navigateByModuleInfo(mContext, moduleInfo);


            }
        });
    }

    /**
     * Tests the camera by opening it and writing its own parameters back; any exception while
     * opening or reading parameters gives false. If the camera was opened it is released. A
     * failure in release is printed and leaves the result unchanged.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * Shows the tile as a blank placeholder: empty name on the default background colour, a null
     * icon and no click handler. setClickable(false) has to come after setOnClickListener(null),
     * because setting any listener, even null, makes a View clickable.
     */
    public void displayDefaultEmpty() {
        setVisibility(VISIBLE);
        mTvName.setText("");
        mTvName.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hp_text_default_bg));
        setIcon(null);
        setOnClickListener(null);
        setClickable(false);
    }

    public void showRedDot(boolean show) {
        mIvRedDot.setVisibility(show ? VISIBLE : GONE);
    }
}
