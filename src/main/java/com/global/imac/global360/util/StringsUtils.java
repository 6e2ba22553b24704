package com.global.imac.global360.util;

/** Text helpers. */
public class StringsUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** True for a whole number such as "3"; false for empty or other text. */
    public static boolean isNumber(String text) {
        return !isEmpty(text) && text.trim().matches("-?\\d+");
    }
}
