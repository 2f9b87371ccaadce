/*
 * Receives the activity results that BwtCashierActivity passes on, together with that activity.
 */
package com.torderix.sdk.cashier.listener;

import android.app.Activity;
import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
