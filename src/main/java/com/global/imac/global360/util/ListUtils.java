package com.global.imac.global360.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

/** Null-safe list helpers: emptiness, searches and building lists from values. */
public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> List<T> getListNoNull(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /** The first element that matches, or null. */
    public static <T> T lookingForTheFirst(List<T> list, Predicate<T> condition) {
        if (list == null) return null;
        for (T element : list) {
            if (condition.test(element)) return element;
        }
        return null;
    }

    /** The last element that matches, or null. */
    public static <T> T lookingForTheLast(List<T> list, Predicate<T> condition) {
        if (list == null) return null;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (condition.test(list.get(i))) return list.get(i);
        }
        return null;
    }

    /** A list that can grow, holding the given values. */
    @SafeVarargs
    public static <T> List<T> toArrayList(T... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @SafeVarargs
    public static <T> List<T> toList(T... values) {
        return toArrayList(values);
    }
}
