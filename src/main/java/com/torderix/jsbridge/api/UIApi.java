/*
 * Provides native UI calls a web page can invoke as module "ui". Each one logs its JSON param,
 * shows a toast, dialog or picker on the container's current activity, and answers through the
 * Callback. A button or picker choice succeeds with a map (index, text, date, time or datetime),
 * and cancelling fails with CANCEL. The waiting dialog lives in one static field, so showWaiting
 * and closeWaiting pair up across calls and pages.
 */
package com.torderix.jsbridge.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.torderix.jsbridge.IWebContainer;
import com.torderix.jsbridge.annotation.JsNativeMethod;
import com.torderix.jsbridge.bridge.Callback;
import com.torderix.jsbridge.bridge.IBridgeImpl;
import com.torderix.jsbridge.log.JsLogger;
import com.torderix.jsbridge.util.JsonUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.dialog.BwtLoadingDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 界面交互：提示、对话框、等待框、选项表、日期时间选择。
 * 对话框取消时回调失败"用户取消"。
 */
public class UIApi implements IBridgeImpl {

    /**
     * This is the module key returned by getModuleName.
     */
    private static final String MODULE_NAME = "ui";
    /**
     * This is the failure message for every cancel path; showCancelable and both picker helpers
     * send it.
     */
    private static final String CANCEL = "用户取消";

    /**
     * 同一时间只有一个等待框
     */
    private static Dialog sLoadingDialog;

    /**
     * 轻提示
     *
     * @param param { message: string }
     */
    @JsNativeMethod
    public static void toast(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Success is reported at once; the call does not wait for the toast to show.
        ToastUtil.showMessage(webContainer.getCurActivity(), param.optString("message"));
        callback.applySuccess();
    }

