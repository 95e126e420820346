package org.wordpress.android.util.helpers;

/**
 * Stand-in for the WordPress Android editor's uploaded media file (no registry serves the editor;
 * the names are the obfuscated ones the app calls): a(id) takes the media id (nothing reads it), f(url) sets the file URL.
 */
public class e {
    private String fileUrl;

    public void a(String mediaId) {
    }

    public void f(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileURL() {
        return fileUrl;
    }
}
