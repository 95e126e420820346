/*
 * Builds a RecyclerView grid from Items added in order with add, which returns the adapter so
 * calls can chain. Every item shows the one icon given to the constructor and its title resource.
 * A count badge appears once setCount has given the item a non-negative value. The holder
 * registers itself as the row's click handler and reports the row's current adapter position; the
 * listener can call getItem(position).getAction() to decide what to do. setCount matches items by
 * action and refreshes the whole grid.
 */
package com.telnotix.hamster.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * One grid of the home page. Each item has a title, an action its listener dispatches on and an
 * optional counter (shown when not negative).
 */
public class HomeDownAdapter extends RecyclerView.Adapter<HomeDownAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Item {
        /**
         * A string resource id, which onBindViewHolder passes to setText as a resource.
         */
        final int title;
        final String action;
        /**
         * -1 means no count; the badge stays hidden until setCount gives 0 or more.
         */
        int count = -1;

        Item(int title, String action) {
            this.title = title;
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }

    private final ArrayList<Item> items = new ArrayList<Item>();
    private final int icon;
    private OnItemClickListener listener;

    public HomeDownAdapter(int icon) {
        this.icon = icon;
    }

    public HomeDownAdapter add(int title, String action) {
        items.add(new Item(title, action));
        return this;
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    /**
     * Updates every item with an equal action, so duplicates all change; an unknown action changes
     * nothing but still triggers a full refresh.
     */
    public void setCount(String action, int count) {
        for (Item item : items) {
            if (item.action.equals(action)) {
                item.count = count;
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_down, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Item item = items.get(position);
        holder.titleText.setText(item.title);
        holder.iconView.setImageResource(icon);
        holder.countText.setVisibility(item.count < 0 ? View.GONE : View.VISIBLE);
        // The text is written on every bind, so a recycled holder never shows another item's
        // count.
        holder.countText.setText(String.valueOf(item.count));
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView titleText, countText;
        final ImageView iconView;

        Holder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_home_item_title);
            countText = (TextView) view.findViewById(R.id.tv_home_item_count);
            iconView = (ImageView) view.findViewById(R.id.iv_home_item_icon);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition is read at click time rather than at bind time; during
                // pending layout changes it can be RecyclerView.NO_POSITION (-1), which the
                // listener receives unchanged.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
