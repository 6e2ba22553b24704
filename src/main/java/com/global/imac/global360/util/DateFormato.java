package com.global.imac.global360.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Date formats sent to the backend and shown to the user. */
public class DateFormato {

    /** The current date and time, as shown on a photo: "16/12/2026 08:30:05". */
    public static String getDateTime() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** A full date and time as the backend takes it: "2026-12-16 08:30:05". */
    public static String convertirDateFormatoCompleto(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    /** The device's time zone, such as "America/Lima". */
    public static String getTimeZoneID() {
        return TimeZone.getDefault().getID();
    }
}
