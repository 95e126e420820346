/*
 * Edits a goods item's album as five image slots. onCreate seeds the slots from the serialized
 * "albumArr" extra and wires the grid, click, delete and save listeners. An image returned as
 * request 1 (with a content Uri) or as request 2 (through the fixed file goods_image.jpg) goes
 * through the system crop as request 3. The cropped file is then decoded, down-sampled, into the
 * slot at currentIndex. Replacing a slot that holds a server image id sends a delete request for
 * it, and notifyListeners reacts to gallery add and delete results.
 */
package com.telnotix.hamster.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnotix.component.request.ApiResponseListener;
import com.telnotix.component.request.GalleryTask;
import com.telnotix.component.view.ConfirmDialog;
import com.telnotix.component.view.DragGridView;
import com.telnotix.component.view.TelnoTixTopView;
import com.telnotix.component.view.PickDialog;
import com.telnotix.hamster.adapter.GalleryAdapter;
import com.telnotix.hamster.model.ApiResult;
import com.telnotix.hamster.model.GalleryImage;
import com.telnotix.hamster.model.PICTURE;
import com.telnotix.util.LogUtil;
import com.telnotix.util.UriPathUtils;
import com.telnotix.util.cache.ImageCache;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AlbumActivity extends BaseActivity  implements ApiResponseListener {

    @BindView(R.id.login_baocun)
    Button saveButton;

    /** 裁剪后图片的路径 */
    private Uri cropUri;


    private String imageFilePath;
    private Bitmap photo = null;
    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Holds five entries after onCreate, one per grid slot; its index matches currentIndex.
     */
    ArrayList<GalleryImage> items = new ArrayList<GalleryImage>();
    private DragGridView gridView;
    @BindView(R.id.goodsbasicinfo_topview)
    TelnoTixTopView goodsbasicinfoTopview;
    private ImageView placeholderView;
    /**
     * Slot being edited; both the crop output file name and the thumbnail update use it.
     */
    int currentIndex;
    GalleryAdapter gridAdapter;
    Bitmap defaultBitmap;
    PickDialog pickDialog;
    private GalleryImage galleryItem;
    GalleryTask galleryManager;
    String goodsId;
    ArrayList<PICTURE> albumPictures;
    ConfirmDialog deleteDialog;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album_item);
        ButterKnife.bind(this);

        // Placeholder thumbnail given to every slot until an image is loaded into it.
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_albuimg);

		
		Intent intent = getIntent();
		goodsId = intent.getStringExtra("goods_id");

        // The extra must be present, since size() is called on it directly.
        albumPictures  = (ArrayList<PICTURE>)intent.getSerializableExtra("albumArr");
        LogUtil.warn("albumArr=="+albumPictures.size());


        initTopView();
		
		galleryManager = new GalleryTask(this);
		galleryManager.attach(this);
		
		// Slots past the album's size get an empty path and id; pictures past the fifth are not
		// shown.
		for (int i = 0; i < 5; i++) {
			galleryItem = new GalleryImage();
			galleryItem.setThumbnail(defaultBitmap);
			galleryItem.setTitle("");
			if(i<albumPictures.size()){
				galleryItem.setLocalPath(albumPictures.get(i).getThumb());
				galleryItem.setImgId(albumPictures.get(i).getImg_id());
			}else{
				galleryItem.setLocalPath("");
				galleryItem.setImgId("");
			}
			
			items.add(i, galleryItem);
		}

		gridView = (DragGridView) findViewById(R.id.dragGridView);

        LogUtil.warn("fromPhotos==" + bitmaps.size());

		LogUtil.warn("fromPhotos=="+items.size());

        gridAdapter = new GalleryAdapter(AlbumActivity.this, items	,defaultBitmap);
		gridView.setAdapter(gridAdapter);

		gridView.setOnChangeListener(new GalleryChangeListener(this));
		

		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
		
		gridAdapter.setListener(new GalleryDeleteClickListener(this));

        saveButton.setOnClickListener(new GallerySaveListener(this));

	}
	
	
	
	
	@Override
	public void initTopView(){
		super.initTopView();
		goodsbasicinfoTopview.setLeftType(3);
		goodsbasicinfoTopview.setLeftText("取消", new GalleryCancelListener(this));
		goodsbasicinfoTopview.setTitleText("相册");

	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnIntent);

		// Each stage hands off to the next: 1 and 2 start a crop, and 3 loads the cropped file.
		// Results other than RESULT_OK do nothing.
		switch (requestCode) {
			case 1:

				LogUtil.warn("fromPhotos==11");
				if (resultCode == RESULT_OK) {
					LogUtil.warn("fromPhotos==10");
					if (imageReturnIntent != null) {
						LogUtil.warn("fromPhotos==1");
						cropPhoto(imageReturnIntent.getData());// 裁剪图片
						LogUtil.warn("fromPhotos==2");
					}
				}
				break;
			case 2:

				if (resultCode == RESULT_OK) {

					// Reads a fixed file in the external storage root, so it must already have
					// been written there when this result arrives.
					File temp = new File(Environment.getExternalStorageDirectory() + "/goods_image.jpg");
					cropPhoto(Uri.fromFile(temp));// 裁剪图片
				}
				break;

			case 3:
				LogUtil.warn("fromPhotos==5");
				if (resultCode == RESULT_OK) {
					LogUtil.warn("fromPhotos==6");
					if (imageReturnIntent != null) {

						LogUtil.warn("fromPhotos==7");
						// The path comes from the cropUri set in cropPhoto, not from the returned
						// intent, which only has to be non-null.
						imageFilePath =  UriPathUtils.getPath(this,cropUri);
						LogUtil.warn("imageFilePath=="+imageFilePath.toString());
						// The slot's title keeps the local file path of the cropped image.
						items.get(currentIndex).setTitle(imageFilePath);
						loadBitmapFromPath(imageFilePath);
					}
				}
				break;
		}
	}

	private void cropPhoto(Uri imgUri) {
		
		LogUtil.warn("fromPhotos==3");

		Intent intent = new Intent("com.android.camera.action.CROP");
		
		intent.setDataAndType(imgUri, "image/*");// 设置要裁剪的图片
		intent.putExtra("crop", "true");// 才能掉用剪辑器

		// Equal aspect values give a square crop box, and the result is saved at 150 by 150
		// pixels.
		intent.putExtra("aspectX", 3);// 裁剪框比例
		intent.putExtra("aspectY", 3);

		intent.putExtra("outputX", 150);// 输出图片大小

		intent.putExtra("outputY", 150);

		// One output file per slot, so crops of different slots do not overwrite each other. For
		// example, slot 2 writes goods_image2.jpg.
		cropUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath()+"/goods_image"+currentIndex+".jpg");

        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		
		intent.putExtra("outputFormat", CompressFormat.JPEG.toString());

		startActivityForResult(intent, 3);
		LogUtil.warn("fromPhotos==4");

	}

	private void handleCropResult(Intent data) {

		LogUtil.warn("fromPhotos==8");
		Bundle extras = data.getExtras();
		if (extras != null) {
			photo = extras.getParcelable("data");
			LogUtil.warn("photo="+photo.toString());

			ImageCache.save(bitmapToBytes(photo));

			bitmaps.set(currentIndex, photo);
			LogUtil.warn("fromPhotos=3=" + currentIndex);
			LogUtil.warn("fromPhotos=3=" + bitmaps.size());

			for (int i = 0; i < bitmaps.size(); i++) {

				LogUtil.warn("fromPhotos=3=" + bitmaps.toString());
			}

		}
	}

	/**
	 * 将bitmap转换成Byte数组
	 */

	public byte[] bitmapToBytes(Bitmap bmp) {
		// PNG is lossless, so the quality value of 100 is ignored. Closing a ByteArrayOutputStream
		// has no effect, so toByteArray still returns the data.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		try {
			baos.flush();
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return baos.toByteArray();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Refreshes the grid on returning from picking and cropping, after loadBitmapFromPath has
		// changed a slot.
		gridAdapter.notifyDataSetChanged();
	}
	
	
	private void loadBitmapFromPath(String filePath) {
		/*
		 * 在不需要展现图片的情况下，获取图片的宽高实际上并不需要把整个图片读入内存， Android提供了Options.inJustDecodeBounds属性，
		 * 将其设置为true时，decodeFile并不生成图片实体而是返回一个null的对象，
		 * 但是可以通过options.outWidth和options.outHeight获取图片的宽高。
		 */
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		// The integer division runs before ceil, so ratios round down. A 1900 by 1200 image gives
		// 3 and 2, so inSampleSize becomes 3. An image under 1200 pixels on both sides keeps
		// ratios of 0 or 1 and decodes at full size.
		int widthRatio = (int) Math.ceil(options.outWidth / 600);
		int heightRatio = (int) Math.ceil(options.outHeight / 600);

		// If either ratio is greater than 1, the image is sampled down
		// by the larger of the two
		if (widthRatio > 1 || heightRatio > 1) {
			if (widthRatio >= heightRatio) {
				// 如果Android提供的可分配最大内存无法读入一张图片，就需要对图片进行压缩，通过
				// options.inSampleSize = n可以将图片压缩至原图的1/n。
				options.inSampleSize = widthRatio;
			} else {
				options.inSampleSize = heightRatio;
			}
		}

		options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		LogUtil.warn("fromPhotos=33=" + items.size());
		// Only the slot at currentIndex changes: it gets the new thumbnail, and its stored thumb
		// path is replaced with "1".
		for (int i = 0; i < items.size(); i++) {
			if (i == currentIndex) {
				items.get(i).setThumbnail(bitmap);
                items.get(i).setLocalPath("1");
				LogUtil.warn("fromPhotos=33="+items.get(currentIndex).getImgId()+"+"+items.get(currentIndex).getLocalPath());
				// A slot with a server image id sends a delete for that image; notifyListeners
				// handles the reply.
				if(!TextUtils.isEmpty(items.get(currentIndex).getImgId())){
					galleryManager.deleteGalleryImage(goodsId, items.get(currentIndex).getImgId());
					// The server image is gone, so a later replace of this slot sends no delete.
					items.get(currentIndex).setImgId("");
				}
			}
		}
	}

	
	@Override
	public void notifyListeners(String url, String json, ApiResult result) {
		// Switching on a String throws on a null url. A successful add closes the screen; a
		// successful delete only marks the result and refreshes.
		switch (url) {
			case  "admin/goods/gallery/add":
				if (result.getSucceed() == 1) {
					AlbumActivity.this.setResult(RESULT_OK);
					this.finish();
				}
				break;
			case  "admin/goods/gallery/delete":
				if (result.getSucceed() == 1) {
					AlbumActivity.this.setResult(RESULT_OK);
					gridAdapter.notifyDataSetChanged();
				}
				break;
		}
	}




}
