package com.global.imac.global360.util;

/** Log tags named after the class that logs. */
public final class TAG {

    private TAG() {
    }

    public static String miTag(Class<?> type) {
        return type.getSimpleName();
    }
}
