/*
 * Singleton image helper over Universal Image Loader. display and displayWithOptions start an
 * asynchronous load into an ImageView, using the view's tag to skip a url it already has.
 * loadDrawable instead blocks until the image is loaded and wraps it with the Context stored by
 * init. Two static helpers repeat a bitmap in a row or a column until it spans a requested length.
 */
package com.telnotix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Singleton. init must have stored a Context before loadDrawable runs, because loadDrawable reads the
 * static context.
 */
public class ImageDisplayHelper {
    /**
     * Shared by every caller; each init call overwrites it, so loadDrawable uses the Context from
     * the latest init.
     */
    private static Context context;
    private static ImageDisplayHelper instance;
    private DisplayImageOptions options;
    /**
     * Stores the Context even when the instance already exists; getInstance below never sets it.
     */
    public static ImageDisplayHelper init(Context context) {
        if (instance == null) {
            instance = new ImageDisplayHelper();
        }
        ImageDisplayHelper.context = context;
        return instance;
    }
    public static ImageDisplayHelper getInstance() {
        if (instance == null) {
            instance = new ImageDisplayHelper();
        }
        return instance;
    }

    public void display(ImageView iv, String url) {
        // A repeated url for the same view is skipped because its tag already matches; the tag is
        // set only after the load is started.
        if (iv != null && url != null && !url.equals((String) iv.getTag())) {

            ImageLoader.getInstance().displayImage(url, iv);
            iv.setTag(url);
        }
    }

    public void displayWithOptions(ImageView iv, String url, int reqWidth) {
        // Built on every call, before the tag check.
        options = buildOptions(reqWidth);

        if (iv != null && url != null && !url.equals((String) iv.getTag())) {

            ImageLoader.getInstance().displayImage(url, iv, options);
            iv.setTag(url);
        }
    }

    /**
     * Returns null for a null url, and also when loadImageSync throws (the exception is only
     * printed) or yields no bitmap. The call blocks the current thread until the image is decoded.
     */
    public Drawable loadDrawable(String imageUrl) {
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



    /**
     * reqWidth 9000 and every other value produce identical options: default_image for loading,
     * failure and empty url, cached in memory and on disk.
     */
    private DisplayImageOptions buildOptions(int reqWidth) {
        switch (reqWidth) {

            case 9000:
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_image)
                        .showImageOnFail(R.drawable.default_image)
                        .showImageForEmptyUri(R.drawable.default_image)
                        .cacheInMemory(true).cacheOnDisk(true).build();
                break;

            default:
                options = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.default_image)
                        .showImageOnFail(R.drawable.default_image)
                        .showImageForEmptyUri(R.drawable.default_image)
                        .cacheInMemory(true).cacheOnDisk(true).build();

        }

        return options;

    }
    
    public static Bitmap tileHorizontally(int dstWidth,int srcWidth,Bitmap mBitmap){ 
    	  
        // Repeats the bitmap side by side often enough to cover dstWidth.
        int count=(dstWidth+srcWidth-1)/srcWidth;
        LogUtil.debug("===count==="+count);
        // count is dstWidth/srcWidth rounded up: dstWidth 250 and srcWidth 100 give (250+99)/100 =
        // 3, so a 100 px wide bitmap becomes 300 px. The width uses the bitmap's real width, so
        // the result covers dstWidth only when srcWidth matches it; srcWidth 0 throws
        // ArithmeticException.
        Bitmap tiledBitmap = Bitmap.createBitmap(mBitmap.getWidth()*(count), 
                                              mBitmap.getHeight(), 
                                              Bitmap.Config.ARGB_8888); 
        Canvas canvas = new Canvas(tiledBitmap); 
        for (int i = 0; i < count; i++)
        { 
            // Copy i goes at x = i times the bitmap width; a null Paint draws the pixels
            // unchanged.
            canvas.drawBitmap(mBitmap, mBitmap.getWidth()*i, 0, null); 
        } 
        return tiledBitmap; 
    } 
    
    public static Bitmap tileVertically(int dstHeight,int srcHeight,Bitmap mBitmap){ 
  	  
        // Repeats the bitmap one below the other often enough to cover dstHeight.
        int count=(dstHeight+srcHeight-1)/srcHeight;
        LogUtil.debug("===count==="+count);
        // Same rounding upward as tileHorizontally: dstHeight 250 and srcHeight 100 give 3 copies,
        // so the result is three bitmap heights tall.
        Bitmap tiledBitmap = Bitmap.createBitmap(mBitmap.getWidth(), 
                                              mBitmap.getHeight()*(count), 
                                              Bitmap.Config.ARGB_8888); 
        Canvas canvas = new Canvas(tiledBitmap); 
        for (int i = 0; i < count; i++)
        { 
            canvas.drawBitmap(mBitmap, 0,mBitmap.getHeight()*i, null); 
        } 
        return tiledBitmap; 
    } 
    
   
}
