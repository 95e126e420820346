package org.wordpress.android.editor;

import org.wordpress.android.util.helpers.MediaFile;

/**
 * Stand-in for the WordPress Android editor's media upload listener (no registry serves the
 * editor): it hears how the upload of a picture, named by its local id, goes.
 */
public interface EditorMediaUploadListener {
    void onMediaUploadProgress(String localId, float progress);

    void onMediaUploadSucceeded(String localId, MediaFile mediaFile);

    void onMediaUploadFailed(String localId, String errorMessage);
}
