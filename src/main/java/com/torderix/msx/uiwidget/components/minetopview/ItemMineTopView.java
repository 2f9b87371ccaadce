/*
 * Shows one entry of a top row: a title, a content value, an optional memo and a red dot. setData
 * stores the item and fills the title and memo. refreshContent and setReddotShow change the
 * content text and the dot later. onClickItem routes with the stored item, so a click does nothing
 * until setData has supplied one.
 */
package com.torderix.msx.uiwidget.components.minetopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torderix.metro.basebiz.api.entity.ModuleItemV3;
import com.torderix.metro.basebiz.util.RouterUtil;
import com.torderix.metro.tools.StringUtil;
import com.torderix.msx.uiwidget.R;

public class ItemMineTopView extends FrameLayout {
    private Context mContext;
    private ImageView mIvDot;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvMemo;
    private ModuleItemV3 mItemData;

    public ItemMineTopView(@NonNull Context context) {
        this(context,null);
    }

    public ItemMineTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ItemMineTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.uibiz_item_menu_mine_topview, this);

        mIvDot = findViewById(R.id.iv_menu_mine_topview_reddot);
        mTvTitle = findViewById(R.id.tv_menu_mine_topview_title);
        mTvContent = findViewById(R.id.tv_menu_mine_topview_content);
        mTvMemo = findViewById(R.id.tv_menu_mine_topview_memo);
    }

    /**
     * 点击item
     */
    public void onClickItem(){
        // A null item, whether never set or set by setData(null), makes the click a no-op instead
        // of routing.
        if(mItemData == null){
            return;
        }

        RouterUtil.navigateByModuleItemV3(mContext, mItemData);
    }

    /**
     * 设置数据
     */
    public void setData(ModuleItemV3 data){
        this.mItemData = data;
        // Null data is still stored, so later clicks do nothing, but the views keep whatever they
        // showed before.
        if(data == null){
            return;
        }

        // Makes this entry visible. The lines below reset its content to the placeholder "--" for
        // every new item, and the real value appears only after a later refreshContent call.
        setVisibility(VISIBLE);
        //title
        mTvTitle.setText(data.getItemName());
        //content
        mTvContent.setText("--");
        //memo
        if(StringUtil.isEmpty(data.getRemark())){
            // An empty remark takes the memo out of layout with GONE. A non-empty remark shows the
            // memo with the remark text.
            mTvMemo.setVisibility(GONE);
        }else {
            mTvMemo.setVisibility(VISIBLE);
            mTvMemo.setText(data.getRemark());
        }
    }

    /**
     * 刷新数据
     */
    public void refreshContent(String content){
        mTvContent.setText(content);
    }

    /**
     * 设置优惠券的红点
     */
    public void setReddotShow(boolean isShow){
        // INVISIBLE keeps the space the dot takes in layout while it is hidden.
        mIvDot.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }
}
