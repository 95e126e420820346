package com.telnotix.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnotix.hamster.model.CATEGORY;
import com.ecmoban.android.shopkeeper.nenggeimall.R;

import java.util.ArrayList;

/**
 * Category rows: the name picks the category (shown selected while chosen), the arrow (shown when
 * it has children) drills down.
 * The list is kept by reference; callers refill it in place and notify.
 */
public class CategoryAdapter extends BaseAdapter {

    public interface CategoryPickItemListener {
        void onItemClick(View v, int position);
    }

    protected Context context;
    public ArrayList<CATEGORY> categories;
    private CategoryPickItemListener listener;

    public CategoryAdapter(ArrayList<CATEGORY> categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    public void setPickItemListener(CategoryPickItemListener listener) {
        this.listener = listener;
    }

    public CATEGORY getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.category_filter_item, parent, false);
        }
        CATEGORY category = categories.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.filter_name);
        name.setText(category.getCat_name());
        name.setSelected(category.isChoose());
        View right = convertView.findViewById(R.id.ll_right_filter);
        right.setVisibility(category.isHave_child() ? View.VISIBLE : View.INVISIBLE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(v, position);
            }
        };
        name.setOnClickListener(click);
        right.setOnClickListener(click);
        return convertView;
    }
}
