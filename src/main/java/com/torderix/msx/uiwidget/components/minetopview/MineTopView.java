/*
 * Lays out up to three ItemMineTopView entries, with dividers between them, and keeps the list of
 * items they show. setDatas fills the first one, two or three entries in list order and hides the
 * rest. refreshContent and showCouponDot find an item in that list by its item code and pass the
 * change to the entry at the same index. Clicks on any entry come back to this view, which asks
 * the matching entry to route with its own stored item.
 */
package com.torderix.msx.uiwidget.components.minetopview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.msx.uiwidget.R;

import java.util.ArrayList;
import java.util.List;

public class MineTopView extends FrameLayout implements View.OnClickListener{
    /**
     * Holds the list given to setDatas, not a copy, so the lookups in refreshContent and
     * showCouponDot see the caller's list as it is when those calls run.
     */
    private List<ModuleItemV3> mDatas = new ArrayList<>();
    private ItemMineTopView mItemViewOne;
    private ItemMineTopView mItemViewTwo;
    private ItemMineTopView mItemViewThree;
    private View mDividerOne;
    private View mDividerTwo;

    public MineTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineTopView(@NonNull Context context) {
        this(context, null);
    }

    public MineTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.uibiz_menu_mine_topview, this);
        mItemViewOne = findViewById(R.id.imt_one);
        mItemViewTwo = findViewById(R.id.imt_two);
        mItemViewThree = findViewById(R.id.imt_three);
        mDividerOne = findViewById(R.id.imt_divider_one);
        mDividerTwo = findViewById(R.id.imt_divider_two);

        // This view is the single click listener for all three entries, and onClick tells them
        // apart by view id.
        mItemViewOne.setOnClickListener(this);
        mItemViewTwo.setOnClickListener(this);
        mItemViewThree.setOnClickListener(this);
    }

    public void setDatas(List<ModuleItemV3> datas) {
        this.mDatas = datas;

        // A null or empty list is stored, but the method returns before hide(), so entries shown
        // by an earlier call stay visible with their old items.
        if(mDatas == null || mDatas.isEmpty()){
            return;
        }

        // Hides everything first, and each case then reveals only what it needs. A divider shows
        // only between two visible entries: for example, two items show entry one, divider one and
        // entry two.
        hide();
        switch (mDatas.size()){
            case 3:
                mItemViewOne.setData(mDatas.get(0));
                mItemViewOne.setVisibility(VISIBLE);
                mDividerOne.setVisibility(VISIBLE);

                mItemViewTwo.setData(mDatas.get(1));
                mItemViewTwo.setVisibility(VISIBLE);
                mDividerTwo.setVisibility(VISIBLE);

                mItemViewThree.setData(mDatas.get(2));
                mItemViewThree.setVisibility(VISIBLE);
                break;

            case 2:
                mItemViewOne.setData(mDatas.get(0));
                mItemViewOne.setVisibility(VISIBLE);
                mDividerOne.setVisibility(VISIBLE);

                mItemViewTwo.setData(mDatas.get(1));
                mItemViewTwo.setVisibility(VISIBLE);
                break;

            case 1:

                mItemViewOne.setData(mDatas.get(0));
                mItemViewOne.setVisibility(VISIBLE);
                break;

            // Lists of more than three items land here after hide(), so a list of four leaves
            // every entry hidden.
            default:
                break;
        }
    }

    /**
     * 隐藏子item
     */
    private void hide(){
        mItemViewOne.setVisibility(GONE);
        mDividerOne.setVisibility(GONE);
        mItemViewTwo.setVisibility(GONE);
        mDividerTwo.setVisibility(GONE);
        mItemViewThree.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Each entry routes only if it holds an item from setDatas.
        if(v.getId() == R.id.imt_one){
            mItemViewOne.onClickItem();
        }else if(v.getId() == R.id.imt_two){
            mItemViewTwo.onClickItem();
        }else if(v.getId() == R.id.imt_three){
            mItemViewThree.onClickItem();
        }
    }

    /**
     * 刷新指定itemCode的数据
     */
    public void refreshContent(String content, ModuleItemV3 itemV3){
        // Returns early when there is no list or the given item has no item code, because the code
        // is the only key used to find the entry.
        if(mDatas == null || mDatas.isEmpty() || itemV3 == null || TextUtils.isEmpty(itemV3.getItemCode())){
            return;
        }

        // Stops at the first item whose code matches. For example, with codes A and B, an item
        // coded B gives index 1 and updates entry two. An index of 3 or more has no entry and is
        // ignored.
        for(int i = 0; i < mDatas.size(); i++){
            if(itemV3.getItemCode().equals(mDatas.get(i).getItemCode())){
                switch (i){
                    case 0:
                        mItemViewOne.refreshContent(content);
                        break;

                    case 1:
                        mItemViewTwo.refreshContent(content);
                        break;

                    case 2:
                        mItemViewThree.refreshContent(content);
                        break;

                    default:
                        break;
                }

                break;
            }
        }
    }

    /**
     * 设置红点是否显示
     */
    public void showCouponDot(boolean show, ModuleItemV3 itemV3){
        // Uses the same lookup as refreshContent: the first item with a matching code picks the
        // entry, and only indexes 0 to 2 have one.
        if(mDatas == null || mDatas.isEmpty() || itemV3 == null || TextUtils.isEmpty(itemV3.getItemCode())){
            return;
        }

        for(int i = 0; i < mDatas.size(); i++){
            if(itemV3.getItemCode().equals(mDatas.get(i).getItemCode())){
                switch (i){
                    case 0:
                        mItemViewOne.setReddotShow(show);
                        break;

                    case 1:
                        mItemViewTwo.setReddotShow(show);
                        break;

                    case 2:
                        mItemViewThree.setReddotShow(show);
                        break;

                    default:
                        break;
                }

                break;
            }
        }
    }
}