    /**
     * 提示框，点按钮后回调成功
     *
     * @param param { title: string, message: string, buttonName: string, cancelable: "0"|"1" }
     */
    @JsNativeMethod
    public static void alert(IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        String buttonName = param.optString("buttonName");
        // optString yields "" for a missing key, so both an absent and an empty buttonName get the
        // default label.
        if (TextUtils.isEmpty(buttonName)) {
            buttonName = "确定";
        }
        BwtAlertDialog dialog = new BwtAlertDialog.Builder(webContainer.getCurActivity())
                .setTitle(param.optString("title"))
                .setMessage(param.optString("message"))
                .setButtons(new String[]{buttonName}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a button click succeeds. A cancel goes to the fail path that
                        // showCancelable sets up.
                        callback.applySuccess();
                    }
                }).create();
        // showCancelable applies the cancelable flag, wires cancel to failure and shows the
        // dialog.
        showCancelable(dialog, param, callback);
    }

    /**
     * 确认框，回调所点按钮的序号
     *
     * @param param { title: string, message: string, buttonLabels: [string], cancelable: "0"|"1" }
     */
    @JsNativeMethod
    public static void confirm(IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        // When buttonLabels is missing, two default labels are used.
        String[] buttonLabels = JsonUtil.parseJSONArray(param.optJSONArray("buttonLabels"), new String[]{"取消", "确定"});
        BwtAlertDialog dialog = new BwtAlertDialog.Builder(webContainer.getCurActivity())
                .setTitle(param.optString("title"))
                .setMessage(param.optString("message"))
                .setButtons(buttonLabels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> map = new HashMap<>();
                        // The listener's which value is sent back unchanged as index.
                        map.put("index", which);
                        callback.applySuccess(map);
                    }
                }).create();
        showCancelable(dialog, param, callback);
    }

    /**
     * 输入框，回调所输入的文字和所点按钮的序号(0为第一个按钮)
     *
     * @param param { title: string, hint: string, text: string, maxLength: number, buttonLabels: [string], cancelable: "0"|"1" }
     */
    @JsNativeMethod
    public static void prompt(IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        Activity activity = webContainer.getCurActivity();
        String[] buttonLabels = JsonUtil.parseJSONArray(param.optJSONArray("buttonLabels"), new String[]{"取消", "确定"});
        // The field is final so the click listener reads its text at click time.
        final EditText editText = new EditText(activity);
        editText.setHint(param.optString("hint"));
        editText.setText(param.optString("text"));
        // maxLength caps the number of characters and is 10000 when absent.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(param.optInt("maxLength", 10000))});
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(param.optString("title"))
                .setView(editText);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Map<String, Object> map = new HashMap<>();
                map.put("text", editText.getText().toString());
                // The negative (first) button maps to 0 and any other which maps to 1. With one
                // label only the negative button exists, so index is always 0.
                map.put("index", which == DialogInterface.BUTTON_NEGATIVE ? 0 : 1);
                callback.applySuccess(map);
            }
        };
        // Labels after the second are ignored. With no labels, no button is added and the dialog
        // can end only by cancel, if it is cancelable.
        if (buttonLabels.length > 1) {
            builder.setNegativeButton(buttonLabels[0], listener).setPositiveButton(buttonLabels[1], listener);
        } else if (buttonLabels.length == 1) {
            builder.setNegativeButton(buttonLabels[0], listener);
        }
        // The dialog is created only here, after the buttons have been chosen by label count.
        showCancelable(builder.create(), param, callback);
    }

    /**
     * 显示等待框，已有等待框时失败
     *
     * @param param { message: string }
     */
    @JsNativeMethod
    public static void showWaiting(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        // Only a dialog that is still showing blocks a new one; a reference to a dismissed dialog
        // is replaced.
        if (sLoadingDialog != null && sLoadingDialog.isShowing()) {
            callback.applyFail("loading已经展示，请勿重复调用");
            return;
        }
        sLoadingDialog = new BwtLoadingDialog(webContainer.getCurActivity()).setLoadingMessage(param.optString("message"));
        // The dialog is not cancelable, so the back key and outside taps cannot close it; only
        // closeWaiting dismisses it.
        sLoadingDialog.setCancelable(false);
        sLoadingDialog.show();
        callback.applySuccess();
    }

    /**
     * 关闭等待框，没有等待框时也成功
     */
    @JsNativeMethod
    public static void closeWaiting(IWebContainer webContainer, WebView webView, JSONObject param, Callback callback) {
        JsLogger.json(param);
        if (sLoadingDialog != null) {
            sLoadingDialog.dismiss();
            // Clearing the field lets the next showWaiting create a fresh dialog. When there is no
            // dialog, the call still succeeds.
            sLoadingDialog = null;
        }
        callback.applySuccess();
    }

    /**
     * 底部选项表，回调所选项的序号
     *
     * @param param { title: string, items: [string], cancelable: "0"|"1" }
     */
    @JsNativeMethod
    public static void actionSheet(IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        // When items is missing, an empty array is used.
        String[] items = JsonUtil.parseJSONArray(param.optJSONArray("items"), new String[0]);
        BwtActionSheetDialog dialog = new BwtActionSheetDialog.Builder(webContainer.getCurActivity())
                .setTitle(param.optString("title"))
                .setOptions(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("index", which);
                        // The chosen option's which value is sent back as index.
                        callback.applySuccess(map);
                    }
                }).create();
        showCancelable(dialog, param, callback);
    }

    /**
     * 选择日期，回调 date: "年-月-日"
     *
     * @param param { datetime: "2021-3-5" }
     */
    @JsNativeMethod
    public static void pickDate(IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        // parseDate gives a 1-based month, and showDatePicker turns it 0-based for the dialog.
        int[] date = parseDate(param.optString("datetime"));
        showDatePicker(webContainer.getCurActivity(), date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Map<String, Object> map = new HashMap<>();
                // DatePicker months are 0-based, so month 2 is sent as 3. No zero padding is
                // added.
                map.put("date", year + "-" + (month + 1) + "-" + dayOfMonth);
                callback.applySuccess(map);
            }
        }, callback);
    }

    /**
     * 选择时间，回调 time: "时:分"
     *
     * @param param { datetime: "9:30" }
     */
    @JsNativeMethod
    public static void pickTime(IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        int[] time = parseTime(param.optString("datetime"));
        showTimePicker(webContainer.getCurActivity(), time, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Map<String, Object> map = new HashMap<>();
                // There is no zero padding: hour 9, minute 5 is sent as "9:5".
                map.put("time", hourOfDay + ":" + minute);
                callback.applySuccess(map);
            }
        }, callback);
    }

    /**
     * 先选日期再选时间，回调 datetime: "年-月-日 时:分"
     *
     * @param param { datetime: "2021-3-5 9:30" }
     */
    @JsNativeMethod
    public static void pickDateTime(IWebContainer webContainer, WebView webView, JSONObject param, final Callback callback) {
        JsLogger.json(param);
        final Activity activity = webContainer.getCurActivity();
        String datetime = param.optString("datetime");
        // The date part is what comes before the first space and the time part what comes after
        // it. With no space, or a space at index 0, the whole string goes to parseDate and the
        // time defaults to 0:0.
        int space = datetime.indexOf(' ');
        int[] date = parseDate(space > 0 ? datetime.substring(0, space) : datetime);
        // The value is final so the nested listener can read it.
        final int[] time = parseTime(space > 0 ? datetime.substring(space + 1) : "");
        showDatePicker(activity, date, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                // The time picker opens only after a date is set, and year, month and day are
                // captured for the combined result. Cancelling either picker fails with CANCEL.
                showTimePicker(activity, time, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("datetime", year + "-" + (month + 1) + "-" + dayOfMonth + " " + hourOfDay + ":" + minute);
                        // The combined result uses the same unpadded forms as pickDate and
                        // pickTime.
                        callback.applySuccess(map);
                    }
                }, callback);
            }
        }, callback);
    }

    private static void showCancelable(Dialog dialog, JSONObject param, final Callback callback) {
        // The dialog is cancelable unless the param is exactly "0". A missing key reads as "1",
        // and optString turns a number 0 into "0".
        dialog.setCancelable(!"0".equals(param.optString("cancelable", "1")));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.applyFail(CANCEL);
            }
        });
        dialog.show();
    }

    private static void showDatePicker(Activity activity, int[] date, DatePickerDialog.OnDateSetListener listener, final Callback callback) {
        // The month goes back to 0-based. Values are not range-checked here.
        DatePickerDialog dialog = new DatePickerDialog(activity, listener, date[0], date[1] - 1, date[2]);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.applyFail(CANCEL);
            }
        });
        dialog.show();
    }

    private static void showTimePicker(Activity activity, int[] time, TimePickerDialog.OnTimeSetListener listener, final Callback callback) {
        // true selects the 24-hour view, which matches the 24-hour hour sent back.
        TimePickerDialog dialog = new TimePickerDialog(activity, listener, time[0], time[1], true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.applyFail(CANCEL);
            }
        });
        dialog.show();
    }

    /**
     * "年-月-日"，缺省或格式不对时为今天
     */
    private static int[] parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        // The default is today, with a 1-based month to match the parsed form.
        int[] result = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
        String[] parts = date == null ? new String[0] : date.trim().split("-");
        // Exactly three parts are needed, so a year-month string keeps today. A part that is not a
        // number also keeps today, after being logged.
        if (parts.length == 3) {
            try {
                result = new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
            } catch (NumberFormatException e) {
                JsLogger.e(e, "parseDate %s", date);
            }
        }
        return result;
    }

    /**
     * "时:分"，缺省或格式不对时为0:0
     */
    private static int[] parseTime(String time) {
        int[] result = {0, 0};
        String[] parts = time == null ? new String[0] : time.trim().split(":");
        // Parts after the second are ignored, so the seconds in "9:30:15" are dropped. Fewer than
        // two parts keep 0:0.
        if (parts.length >= 2) {
            try {
                // The values are not range-checked, so 25:70 reaches the time picker unchanged.
                result = new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
            } catch (NumberFormatException e) {
                JsLogger.e(e, "parseTime %s", time);
            }
        }
        return result;
    }

    public static String getModuleName() {
        return MODULE_NAME;
    }
}
