package com.torderix.metro.qrcode.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.torderix.R;
import com.torderix.metro.qrcode.BwtScanCodeManager;
import com.torderix.metro.uikit.BwtTopBarView;

/**
 * 扫一扫。Extras: scan_show_title (default true) and scan_title for the top bar; scan_use_rule 0
 * hands the text back to the caller as the extra "result" (with scan_from_activity_id), any other
 * value — the default, as when the page is opened by its route — lets BwtScanCodeManager decide
 * what the code opens.
 */
public class QrScanActivity extends CaptureActivity {

    BwtTopBarView mTopBarView;

    private int mUseRule;
    private String mFromActivityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mUseRule = intent.getIntExtra("scan_use_rule", 1);
        mFromActivityId = intent.getStringExtra("scan_from_activity_id");
        boolean showTitle = intent.getBooleanExtra("scan_show_title", true);
        String title = intent.getStringExtra("scan_title");

        mTopBarView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        mTopBarView.setTitle(TextUtils.isEmpty(title) ? getString(R.string.qrcode_scan_title) : title);
        mTopBarView.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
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
        return R.layout.qrcode_activity_capture;
    }

    @Override
    protected void handleDecode(String text) {
        if (mUseRule == 0) {
            Intent data = new Intent();
            data.putExtra("result", text);
            data.putExtra("scan_from_activity_id", mFromActivityId);
            setResult(RESULT_OK, data);
        } else {
            BwtScanCodeManager.getInstance().matchCodeRule(this, text);
        }
        finish();
    }
}
