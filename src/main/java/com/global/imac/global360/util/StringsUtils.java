package com.global.imac.global360.util;

/** Null-safe string helpers. */
public class StringsUtils {

    public static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
