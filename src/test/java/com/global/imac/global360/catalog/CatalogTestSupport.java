/*
 * Polls a condition up to 250 times, sleeping 20 ms and idling the main looper each round so
 * background answers posted there run, then fails with "timed out" after about 5 s.
 */
package com.global.imac.global360.catalog;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for the stand-in server's answers to reach the main looper. */
final class CatalogTestSupport {
    private CatalogTestSupport() {
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
