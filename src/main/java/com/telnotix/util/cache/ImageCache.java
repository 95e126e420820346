/*
 * Keeps the array reference from the last save call, replacing any earlier one.
 */
package com.telnotix.util.cache;

/**
 * Holds the last image bytes saved (the cropped photo).
 */
public class ImageCache {
    private static byte[] data;

    public static void save(byte[] bytes) {
        data = bytes;
    }
}
