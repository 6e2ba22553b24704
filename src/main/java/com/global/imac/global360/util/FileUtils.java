package com.global.imac.global360.util;

import java.io.File;

/** Facts about local files. */
public final class FileUtils {

    private FileUtils() {
    }

    /** The file's size in bytes (0 when it does not exist). */
    public static long getSizeByPathFile(String path) {
        return new File(path).length();
    }

    public static boolean isTheSizeOrSmaller(String path, long bytes) {
        return getSizeByPathFile(path) <= bytes;
    }
}
