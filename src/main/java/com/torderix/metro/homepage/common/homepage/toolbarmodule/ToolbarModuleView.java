/*
 * Displays up to six module entries in fixed slots inflated from a layout. setModuleInfos hands
 * the list to the view's own presenter, which trims it and calls back into showTopModule. That
 * method hides every slot, then shows and fills one slot per entry in order. setViewAlpha changes
 * icon transparency only for slots currently visible, and all icons start fully transparent.
 */
package com.torderix.metro.homepage.common.homepage.toolbarmodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torderix.metro.R;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.homepage.common.homepage.viewpagemodule.ModuleView;

import java.util.List;

public class ToolbarModuleView extends LinearLayout implements ToolbarModuleContract.View {
    private Context mContext;
    private ToolbarModuleContract.Presenter mPresenter;
    private ModuleView mIvOne;
    private ModuleView mIvTwo;
    private ModuleView mIvThree;
    private ModuleView mIvFour;
    private ModuleView mIvFive;
    private ModuleView mIvSix;

    public ToolbarModuleView(Context context) {
        this(context, null);
    }

    public ToolbarModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this view as root makes the slots its children, so the findViewById calls
        // below can reach them.
        LayoutInflater.from(mContext).inflate(R.layout.hp_toolbar_module_view, this);
        mIvOne = (ModuleView) findViewById(R.id.hp_toolbar_iv_one);
        mIvTwo = (ModuleView) findViewById(R.id.hp_toolbar_iv_two);
        mIvThree = (ModuleView) findViewById(R.id.hp_toolbar_iv_three);
        mIvFour = (ModuleView) findViewById(R.id.hp_toolbar_iv_four);
        mIvFive = (ModuleView) findViewById(R.id.hp_toolbar_iv_five);
        mIvSix = (ModuleView) findViewById(R.id.hp_toolbar_iv_six);

        // Icons stay transparent until setViewAlpha gives them another value.
        mIvOne.setIconAlpha(0);
        mIvTwo.setIconAlpha(0);
        mIvThree.setIconAlpha(0);
        mIvFour.setIconAlpha(0);
        mIvFive.setIconAlpha(0);
        mIvSix.setIconAlpha(0);
        // The presenter is created and attached during construction, so setModuleInfos works as
        // soon as the view exists.
        mPresenter = new ToolbarModulePresenter(mContext);
        mPresenter.attachView(this);
    }

    public void setModuleInfos(List<ModuleInfo> moduleLit) {
        mPresenter.setTopModuleDatas(moduleLit);
    }

    @Override
    public void showTopModule(List<ModuleInfo> datas) {
        // Hiding every slot first keeps a shorter list from leaving stale slots; four entries fill
        // slots one to four and keep five and six gone.
        mIvOne.setVisibility(GONE);
        mIvTwo.setVisibility(GONE);
        mIvThree.setVisibility(GONE);
        mIvFour.setVisibility(GONE);
        mIvFive.setVisibility(GONE);
        mIvSix.setVisibility(GONE);
        if (datas.size() > 0) {
            setViewData(mIvOne, datas.get(0));
        }
        if (datas.size() > 1) {
            setViewData(mIvTwo, datas.get(1));
        }
        if (datas.size() > 2) {
            setViewData(mIvThree, datas.get(2));
        }
        if (datas.size() > 3) {
            setViewData(mIvFour, datas.get(3));
        }
        if (datas.size() > 4) {
            setViewData(mIvFive, datas.get(4));
        }
        if (datas.size() > 5) {
            setViewData(mIvSix, datas.get(5));
        }
    }

    public void setViewAlpha(int alpha) {
        // Hidden slots are skipped, so a slot shown later keeps its earlier alpha, 0 from init or
        // the last value set while it was visible.
        if (mIvOne.getVisibility() == VISIBLE) mIvOne.setIconAlpha(alpha);
        if (mIvTwo.getVisibility() == VISIBLE) mIvTwo.setIconAlpha(alpha);
        if (mIvThree.getVisibility() == VISIBLE) mIvThree.setIconAlpha(alpha);
        if (mIvFour.getVisibility() == VISIBLE) mIvFour.setIconAlpha(alpha);
        if (mIvFive.getVisibility() == VISIBLE) mIvFive.setIconAlpha(alpha);
        if (mIvSix.getVisibility() == VISIBLE) mIvSix.setIconAlpha(alpha);
    }

    /**
     * Makes the slot visible, fills it, and only then calls hideName on it.
     */
    public void setViewData(ModuleView iv, ModuleInfo data) {
        iv.setVisibility(VISIBLE);
        iv.displayModuleInfo(data);
        iv.hideName();
    }

}
