/*
 * Binds each ModuleGroupV3 row of the "mine" page to a grid or a linear widget, chosen by the
 * row's item type. Both widgets share one click handler per row. The handler reports the tapped
 * item's code, then posts a permission event, posts a scan event, or navigates through RouterUtil,
 * checked in that order.
 */
package com.torderix.metro.mine.newui;

import android.text.TextUtils;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.Util;
import com.torderix.metro.basebiz.api.entity.ModuleGroupV3;
import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.homepage.common.util.permission.PermissionEventV3;
import com.torderix.metro.tools.StringUtil;
import com.torderix.msx.uiwidget.components.OnListItemClickListener;
import com.torderix.msx.uiwidget.components.grid.GridView;
import com.torderix.msx.uiwidget.components.linear.LinearView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的Activity中的Adapter
 */
public class NewMineAdapter extends BaseMultiItemQuickAdapter<ModuleGroupV3, BaseViewHolder> {


    public NewMineAdapter(List<ModuleGroupV3> data) {
        super(data);
        // Maps each group type to its layout; the switch in convert must match these two types,
        // and any other type falls to its empty default branch.
        addItemType(ModuleGroupV3.TYPE_MINE_GRID, R.layout.mine_newui_grid);//网格布局
        addItemType(ModuleGroupV3.TYPE_MINE_LINE, R.layout.mine_newui_lineaner);//线性布局
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleGroupV3 item) {
        // A new listener is made for each bind and captures this group, so a click position
        // indexes into this group's own item list.
        OnListItemClickListener clickListener = new OnListItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ModuleItemV3 moduleItemV3 = item.getItemList().get(position);
                // 功能上报
                Util.addStatistics(moduleItemV3.getItemCode());

                //判断是否是权限类功能：直接处理掉，不走路由
                if (!StringUtil.isEmpty(moduleItemV3.getRemark()) && moduleItemV3.getRemark().startsWith("android.permission")) {
                    PermissionEventV3 eventNew = new PermissionEventV3("permission", moduleItemV3);
                    EventBus.getDefault().post(eventNew);
                    return;
                }
                //扫一扫通过事件交由外部处理，不走路由
                if (TextUtils.equals("msx://m.torderix.com/scan/index", moduleItemV3.getItemUrl())
                        || TextUtils.equals("BWTScanPage", moduleItemV3.getItemUrl())) {
                    PermissionEventV3 eventNew = new PermissionEventV3("scan", moduleItemV3);
                    EventBus.getDefault().post(eventNew);
                    return;
                }

                RouterUtil.navigateByModuleItemV3(getContext(), moduleItemV3);

            }
        };

        switch (helper.getItemViewType()) {
            case ModuleGroupV3.TYPE_MINE_GRID:
                GridView gridView = helper.getView(R.id.mine_grid_view);
                gridView.setData(item);
                gridView.setOnListItemClickListener(clickListener);
                break;
            case ModuleGroupV3.TYPE_MINE_LINE:
                LinearView linearView = helper.getView(R.id.mine_linear_view);
                linearView.setData(item);
                linearView.setOnListItemClickListener(clickListener);
                break;
            default:
                break;
        }
    }
}
