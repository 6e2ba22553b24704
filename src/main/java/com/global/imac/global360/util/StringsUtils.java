package com.global.imac.global360.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.text.Normalizer;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

/** Null-safe checks and conversions of the texts that the screens and view models handle. */
public final class StringsUtils {

    private StringsUtils() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Empty, or the word "null" that a server or a concatenation left in place of a value. */
    public static boolean isEmptyOrContainsTextNull(String text) {
        return isEmpty(text) || text.trim().equalsIgnoreCase("null");
    }

    public static boolean equals(String first, String second) {
        return Objects.equals(first, second);
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** True when the text has a value and is none of the excluded values. */
    public static boolean itIsNotEmptyNorIsIt(String text, String... excluded) {
        if (isEmpty(text)) return false;
        for (String value : excluded) {
            if (text.equals(value)) return false;
        }
        return true;
    }

    /** The text, or "0" (the "no filter" value the services take) when it has none. */
    public static String isNullThenZero(String text) {
        return isEmpty(text) ? "0" : text;
    }

    public static String getStringOrEmpty(String text) {
        return text == null ? "" : text;
    }

    /** The first value that is neither null nor empty, or null when there is none. */
    public static String getNotNullAndNotEmptyOf(String first, String... others) {
        if (!isEmpty(first)) return first;
        for (String value : others) {
            if (!isEmpty(value)) return value;
        }
        return null;
    }

    /** Whole number (digits with an optional sign). */
    public static boolean isNumber(String text) {
        return text != null && text.matches("-?\\d+");
    }

    /** The text without accents and without characters other than letters, digits and spaces. */
    public static String cleanSpecials(String text) {
        if (text == null) return "";
        String withoutAccents = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return withoutAccents.replaceAll("[^A-Za-z0-9 ]", "").trim();
    }

    /** The extension of a file name with its dot (".jpg"), or "" when it has none. */
    public static String getFileFormat(String fileName) {
        if (fileName == null || fileName.lastIndexOf('.') < 0) return "";
        return fileName.substring(fileName.lastIndexOf('.'));
    }

    /** A file format without dots, spaces or other symbols, in lower case ("jpg"). */
    public static String cleanFileFormat(String format) {
        return format == null ? "" : format.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
    }

    public static void copyInClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** A stream filter that lets through only the first element of each key. */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return element -> seen.putIfAbsent(String.valueOf(keyExtractor.apply(element)), Boolean.TRUE) == null;
    }

    /**
     * The first element of a list that the server sends for a one-per-user module, or a new empty
     * instance when the list is null or empty, so that the module is still stored and read.
     */
    public static <T> T checkArrayList(List<T> list, Class<T> type) throws NoSuchMethodException,
            IllegalAccessException, InstantiationException, InvocationTargetException {
        if (list == null || list.isEmpty() || list.get(0) == null) {
            return type.getDeclaredConstructor().newInstance();
        }
        return list.get(0);
    }
}
