/*
 * Public-field event for a page's reminder request. remindTimes stays a string here, so whoever
 * handles the event must turn it into a delay.
 */
package com.torderix.metro.base.webview.common;

/**
 * 页面设置(action 0)或取消(action 1)本地提醒：remindTimes为几秒后提醒，remindId为提醒id
 */
public class RemindEvent {
    public int action;
    public String remindText;
    public String remindTimes;
    public String remindId;

    public RemindEvent(int action, String remindText, String remindTimes, String remindId) {
        this.action = action;
        this.remindText = remindText;
        this.remindTimes = remindTimes;
        this.remindId = remindId;
    }
}
