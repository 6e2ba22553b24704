// Stand-in for SingleDateAndTimePicker (com.github.florent37.singledateandtimepicker), which no
// registry serves: a date picker (the platform's) that starts on the given date and hands the
// chosen date to its listener. Its look (colours, curves, columns) is the platform's.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public static class Builder {
        private final Context context;
        private Date defaultDate = new Date();
        private TimeZone timeZone = TimeZone.getDefault();
        private String title;
        private Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder bottomSheet() {
            return this;
        }

        public Builder curved() {
            return this;
        }

        public Builder defaultDate(Date date) {
            this.defaultDate = date;
            return this;
        }

        public Builder displayMinutes(boolean display) {
            return this;
        }

        public Builder displayHours(boolean display) {
            return this;
        }

        public Builder displayDays(boolean display) {
            return this;
        }

        public Builder displayMonth(boolean display) {
            return this;
        }

        public Builder displayYears(boolean display) {
            return this;
        }

        public Builder displayDaysOfMonth(boolean display) {
            return this;
        }

        public Builder setTimeZone(TimeZone timeZone) {
            this.timeZone = timeZone;
            return this;
        }

        public Builder customLocale(Locale locale) {
            return this;
        }

        public Builder backgroundColor(int color) {
            return this;
        }

        public Builder mainColor(int color) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            Calendar calendar = Calendar.getInstance(timeZone);
            calendar.setTime(defaultDate);
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
                Calendar chosen = Calendar.getInstance(timeZone);
                // This stub ignores bottomSheet and the display flags: clearing drops the time of
                // day, so the listener gets midnight of the chosen day in the builder's zone,
                // while the library's wheels can also pick hours and minutes.
                chosen.clear();
                chosen.set(year, month, day);
                if (listener != null) listener.onDateSelected(chosen.getTime());
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.setTitle(title);
            dialog.show();
        }
    }
}
