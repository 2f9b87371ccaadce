/*
 * Part of the stand-ins for the UnionPay SDKs (payment plugin and authorization), which are not
 * served: takes the place of the UnionPay page. It shows nothing, sets the answer it was started
 * with (the extras of "standin_result") as its RESULT_OK data and finishes, so the caller's
 * onActivityResult receives it as it would the UnionPay answer.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class StandInResultActivity extends Activity {

    private static final String EXTRA_RESULT = "standin_result";

    public static void startForResult(Activity activity, int requestCode, Bundle result) {
        Intent intent = new Intent(activity, StandInResultActivity.class);
        intent.putExtra(EXTRA_RESULT, result);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle result = getIntent().getBundleExtra(EXTRA_RESULT);
        Intent data = new Intent();
        if (result != null) {
            data.putExtras(result);
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
