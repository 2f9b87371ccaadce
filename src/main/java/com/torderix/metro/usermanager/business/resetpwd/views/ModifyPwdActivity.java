/*
 * Reuses the reset-password screen in modify mode and keeps its window out of screenshots.
 */
package com.torderix.metro.usermanager.business.resetpwd.views;

import android.os.Bundle;
import android.view.WindowManager;

public class ModifyPwdActivity extends ResetPwdActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so setup code there already sees mAction.
        mAction = ACTION_MODIFY;
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
