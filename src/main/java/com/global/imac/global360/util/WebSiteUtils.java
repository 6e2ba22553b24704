package com.global.imac.global360.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Web addresses inside message texts. */
public final class WebSiteUtils {

    private static final Pattern URL = Pattern.compile("(https?://|www\\.)[^\\s]+", Pattern.CASE_INSENSITIVE);

    private WebSiteUtils() {
    }

    /** The first address in the text, or "" when it has none. */
    public static String extractUrlsFromText(String text) {
        if (text == null) return "";
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
