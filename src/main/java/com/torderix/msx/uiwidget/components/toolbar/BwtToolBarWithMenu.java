/*
 * A top bar that combines a black-styled weather view with its arrow hidden, a horizontal
 * RecyclerView of menu icons, and a pop button that opens a ToolPopWindow. setMenuData splits
 * ModuleGroupV3 groups into the inline menu and the pop menu by their app-associate type. Taps
 * from either list end in onMenuCLick, which records a statistic and then routes the item, asking
 * for camera permission first when the item opens the scan page.
 */
package com.torderix.msx.uiwidget.components.toolbar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.tools.BwtPermissionUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.components.weather.BwtWeatherView;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 带工具栏的toolbar
 */

public class BwtToolBarWithMenu extends FrameLayout implements View.OnClickListener {
    private BwtWeatherView mWeatherView;
    private RecyclerView mRvMenu;
    private BinderAdapter mMenuAdapter;
    /**
     * Final because the adapter built in init holds this same list; setMenuData refills it in
     * place instead of assigning a new one.
     */
    private final List<ModuleItemV3> mMenus = new ArrayList<>();
    /**
     * Only set by setMenuData; pop clicks index into it, so it must hold the same items in the
     * same order as those passed to the pop window.
     */
    private List<ModuleItemV3> mPopMenus;
    private ImageView mIvPop;
    private ToolPopWindow mPopWindow;

    public BwtToolBarWithMenu(Context context) {
        this(context, null);
    }


    public BwtToolBarWithMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BwtToolBarWithMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibiz_toolbar_with_menu, this);
        mWeatherView = findViewById(R.id.weather_view);
        mWeatherView.changeStyle(BwtWeatherView.STYLE_BLACK);
        mWeatherView.setArrowIsShow(false);
        mRvMenu = findViewById(R.id.rv_tools);
        mIvPop = findViewById(R.id.iv_pop);
        mIvPop.setOnClickListener(this);
        mRvMenu.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ToolMenuBinder binder = new ToolMenuBinder();
        binder.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the tag the binder stored and is looked up in the same
                // list the adapter shows.
                onMenuCLick(mMenus.get(position));
            }
        });
        mMenuAdapter = new BinderAdapter(mMenus, binder);
        mRvMenu.setAdapter(mMenuAdapter);
        // The window anchors itself below mIvPop.
        mPopWindow = new ToolPopWindow(mIvPop);
        mPopWindow.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onMenuCLick(mPopMenus.get(position));
            }
        });

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    public void setMenuData(List<ModuleGroupV3> groups) {
        if (groups == null) {
            return;
        }
        // Groups of other types are ignored, and if several groups share a type, the last one
        // processed wins.
        for (ModuleGroupV3 moduleGroupV3 : groups) {
            if (ModuleGroupV3.TYPE_TOOLBAR_MENU == moduleGroupV3.getAppAssociate()) {
                // Clearing and refilling keeps the adapter's list reference intact before it is
                // notified.
                mMenus.clear();
                mMenus.addAll(moduleGroupV3.getItemList());
                mMenuAdapter.notifyDataSetChanged();
            } else if (ModuleGroupV3.TYPE_TOOLBAR_POP_MENU == moduleGroupV3.getAppAssociate()) {
                mPopMenus = moduleGroupV3.getItemList();
                // The window copies these items into its own list, so its positions still match
                // mPopMenus.
                mPopWindow.setMenuData(mPopMenus);
                // When present, the remark is loaded as the pop button's icon, with the default
                // pop icon as placeholder; otherwise the button keeps what it already shows.
                if (!TextUtils.isEmpty(moduleGroupV3.getRemark())) {
                    Glide.with(getContext()).load(moduleGroupV3.getRemark()).placeholder(R.drawable.uibiz_tools_pop_icon).into(mIvPop);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_pop == v.getId()) {
            mPopWindow.showPopMenu();
        }
    }

    private void onMenuCLick(final ModuleItemV3 moduleItemV3) {
        // The statistic is recorded before any permission prompt, so the tap counts even if
        // permission is then denied.
        Util.addStatistics(moduleItemV3.getItemCode());

        // Both the URL form and the page name lead to the scanner, which needs the camera.
        if (TextUtils.equals("msx://m.torderix.com/scan/index", moduleItemV3.getItemUrl())
                || TextUtils.equals("BWTScanPage", moduleItemV3.getItemUrl())) {
            // The cast requires this view to sit in an Activity context, and navigation happens
            // only from onGranted.
            BwtPermissionUtil.requestPermission((Activity) getContext(), new BwtPermissionUtil.IPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    RouterUtil.navigateByModuleItemV3(getContext(), moduleItemV3);

                }

                @Override
                public void onDenied(List<String> permissions) {
                    ToastUtil.showToast(getContext(), "使用该功能需去设置页开启相关权限～");

                }
            }, Manifest.permission.CAMERA);
        } else {
            RouterUtil.navigateByModuleItemV3(getContext(), moduleItemV3);
        }
    }

}
