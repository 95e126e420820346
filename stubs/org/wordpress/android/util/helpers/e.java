package org.wordpress.android.util.helpers;

/**
 * Stand-in for the WordPress Android editor's uploaded media file (no registry serves the editor;
 * the names are the obfuscated ones the app calls): a(id) sets the media id, f(url) the file URL.
 */
public class e {
    private String mediaId;
    private String fileUrl;

    public void a(String mediaId) {
        this.mediaId = mediaId;
    }

    public void f(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getFileURL() {
        return fileUrl;
    }
}
