/*
 * Hosts the settings screen: a top bar and a list of menu entries that a SettingPresenter fills
 * in, plus a log-out row that is built in code. In onCreate the presenter is created and attached
 * before initViews builds the list and the row. Each onResume asks the presenter to init, and the
 * presenter pushes data back through showModuleInfo, refreshModule and showExitBtn. Item taps and
 * the log-out tap are handed to the presenter rather than handled here.
 */
package com.torderix.metro.mine.common.business.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.basebiz.api.entity.ModuleInfo;
import com.torderix.metro.mine.common.business.SettingContract;
import com.torderix.metro.mine.common.business.presenter.SettingPresenter;
import com.torderix.metro.tools.DensityUtil;
import com.torderix.metro.uikit.BwtTopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.topbar_header)
    BwtTopBarView mTopBar;
    @BindView(R.id.mine_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in initViews and never replaced, so the contract callbacks below work on this one
     * adapter.
     */
    private MineSettingMenuAdapter mSettingAdapter;
    private SettingContract.Presenter mPresenter;
    private TextView mTvExit;
    /**
     * Starts empty and becomes the adapter's backing list; later data arrives through setNewData,
     * not by adding to this list.
     */
    private List<ModuleInfo> mModuleDatas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets the activity both as its constructor argument and through attachView,
        // and it is attached before initViews installs any listener that calls it.
        mPresenter = new SettingPresenter(this);
        mPresenter.attachView(this);

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this page reloads the menu and
        // the log-out state.
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        // The adapter's dialog is closed before super.onDestroy tears the activity down; the null
        // check covers a destroy that happens before initViews has run.
        if (mSettingAdapter != null) {
            mSettingAdapter.closeDialog();
        }
        super.onDestroy();
        // The presenter is detached only after the superclass has finished its own teardown.
        mPresenter.detachView();
    }

    @Override
    public String getPageTitle() {
        return "设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_setting;
    }

    private void initViews() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mModuleDatas = new ArrayList<>();
        mTopBar.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                closeCurrPage();
            }

            @Override
            public void onClickRight() {

            }
        });


        mSettingAdapter = new MineSettingMenuAdapter(mModuleDatas);
        mRecyclerView.setAdapter(mSettingAdapter);
        mSettingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter's current data at tap time, so a list replaced
                // by showModuleInfo is still indexed correctly.
                mPresenter.clickMenuItem((ModuleInfo) adapter.getData().get(position));
            }
        });

        // Built once here but not shown yet; it becomes part of the list only when showExitBtn
        // adds it as the adapter's footer.
        mTvExit = new TextView(this);
        // The 50 dp height is converted to pixels for the current screen density.
        mTvExit.setHeight(DensityUtil.dp2px(this, 50f));
        mTvExit.setBackground(ContextCompat.getDrawable(this, R.drawable.bwt_bg_list_item));
        mTvExit.setGravity(Gravity.CENTER);
        mTvExit.setText("退出登录");
        mTvExit.setTextColor(ContextCompat.getColor(this, R.color.bwt_primary_text_color));
        mTvExit.setTextSize(16);
        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickExit();
            }
        });
    }

    @Override
    public void showExitBtn(int visibility) {
        if (visibility == View.VISIBLE) {
            // Checks that no footer exists yet, so repeated VISIBLE calls never add the row twice.
            if (mSettingAdapter.getFooterLayoutCount() == 0) {
                mSettingAdapter.addFooterView(mTvExit);
            }
        } else {
            // Any value other than VISIBLE, INVISIBLE as well as GONE, removes every footer, not
            // just the log-out row.
            mSettingAdapter.removeAllFooterView();
        }
    }

    @Override
    public void showModuleInfo(List<ModuleInfo> moduleInfos) {
        if (mSettingAdapter != null) {
            mSettingAdapter.setNewData(moduleInfos);
        }
    }

    @Override
    public void refreshModule() {
        if (mSettingAdapter != null) {
            mSettingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadingDialog(CharSequence title, CharSequence message) {
        super.showLoadingDialog(title, message);
        if (mRecyclerView != null) {
            // Each loading dialog is dismissed automatically 2000 ms later, whatever the presenter
            // does; if the list view is null, no auto-dismiss is scheduled.
            mRecyclerView.postDelayed(this::dismissLoadingDialog, 2000);
        }
    }
}
