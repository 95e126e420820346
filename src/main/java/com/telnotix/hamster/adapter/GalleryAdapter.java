/*
 * Binds GalleryImage slots to grid cells and picks each cell's image source from the slot's local
 * path in one of three cases. Only the delete icon gets a click handler; it reports the icon and
 * slot position to ItemClickListener. The icon is hidden for empty slots, so an empty slot offers
 * no delete. Taps elsewhere on a cell are left to the grid's own item click listener, and the
 * caller edits items and refreshes.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnotix.hamster.model.GalleryImage;
import com.telnotix.util.ImageDisplayHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Album slots. A slot shows its picked bitmap (local path "1"), the server thumb named by its local
 * path, or the default picture when empty; filled slots carry a delete icon.
 */
public class GalleryAdapter extends BaseAdapter {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private ArrayList<GalleryImage> items;
    /**
     * One bitmap shared by every empty slot; the adapter only displays it.
     */
    private Bitmap defaultBitmap;
    private ItemClickListener listener;

    public GalleryAdapter(Context context, ArrayList<GalleryImage> items, Bitmap defaultBitmap) {
        this.context = context;
        this.items = items;
        this.defaultBitmap = defaultBitmap;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false);
        }
        GalleryImage item = items.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_gallery_img);
        String path = item.getLocalPath();
        // A null or empty path marks the slot as empty, and it gets the default bitmap.
        if (TextUtils.isEmpty(path)) {
            image.setImageBitmap(defaultBitmap);
        } else if ("1".equals(path)) {
            // The bitmap comes from the item itself rather than from any path.
            image.setImageBitmap(item.getThumbnail());
        } else {
            // Any other path is passed unchanged to the shared image helper as the source to
            // display.
            ImageDisplayHelper.getInstance().display(image, path);
        }
        View delete = convertView.findViewById(R.id.iv_gallery_delete);
        // Uses the same empty test as the image choice above, so the icon and the image always
        // agree.
        delete.setVisibility(TextUtils.isEmpty(path) ? View.GONE : View.VISIBLE);
        // Set per bind so the captured position matches the slot now shown in a recycled cell.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
