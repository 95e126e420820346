package org.wordpress.android.editor;

import org.wordpress.android.util.helpers.e;

/**
 * Stand-in for the WordPress Android editor's media upload listener (no registry serves the
 * editor; the names are the obfuscated ones the app calls): a(key, progress) reports progress,
 * a(key, file) success, b(key, message) failure.
 */
public interface ad {
    void a(String mediaKey, float progress);

    void a(String mediaKey, e mediaFile);

    void b(String mediaKey, String message);
}
