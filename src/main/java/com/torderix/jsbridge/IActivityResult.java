/*
 * Receives the request code, result code and intent of a returned activity.
 */
package com.torderix.jsbridge;

import android.content.Intent;

/**
 * 页面返回结果的接收者
 */
public interface IActivityResult {

    void onResult(int requestCode, int resultCode, Intent data);
}
