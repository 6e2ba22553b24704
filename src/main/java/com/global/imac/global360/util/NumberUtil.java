package com.global.imac.global360.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Checks and formats of the numbers that users type and services send. */
public final class NumberUtil {

    private NumberUtil() {
    }

    /** Only digits, of any length (a card number). */
    public static boolean isNumber(String text) {
        return text != null && text.matches("\\d+");
    }

    /** A number with an optional decimal part ("10", "9.5"). */
    public static boolean isNumberFloat(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?|\\.\\d+");
    }

    /** The value (a number or its text) rounded half up to the given decimals: 85.456, 2 → 85.46. */
    public static BigDecimal formatDecimal(Object value, int decimals) {
        return new BigDecimal(String.valueOf(value)).setScale(decimals, RoundingMode.HALF_UP);
    }
}
