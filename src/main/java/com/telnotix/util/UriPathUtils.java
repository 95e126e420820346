/*
 * Returns the path of a file uri directly; any other uri is queried for the media DATA column,
 * taking the first row or null.
 */
package com.telnotix.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File path of a file:// or content:// uri (null when the provider gives none).
 */
public class UriPathUtils {
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) return null;
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Closed in finally, also when there is no row.
            cursor.close();
        }
    }
}
