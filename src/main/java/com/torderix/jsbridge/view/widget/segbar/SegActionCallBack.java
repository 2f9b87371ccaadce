/*
 * A single-method listener through which a segment bar reports which segment was tapped.
 */
package com.torderix.jsbridge.view.widget.segbar;

/**
 * 分段标题的点击回调
 */
public interface SegActionCallBack {
    void segAction(int position);
}
