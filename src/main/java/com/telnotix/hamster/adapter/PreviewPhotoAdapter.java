/*
 * Binds PICTURE items to a RecyclerView of thumbnails, loading each picture's thumb through the
 * shared image helper. Holders only cache the image view. Each bind installs a click handler that
 * reads the holder's adapter position at tap time and passes it to PreviewPhotoItemListener. The
 * list is held by reference, so callers change it and notify the adapter.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnotix.hamster.model.PICTURE;
import com.telnotix.util.ImageDisplayHelper;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * The preview's horizontal strip of album pictures; a tap reports the picture's position.
 */
public class PreviewPhotoAdapter extends RecyclerView.Adapter<PreviewPhotoAdapter.PhotoHolder> {

    public interface PreviewPhotoItemListener {
        void onItemClick(View v, int position);
    }

    static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        PhotoHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_preview_photo);
        }
    }

    private Context context;
    private ArrayList<PICTURE> pictures;
    private PreviewPhotoItemListener listener;

    public PreviewPhotoAdapter(Context context, ArrayList<PICTURE> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    public void setOnPictureClickListener(PreviewPhotoItemListener listener) {
        this.listener = listener;
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        return new PhotoHolder(LayoutInflater.from(context).inflate(R.layout.preview_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        ImageDisplayHelper.getInstance().display(holder.image, pictures.get(position).getThumb());
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when clicked, not the bind-time argument, so it stays correct
                // after inserts or removals; it may be NO_POSITION while a layout is pending.
                if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
