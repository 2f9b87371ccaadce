/*
 * Stand-in for the Android-PickerView time picker (com.bigkoo.pickerview), which is not served.
 * It is a real picker built from the platform DatePicker and TimePicker in a dialog: setType
 * chooses which of year/month/day/hours/minutes/seconds can be set (seconds are always 0 here),
 * setRange limits the selectable years, setDate sets the start value, and the confirm button hands
 * the chosen time to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        /**
         * @param v the confirm button
         */
        void onTimeSelect(Date date, View v);
    }

    private final Dialog mDialog;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private final OnTimeSelectListener mListener;

    private TimePickerView(Builder builder) {
        Context context = builder.context;
        mListener = builder.listener;
        mDialog = new Dialog(context);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        boolean[] type = builder.type;

        mDatePicker = new DatePicker(context);
        mDatePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
        // A range is applied only when the start year is positive and the end year is no earlier
        // than it; otherwise the DatePicker keeps its own limits. When a range is applied, the
        // DatePicker moves a start date set by init into it.
        if (builder.startYear > 0 && builder.endYear >= builder.startYear) {
            Calendar min = Calendar.getInstance();
            min.set(builder.startYear, Calendar.JANUARY, 1, 0, 0, 0);
            Calendar max = Calendar.getInstance();
            max.set(builder.endYear, Calendar.DECEMBER, 31, 23, 59, 59);
            mDatePicker.setMinDate(min.getTimeInMillis());
            mDatePicker.setMaxDate(max.getTimeInMillis());
        }
        // The library hides each wheel whose flag is false, but here the date fields show or hide
        // together. The whole DatePicker stays when any of year, month or day is set, so {true,
        // true, false, ...} still lets the day be picked.
        boolean showDate = type[0] || type[1] || type[2];
        mDatePicker.setVisibility(showDate ? View.VISIBLE : View.GONE);
        root.addView(mDatePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mTimePicker = new TimePicker(context);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(date.get(Calendar.MINUTE));
        // Hours and minutes likewise share one TimePicker, always in 24-hour form, and the seconds
        // flag shows nothing.
        boolean showTime = type[3] || type[4];
        mTimePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        root.addView(mTimePicker, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(builder.cancelText);
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText(builder.submitText);
        confirm.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTimeSelect(getSelectedDate(), v);
            }
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);

        mDialog.setContentView(root);
    }

    /**
     * The picked time; fields that setType leaves out keep the start value, seconds are 0.
     */
    private Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getHour(), mTimePicker.getMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public void show() {
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, false, false, false};
        private int startYear;
        private int endYear;
        private Calendar date;
        private boolean outSideCancelable = true;
        private String submitText = "确定";
        private String cancelText = "取消";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * @param type six flags: year, month, day, hours, minutes, seconds
         */
        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) {
                this.type = type;
            }
            return this;
        }

        public Builder setRange(int startYear, int endYear) {
            this.startYear = startYear;
            this.endYear = endYear;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
