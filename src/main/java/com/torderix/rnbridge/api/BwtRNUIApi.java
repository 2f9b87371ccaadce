/*
 * Exposes native UI to a React Native script as the "BWTRNUIApi" module: toasts, alert, confirm
 * and prompt dialogs, one loading indicator, an action sheet, and date and time pickers. Each
 * bridge method reads its options from the incoming map, using a default for each missing key, and
 * logs them. It then posts the dialog work to the UI thread through ThreadUtils, so most callbacks
 * are answered later from the dialog's click or cancel listeners through applySuccess or
 * applyError. Alert and confirm share the hasDialogShow flag, and showWaiting and closeWaiting
 * share mLoadingDialog. The pickers turn the incoming "datetime" text into numbers and send the
 * chosen value back as text.
 */
package com.torderix.rnbridge.api;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.torderix.metro.tools.StringUtil;
import com.torderix.metro.tools.ToastUtil;
import com.torderix.metro.uikit.dialog.BwtActionSheetDialog;
import com.torderix.metro.uikit.dialog.BwtAlertDialog;
import com.torderix.metro.uikit.dialog.BwtLoadingDialog;
import com.torderix.rnbase.utils.BasisTimesUtils;
import com.torderix.rnbase.utils.LoggerUtil;
import com.torderix.rnbase.utils.ThreadUtils;
import com.torderix.rnbridge.dialog.PromptDialog;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BwtRNUIApi extends BwtRNBaseApi {
    private static final String MODULE_NAME = "BWTRNUIApi";
    private static final String TAG = "BwtRNDeviceApi";
    /**
     * Set just before an alert or confirm is shown and cleared by that dialog's click or cancel
     * listener; it is only read and written inside UI-thread runnables, and prompt and actionSheet
     * never consult it.
     */
    private boolean hasDialogShow = false;
    /**
     * Non-null exactly while a loading dialog from showWaiting is open; closeWaiting dismisses it
     * and resets it to null, which is what allows showWaiting to succeed again.
     */
    private Dialog mLoadingDialog;

    public BwtRNUIApi(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Turns a JS array into a String array by calling toString on each element, so a number
     * arrives as its Java text form; returns null rather than an empty array when the input is
     * null, which is the case when the option key was absent.
     */
    private String[] parseReadableArray(ReadableArray readableArray) {
        String[] listStr = null;
        if (readableArray != null) {
            List<String> strs = new ArrayList<>();
            List<Object> list = readableArray.toArrayList();
            for (Object item : list) {
                strs.add(item.toString());
            }
            listStr = strs.toArray(new String[strs.size()]);
        }

        return listStr;
    }

    /**
     * Toast显示
     *
     * @param message
     * @param callback
     */
    @ReactMethod
    public void toast(final String message, Callback callback) {
        LoggerUtil.logParams(String.format("message = %1$s", message));

        // The current activity is preferred for the toast, and the application context is the
        // fallback when no activity is in front.
        final Context context = getCurrentActivity() == null ? getReactApplicationContext() : getCurrentActivity();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showMessage(context, message);
            }
        });

        // Success is reported at once, before the posted runnable has shown the toast.
        applySuccess(callback, "", "");
    }

    /**
     * Alert弹框
     *
     * @param object
     * @param callback
     */
    @ReactMethod
    public void alert(ReadableMap object, final Callback callback) {
        if (object != null) {
            final String title = object.hasKey("title") ? object.getString("title") : "";
            final String message = object.hasKey("message") ? object.getString("message") : "";
            final String buttonName = object.hasKey("buttonName") ? object.getString("buttonName") : "";
            // Defaults to true when the key is absent; when present only the integer 1 enables it,
            // so 0 and 2 both make the dialog non-cancelable.
            final boolean cancelable = object.hasKey("cancelable") ? 1 == object.getInt("cancelable") : true;

            LoggerUtil.logParams(String.format("title = %1$s, message = %2$s, buttonName = %3$s, cancelable = %4$s",
                    title, message, buttonName, cancelable));

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // While another alert or confirm is open this request is dropped here, and
                    // neither applySuccess nor applyError is called for it.
                    if (hasDialogShow) return;

                    // Builds a dialog with one button labelled buttonName; clicking it clears the
                    // shared flag and reports success with empty data.
                    BwtAlertDialog dialog = new BwtAlertDialog.Builder(getCurrentActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setButtons(new String[]{buttonName}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    hasDialogShow = false;
                                    applySuccess(callback, "", "");
                                }
                            }).create();
                    // A cancel is only possible when cancelable is true; it clears the flag and
                    // reports the user-cancelled error, so every shown alert ends with exactly one
                    // of the two listener paths resetting hasDialogShow.
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            hasDialogShow = false;
                            applyError(callback, "用户取消");
                        }
                    });
                    dialog.setCancelable(cancelable);
                    // The flag is raised before show so that a second alert or confirm runnable
                    // queued behind this one on the UI thread sees it and returns.
                    hasDialogShow = true;
                    dialog.show();
                }
            });


        } else {
            // A null options map is rejected straight away, without posting anything to the UI
            // thread.
            applyError(callback, "参数不能为空");
        }
    }

    /**
     * Confirm弹框
     *
     * @param object
     * @param callback
     */
    @ReactMethod
    public void confirm(ReadableMap object, final Callback callback) {
        if (object != null) {
            final String title = object.hasKey("title") ? object.getString("title") : "";
            final String message = object.hasKey("message") ? object.getString("message") : "";
            final boolean cancelable = object.hasKey("cancelable") ? 1 == object.getInt("cancelable") : true;
            // Stays null when "buttonLabels" is missing, and is handed to the dialog builder as
            // is.
            final String[] buttonLabels = parseReadableArray(object.hasKey("buttonLabels") ? object.getArray("buttonLabels") : null);

            LoggerUtil.logParams(String.format("title = %1$s, message = %2$s, buttonLabels = %3$s, cancelable = %4$s",
                    title, message, LoggerUtil.arrayToString(buttonLabels), cancelable));

            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (hasDialogShow) return;

                    BwtAlertDialog dialog = new BwtAlertDialog.Builder(getCurrentActivity())
                            .setTitle(title)
                            .setMessage(message)
                            .setButtons(buttonLabels, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    hasDialogShow = false;
                                    Map<String, Integer> map = new HashMap<String, Integer>();
                                    // The index the dialog passes to the click listener is
                                    // returned as {index: which}, so the script can tell which
                                    // label was pressed.
                                    map.put("index", which);
                                    applySuccess(callback, "", map);
                                }
                            }).create();
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            hasDialogShow = false;
                            applyError(callback, "用户取消");
                        }
                    });
                    dialog.setCancelable(cancelable);
                    hasDialogShow = true;
                    dialog.show();

                }
            });


        } else {
            applyError(callback, "参数不能为空");
        }


    }

    /**
     * EditText弹框
     *
     * @param object
     * @param callback
     */
    @ReactMethod
    public void prompt(ReadableMap object, final Callback callback) {
        // Defaults are one line and a maximum length of 10000; unlike alert and confirm there is
        // no hasDialogShow guard, so several prompts can be open at once.
        final String title = object.hasKey("title") ? object.getString("title") : "";
        final String hint = object.hasKey("hint") ? object.getString("hint") : "";
        final String text = object.hasKey("text") ? object.getString("text") : "";
        final int lines = object.hasKey("lines") ? object.getInt("lines") : 1;
        final int maxLength = object.hasKey("maxLength") ? object.getInt("maxLength") : 10000;
        final boolean cancelable = object.hasKey("cancelable") ? 1 == object.getInt("cancelable") : true;
        final String[] buttonLabels = parseReadableArray(object.hasKey("buttonLabels") ? object.getArray("buttonLabels") : null);

        LoggerUtil.logParams(String.format("title = %1$s, hint = %2$s, text = %3$s, lines = %4$s, maxLength = %5$s, cancelable = %6$s, buttonLabels = %7$s",
                title, hint, text, lines, maxLength, cancelable, LoggerUtil.arrayToString(buttonLabels)));

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PromptDialog.Builder builder = new PromptDialog.Builder(getCurrentActivity())
                        .setTitle(title)
                        .setHit(hint)
                        .setText(text)
                        .setLines(lines)
                        .setMaxLength(maxLength)
                        .setButtons(buttonLabels, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                // The listener's dialog is cast to PromptDialog to read the edited
                                // text; a click on the second button after typing "abc" answers
                                // {text: "abc", index: which}.
                                String content = ((PromptDialog) dialog).getEditTextContent();
                                map.put("text", content);
                                map.put("index", which);
                                applySuccess(callback, "", map);
                            }
                        });
                PromptDialog promptDialog = builder.create();

                promptDialog.setCancelable(cancelable);
                promptDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        applyError(callback, "用户取消");
                    }
                });

                promptDialog.show();

            }
        });


    }

    @ReactMethod
    public void showWaiting(final String message, Callback callback) {
        LoggerUtil.logParams(String.format("message = %1$s", message));

        // Rejects a repeat call on the bridge thread while a loading dialog is already up.
        if (mLoadingDialog != null) {
            applyError(callback, "loading已经展示，请勿重复调用");
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Checked again on the UI thread because two calls can both pass the first check
                // before either runnable has created the dialog.
                if (mLoadingDialog != null) {
                    applyError(callback, "loading已经展示，请勿重复调用");
                    return;
                }
                // A null or empty message is replaced by "" before it reaches the loading dialog.
                mLoadingDialog = new BwtLoadingDialog(getCurrentActivity()).setLoadingMessage(TextUtils.isEmpty(message) ? "" : message);
                // Not cancelable, so only closeWaiting removes it and mLoadingDialog always
                // matches what is on screen.
                mLoadingDialog.setCancelable(false);
                mLoadingDialog.show();

                applySuccess(callback, "", "");
            }
        });
    }

    @ReactMethod
    public void closeWaiting(Callback callback) {
        LoggerUtil.logParams(null);

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Succeeds even when no loading dialog is showing, so calling it twice is
                // harmless.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
                applySuccess(callback, "", "");
            }
        });
    }

    @ReactMethod
    public void actionSheet(ReadableMap object, final Callback callback) {
        // No hasDialogShow guard here; "items" becomes null when the key is missing.
        final String title = object.hasKey("title") ? object.getString("title") : "";
        final boolean cancelable = object.hasKey("cancelable") ? 1 == object.getInt("cancelable") : true;
        final String[] items = parseReadableArray(object.hasKey("items") ? object.getArray("items") : null);

        LoggerUtil.logParams(String.format("title = %1$s, cancelable = %2$s, items = %3$s",
                title, cancelable, LoggerUtil.arrayToString(items)));

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BwtActionSheetDialog dialog = new BwtActionSheetDialog.Builder(getCurrentActivity())
                        .setTitle(title)
                        .setOptions(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Map<String, Integer> map = new HashMap<String, Integer>();
                                map.put("index", which);
                                applySuccess(callback, "", map);
                            }
                        }).create();

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        applyError(callback, "用户取消");
                    }
                });
                dialog.setCancelable(cancelable);
                dialog.show();

            }
        });


    }

    @ReactMethod
    public void pickDate(ReadableMap object, final Callback callback) {
        final String title = object.hasKey("title") ? object.getString("title") : "";
        final String datetime = object.hasKey("datetime") ? object.getString("datetime") : null;
        LoggerUtil.logParams(String.format("title = %1$s, datetime = %2$s", title, datetime));

        // 2020-1-1 is used when datetime is missing, empty or has no dash.
        int year = 2020;
        int month = 1;
        int day = 1;
        // For "2021-03-15" the year is the text before the first dash (2021), the month lies
        // between the first and last dash ("03" becomes 3) and the day follows the last dash (15).
        if (!StringUtil.isEmpty(datetime) && datetime.contains("-")) {
            year = Integer.parseInt(datetime.substring(0, datetime.indexOf("-")));
            month = Integer.parseInt(datetime.substring(datetime.indexOf("-") + 1, datetime.lastIndexOf("-")));
            day = Integer.parseInt(datetime.substring(datetime.lastIndexOf("-") + 1));
        }

        // The helper posts to the UI thread itself, so this call returns before the picker
        // appears.
        showYearMonthDayPicker(getCurrentActivity(), title, year, month, day, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                Map<String, String> map = new HashMap<String, String>();
                // Numbers are joined without zero padding, so picking 15 March 2021 answers
                // "2021-3-15".
                map.put("date", year + "-" + month + "-" + day);
                applySuccess(callback, "", map);
            }

            @Override
            public void onCancel() {
                applyError(callback, "用户取消");
            }
        });
    }

    @ReactMethod
    public void pickTime(ReadableMap object, final Callback callback) {
        final String title = object.hasKey("title") ? object.getString("title") : "";
        final String datetime = object.hasKey("datetime") ? object.getString("datetime") : null;
        LoggerUtil.logParams(String.format("title = %1$s, datetime = %2$s", title, datetime));
        int hour = 0;
        int min = 0;
        // For "9:05" the hour is the text before the first colon (9) and the minute everything
        // after it (5); without a colon the picker starts at 0:00.
        if (!StringUtil.isEmpty(datetime) && datetime.contains(":")) {
            hour = Integer.parseInt(datetime.substring(0, datetime.indexOf(":")));
            min = Integer.parseInt(datetime.substring(datetime.indexOf(":") + 1));
        }

        showTimerPicker(getCurrentActivity(), title, hour, min, new BasisTimesUtils.OnTimerPickerListener() {
            @Override
            public void onConfirm(int hour, int min) {
                Map<String, String> map = new HashMap<String, String>();
                // Like the date, the time is not padded: 9:05 is answered as "9:5".
                map.put("time", hour + ":" + min);
                applySuccess(callback, "", map);
            }

            @Override
            public void onCancel() {
                applyError(callback, "用户取消");
            }
        });
    }

    @ReactMethod
    public void pickDateTime(ReadableMap object, final Callback callback) {
        final String title = object.hasKey("title") ? object.getString("title") : "";
        final String datetime = object.hasKey("datetime") ? object.getString("datetime") : null;
        LoggerUtil.logParams(String.format("title = %1$s, datetime = %2$s", title, datetime));
        // 2017-1-1 00:00 is used for any part that cannot be found in datetime.
        int year = 2017;
        int month = 1;
        int day = 1;
        // Expects "year-month-day hour:minute". The day runs up to the first space, or to the end
        // when there is no space.
        if (!StringUtil.isEmpty(datetime) && datetime.contains("-")) {
            year = Integer.parseInt(datetime.substring(0, datetime.indexOf("-")));
            month = Integer.parseInt(datetime.substring(datetime.indexOf("-") + 1, datetime.lastIndexOf("-")));
            day = Integer.parseInt(datetime.substring(datetime.lastIndexOf("-") + 1, datetime.contains(" ") ? datetime.indexOf(" ") : datetime.length()));
        }
        int min = 0;
        int hour = 0;
        if (!StringUtil.isEmpty(datetime) && datetime.contains(":")) {
            // The hour starts after the first space; with no space indexOf gives -1 and the hour
            // starts at index 0. For "2021-03-15 08:30" this yields hour 8 and minute 30.
            hour = Integer.parseInt(datetime.substring(datetime.indexOf(" ") + 1, datetime.indexOf(":")));
            min = Integer.parseInt(datetime.substring(datetime.indexOf(":") + 1));
        }

        // Copied into final locals so the anonymous date listener can capture them.
        final int finalHour = hour;
        final int finalMin = min;
        showYearMonthDayPicker(getCurrentActivity(), title,
                year, month, day, new BasisTimesUtils.OnDatePickerListener() {
                    @Override
                    public void onConfirm(final int year, final int month, final int day) {
                        // The time picker opens only after the date has been confirmed, reusing
                        // the same title and the parsed time; cancelling either picker reports the
                        // same user-cancelled error.
                        showTimerPicker(getCurrentActivity(), title, finalHour, finalMin, new BasisTimesUtils.OnTimerPickerListener() {
                            @Override
                            public void onConfirm(int hour, int min) {
                                Map<String, String> map = new HashMap<String, String>();
                                // Combines both picks, so 15 March 2021 at 8:30 is answered as
                                // "2021-3-15 8:30".
                                map.put("datetime", year + "-" + month + "-" + day + " " + hour + ":" + min);
                                applySuccess(callback, "", map);
                            }

                            @Override
                            public void onCancel() {
                                applyError(callback, "用户取消");
                            }
                        });

                    }

                    @Override
                    public void onCancel() {
                        applyError(callback, "用户取消");
                    }
                });

    }

    /**
     * Both static helpers post the BasisTimesUtils picker to the UI thread, using the context
     * captured when the bridge method ran.
     */
    private static void showTimerPicker(final Context context, final String title, final int hour, final int min, final BasisTimesUtils.OnTimerPickerListener listener) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BasisTimesUtils.showTimerPickerDialog(context, true, title, hour, min, true, listener);
            }
        });
    }

    private static void showYearMonthDayPicker(final Context context, final String title, final int year, final int month, final int day, final BasisTimesUtils.OnDatePickerListener listener) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BasisTimesUtils.showDatePickerDialog(context, true, title, year, month, day, listener);
            }
        });
    }

    /**
     * The name under which the script reaches this module.
     */
    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
