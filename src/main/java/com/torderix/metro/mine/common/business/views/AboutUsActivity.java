/*
 * Shows the app version on the about page, as "V" plus the version and a suffix string, and closes
 * when the top bar's back button is pressed.
 */
package com.torderix.metro.mine.common.business.views;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.torderix.metro.R;
import com.torderix.metro.R2;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.tools.CommonUtil;
import com.torderix.metro.uikit.BwtTopBarView;

/**
 * @Description: 关于我们界面
 */

public class AboutUsActivity extends BaseActivity {


    @BindView(R2.id.tv_version_detail)
    TextView mTvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mTvVersion is used right after this call, so the view must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        //显示APP的版本号
        mTvVersion.setText("V"+CommonUtil.getVersion(this)+getResources().getString(R.string.mine_tinker_version));
        // The top bar is found by id here rather than through a bound field.
        BwtTopBarView topBarView = (BwtTopBarView) findViewById(R.id.topbar_header);
        topBarView.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_activity_aboutus;
    }


    @Override
    public String getPageTitle() {
        return "关于我们";
    }
}
