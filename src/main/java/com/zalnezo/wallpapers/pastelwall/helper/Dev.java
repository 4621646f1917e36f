package com.zalnezo.wallpapers.pastelwall.helper;

/**
 * Holds the step that Config runs its endpoint strings through. The strings stay as they are
 * stored: the key is not applied and the input is returned unchanged.
 */
public final class Dev {
    private Dev() {
    }

    /**
     * key is never read; null comes back as null.
     */
    public static String taiyab(String value, int key) {
        return value;
    }
}
