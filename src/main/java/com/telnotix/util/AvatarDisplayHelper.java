/*
 * Lazily created singleton that binds image urls into ImageViews through the shared Universal
 * Image Loader instance. Each ImageView's tag holds the last url given to it, so a repeated call
 * with the same url does nothing. displayAvatar adds display options whose loading, failure and
 * empty-url images are the user default drawable, with memory and disk caching on.
 */
package com.telnotix.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AvatarDisplayHelper {
    private static AvatarDisplayHelper instance=null;


    Drawable placeholderDrawable = null;
	private DisplayImageOptions options;
  
    public static AvatarDisplayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AvatarDisplayHelper();
        }
        return instance;
    }

    public  void display(ImageView iv, String url) {
        // The tag comparison skips a view that already got this url, so rebinding the same row
        // does not restart the load; a tag that is not a String makes the cast throw
        // ClassCastException.
        if (iv != null && url != null && !url.equals((String) iv.getTag())) {

            ImageLoader.getInstance().displayImage(url, iv);
            iv.setTag(url);
        }
    }
    
	public void displayAvatar(ImageView iv, String url) {
		// The options are rebuilt and stored in the field on every call, even when the tag check
		// below skips the load.
		options = buildOptions(1);
		
		if (iv != null && url != null
				&& !url.equals((String) iv.getTag())) {
			
			ImageLoader.getInstance().displayImage(url, iv, options);
		    iv.setTag(url); 
	    }
	}
	    
	
	
	/**
	 * Type 1 yields the avatar placeholders; any other type falls to default_image. Both branches
	 * assign the field and return the same object.
	 */
	private DisplayImageOptions buildOptions(int type) {
		switch (type) {			
			case 1:
				options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.iv_user_default)
						.showImageOnFail(R.drawable.iv_user_default)
						.showImageForEmptyUri(R.drawable.iv_user_default)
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
    
   
}
