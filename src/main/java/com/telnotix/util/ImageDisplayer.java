/*
 * Contract for filling an ImageView with a placeholder, a url image, or a url image plus an extra
 * value.
 */
package com.telnotix.util;

import android.widget.ImageView;

public interface ImageDisplayer {

    void showPlaceholder(ImageView iv, int reqWidth);

    void displayImage(ImageView iv, String url);

    void displayImageWithExtra(ImageView iv, String url, Object extra);
    
}
