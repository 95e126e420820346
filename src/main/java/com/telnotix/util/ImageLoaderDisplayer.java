/*
 * Binds url images into ImageViews through the shared Universal Image Loader instance, and can
 * also load one image synchronously as a Drawable, with the caller supplying the Context for its
 * resources.
 */
package com.telnotix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Singleton ImageDisplayer over Universal Image Loader. Only displayImage and loadDrawable do any
 * work.
 */
public class ImageLoaderDisplayer implements ImageDisplayer{
    private static ImageLoaderDisplayer instance;

    public static ImageLoaderDisplayer getInstance() {
        if (instance == null) {
            instance = new ImageLoaderDisplayer();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private ImageLoaderDisplayer(){

    }

    @Override
    public void showPlaceholder(ImageView iv, int reqWidth) {
    }

    @Override
    public void displayImage(ImageView iv, String url) {
        // Skips the load when the view's tag already equals this url, then records the url as the
        // tag.
        if (iv != null && url != null && !url.equals((String) iv.getTag())) {

            ImageLoader.getInstance().displayImage(url, iv);
            iv.setTag(url);
        }
    }

    @Override
    public void displayImageWithExtra(ImageView iv, String url, Object extra) {

    }

    /**
     * The Context is taken per call rather than stored. A null url, a thrown load error (only
     * printed) or a null bitmap all give null; the call blocks until decoding ends.
     */
    public Drawable loadDrawable(Context context, String imageUrl) {
        Drawable imageDrawable = null;
        if (imageUrl != null) {

            Bitmap bitmap = null;
            try {
                bitmap = ImageLoader.getInstance().loadImageSync(imageUrl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (bitmap != null) {
                imageDrawable = new BitmapDrawable(context.getResources(),bitmap);
            }
        }
        return imageDrawable;
    }

}
