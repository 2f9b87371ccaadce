/*
 * Shows the detail web page for one stored record and, while it is open, reports itself active to
 * OifiManager. On create it takes the record key from intent extra "sci", or from saved state if
 * the intent has none, and marks matching stored records read through DataHelper. The key is
 * written back to saved state on onSaveInstanceState. New-record events arrive on the main thread
 * and are counted once per distinct sci-plus-content key into a banner. Tapping the banner either
 * returns RESULT_OK to an active history screen or opens the history route.
 */
package com.torderix.metro.oifi.business.oifidetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torderix.metro.base.webview.BwtWebviewActivity;
import com.torderix.metro.oifi.OifiManager;
import com.torderix.metro.oifi.R;
import com.torderix.metro.oifi.data.DataHelper;
import com.torderix.metro.oifi.entity.SoundInfo;
import com.torderix.metro.oifi.event.OifiReceveNewEvent;
import com.torderix.router.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class Note:
 * oifi详情webview界面
 */
public class OifiWebViewActivity extends BwtWebviewActivity {

    TextView mTvNewMsg;
    /**
     * Record key under "sci"; when null or empty, onCreate skips marking records read.
     */
    protected String mkey;

    /**
     * 已提示过的新消息（sci + content）
     */
    private List<String> mSKeyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvNewMsg = findViewById(R.id.tv_new_msg);
        // Set to true here and back to false in onDestroy, so the flag is true only while this
        // screen exists.
        OifiManager.getInstance().setOifiDetailActive(true);
        mkey = getIntent().getStringExtra("sci");
        // The intent extra wins, and saved state is read only when the intent carries no key.
        if (savedInstanceState != null && mkey == null) {
            mkey = savedInstanceState.getString("sci");
        }
        if (!TextUtils.isEmpty(mkey)) {
            DataHelper.setSoundInfoReadBySci(this, mkey);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.bwtoifi_activity_webview_oifi;
    }

    private void autoTrace() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sci", mkey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OifiManager.getInstance().setOifiDetailActive(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOifiEvent(OifiReceveNewEvent event) {
        // Recreated if null so the lookups and adds below cannot fail on it.
        if (mSKeyList == null) {
            mSKeyList = new ArrayList<>();
        }
        // Events with no info, empty content or empty sci are dropped, so the banner counts only
        // complete records.
        if (event == null) return;
        if (event.getSoundInfo() == null) return;

        SoundInfo soundInfo = event.getSoundInfo();
        if (TextUtils.isEmpty(soundInfo.getContent())) return;
        if (TextUtils.isEmpty(soundInfo.getSci())) return;

        String sci = soundInfo.getSci();
        String content = soundInfo.getContent();
        // Everything from the first "&__miterix" onward is dropped, so events that differ only in
        // that tail count once. For example, "a&__soundbusx" becomes "a".
        if (content.contains("&__miterix")) {
            content = content.substring(0, content.indexOf("&__miterix"));
        }

        // For example, sci "s1" with content "abc" stores "s1abc". A repeat leaves the count
        // unchanged, while a new content raises it to 2.
        if (!mSKeyList.contains(sci + content)) {
            mSKeyList.add(sci + content);
            int size = mSKeyList.size();
            mTvNewMsg.setText("找到" + size + "个惊喜，马上去看看");
            mTvNewMsg.setVisibility(View.VISIBLE);
            mTvNewMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the history screen is active, RESULT_OK lets its onActivityResult reload
                    // page 1. Otherwise history is opened and the keys are cleared, so counting
                    // restarts at 1.
                    if (OifiManager.getInstance().isOifiHistroyActive()){
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Router.getInstance().buildWithUrl("msx://m.torderix.com/oifi/history").navigation(OifiWebViewActivity.this);
                        mSKeyList.clear();
                    }
                    // The banner hides after either branch.
                    mTvNewMsg.setVisibility(View.GONE);
                }
            });
        }
    }
}
