package com.torderix.metro.tabindicator.business;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.torderix.metro.R;
import com.torderix.metro.base.BaseActivity;
import com.torderix.metro.tabindicator.util.DataUtil;

/**
 * One-time guide to the ride code tab. A tap anywhere records it as shown and closes it, with
 * RESULT_OK for the main tab that started it.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tab_guide_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        DataUtil.saveGuideShow(this);
        setResult(Activity.RESULT_OK);
        finish();
        overridePendingTransition(R.anim.tab_anim_in, R.anim.tab_aim_out);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_activity_guide;
    }

    @Override
    public String getPageTitle() {
        return "乘车码引导页";
    }
}
