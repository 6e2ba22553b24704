package com.global.imac.global360.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Dates as the services send and take them ("yyyy-MM-dd HH:mm:ss") and as the screens show them. */
public final class DateFormato {

    private static final Locale SPANISH = new Locale("es", "MX");
    private static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY_MONTH_YEAR = "dd MMMM yyyy";

    private DateFormato() {
    }

    /** "16 diciembre 2026". */
    public static String formatDateToDayAndMonthYear(Date date) {
        return new SimpleDateFormat(DAY_MONTH_YEAR, SPANISH).format(date);
    }

    /** "2026-12-16" as "16 diciembre 2026"; a text in another form is returned as it is. */
    public static String formatDateYearMonthDayToDayAndMonthYear(String date) {
        if (date == null) return null;
        try {
            return formatDateToDayAndMonthYear(new SimpleDateFormat(YEAR_MONTH_DAY, SPANISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String getDateCurrentYearMonthDay() {
        return new SimpleDateFormat(YEAR_MONTH_DAY, SPANISH).format(new Date());
    }

    /** The current date and time. */
    public static String getDateTime() {
        return convertirDateFormatoCompleto(new Date());
    }

    public static String convertirDateFormatoCompleto(Date date) {
        return new SimpleDateFormat(DATE_TIME, SPANISH).format(date);
    }

    public static String getTimeZoneID() {
        return TimeZone.getDefault().getID();
    }

    /** True when the second date and time ("yyyy-MM-dd HH:mm:ss") is later than the first. */
    public static boolean compareDates(String first, String second) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(DATE_TIME, SPANISH);
        return format.parse(second).after(format.parse(first));
    }
}
