package com.global.imac.global360.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.util.function.Consumer;

/** Reading and observing LiveData without repeating the null and true checks. */
public final class LiveDataUtil {

    private LiveDataUtil() {
    }

    public static <T> T getValue(LiveData<T> liveData) {
        return liveData == null ? null : liveData.getValue();
    }

    /** Runs the action each time the LiveData emits true. */
    public static void observerOnlyTrue(LiveData<Boolean> liveData, LifecycleOwner owner, Runnable action) {
        liveData.observe(owner, value -> {
            if (Boolean.TRUE.equals(value)) action.run();
        });
    }

    /** Hands each non-null emission to the consumer. */
    public static <T> void observerNoNull(LiveData<T> liveData, LifecycleOwner owner, Consumer<T> consumer) {
        liveData.observe(owner, value -> {
            if (value != null) consumer.accept(value);
        });
    }
}
