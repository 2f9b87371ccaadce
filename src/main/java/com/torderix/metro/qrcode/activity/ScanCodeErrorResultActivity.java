/*
 * Shows the text of a scanned code on a result screen. It reads the string passed under
 * KEY_QR_CODE_RESULT from the starting intent and puts it in a text view, while the top bar's back
 * button closes the screen.
 */
package com.torderix.metro.qrcode.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torderix.R;
import com.torderix.metro.uikit.BwtTopBarView;

public class ScanCodeErrorResultActivity extends AppCompatActivity {

    public static final String KEY_QR_CODE_RESULT = "key_qr_code_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qrcode_activity_result);
        BwtTopBarView barView =  findViewById(R.id.topbar_header);
        barView.setOnTopBarListener(new BwtTopBarView.OnTopBarListener() {
            @Override
            public void onClickBack() {
                ScanCodeErrorResultActivity.this.finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        TextView resultTv = findViewById(R.id.qrcode_tv_result);
        Intent intent = getIntent();
        // If the intent carries no such extra, this is null and the text view shows empty text.
        String resultStr =  intent.getStringExtra(KEY_QR_CODE_RESULT);
        resultTv.setText(resultStr);
    }

}
