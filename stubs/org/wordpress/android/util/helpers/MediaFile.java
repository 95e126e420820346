package org.wordpress.android.util.helpers;

/**
 * Stand-in for the WordPress Android editor's uploaded media file (no registry serves the editor):
 * the file URL the editor shows the picture from.
 */
public class MediaFile {
    private String fileUrl;

    public void setFileURL(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileURL() {
        return fileUrl;
    }
}
