package com.global.imac.global360.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** Null-safe list helpers. */
public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The first item that matches, or null when none does or the list is null. */
    public static <T> T lookingForTheFirst(List<T> list, Predicate<T> predicate) {
        if (list == null) return null;
        return list.stream().filter(predicate).findFirst().orElse(null);
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
