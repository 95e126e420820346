/*
 * Edits a list of quantity-price tiers in place. Each row's number and price fields write every
 * change straight into their VOLUME, and the delete icon reports its position to an optional
 * listener. Every getView inflates a new row, so a watcher is never moved to another item, at the
 * cost of no view reuse. Watcher supplies empty before-change and during-change methods, so each
 * field overrides only afterTextChanged.
 */
package com.telnotix.hamster.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.telnotix.hamster.model.VOLUME;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Quantity price rows: number and price are edited in place on the VOLUME; the delete icon goes
 * to the listener.
 */
public class VolumeListAdapter extends BaseAdapter {

    public interface OnVolumeDeleteListener {
        void onItemClick(View v, int position);
    }

    private Context context;
    private ArrayList<VOLUME> volumes;
    /**
     * Optional; while it is null, delete clicks do nothing.
     */
    private OnVolumeDeleteListener listener;

    public VolumeListAdapter(Context context, ArrayList<VOLUME> volumes) {
        this.context = context;
        this.volumes = volumes;
    }

    public void setOnVolumeDeleteListener(OnVolumeDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return volumes.size();
    }

    @Override
    public Object getItem(int position) {
        return volumes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are not recycled, so each text watcher stays with its own VOLUME.
        View view = LayoutInflater.from(context).inflate(R.layout.volume_item, parent, false);
        final VOLUME volume = volumes.get(position);
        EditText number = (EditText) view.findViewById(R.id.et_volume_number);
        EditText price = (EditText) view.findViewById(R.id.et_volume_price);
        // The fields are filled before the watchers are attached, so setting the starting text
        // does not write back into the VOLUME.
        number.setText(volume.getNumber());
        price.setText(volume.getPrice());
        // Each edit replaces the VOLUME's number with the field's whole text as a string; an empty
        // field stores an empty string.
        number.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                volume.setNumber(s.toString());
            }
        });
        price.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                volume.setPrice(s.toString());
            }
        });
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position the row was built with. After removing an item the caller
                // must refresh the list so later rows are rebuilt with their new positions.
                if (listener != null) listener.onItemClick(v, position);
            }
        });
        return view;
    }

    /**
     * Lets the anonymous watchers above override only afterTextChanged.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
