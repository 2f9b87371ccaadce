/*
 * A dropdown popup that lists pop-menu items in a vertical RecyclerView, anchored below a given
 * target view. The adapter is bound once in the constructor to the internal menus list.
 * setMenuData refills that list and notifies the adapter, and item taps are forwarded through the
 * ToolPopMenuBinder.
 */
package com.torderix.msx.uiwidget.components.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.msx.uiwidget.R;
import com.torderix.msx.uiwidget.components.BinderAdapter;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description: toolbar 扩展菜单
 */

public class ToolPopWindow extends PopupWindow {
    private Context mContext;
    private RecyclerView mRvMenu;
    private View mContentView;
    private View targetView;
    private ToolPopMenuBinder mViewBinder;
    private BinderAdapter mAdapter;
    private List<ModuleItemV3> menus = new ArrayList<>();

    public ToolPopWindow(View targetView) {
        super(targetView.getContext());
        mContext = targetView.getContext();
        // Wrap-content size, outside touch, focus and a transparent background let the popup size
        // itself to its rows and close when the user taps elsewhere.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.targetView = targetView;

        // Inflated without a parent, since the popup's own window becomes the container through
        // setContentView.
        mContentView = LayoutInflater.from(targetView.getContext()).inflate(R.layout.uibiz_tools_pop_layout, null);
        mRvMenu = mContentView.findViewById(R.id.rv_pop);
        mViewBinder = new ToolPopMenuBinder();
        mAdapter = new BinderAdapter(menus, mViewBinder);
        mRvMenu.setLayoutManager(new LinearLayoutManager(targetView.getContext()));
        mRvMenu.setAdapter(mAdapter);
        setContentView(mContentView);

    }

    public void setMenuData(List<ModuleItemV3> menuDatas) {
        // The list is cleared before the null check, so passing null leaves an empty menu.
        menus.clear();
        if (menuDatas == null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        menus.addAll(menuDatas);
        mAdapter.notifyDataSetChanged();

    }

    public void showPopMenu() {


       // Shifts the popup 78dp left and 8dp up from the anchor's bottom-left corner, converted to
       // pixels for the current screen density.
       this.showAsDropDown(targetView, -DensityUtil.dp2px(mContext, 78), -DensityUtil.dp2px(mContext, 8));

    }

    public void setOnListItemClickListener(OnListItemClickListener listener)
    {
        if(mViewBinder!=null)
            mViewBinder.setOnListItemClickListener(listener);

    }

}
