/*
 * Backs a Spinner of CategoryMaster names in the brand_spinner_row layout, where the entry at
 * index 0 acts as a grey, unselectable hint. getView reuses recycled rows through a ViewHolder tag
 * and colours each row by its position, while isEnabled refuses position 0. Both rely on the same
 * rule: the caller's list must hold the hint at index 0.
 */
package com.business.starcement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.business.starcement.model.CategoryMaster;
import com.business.starcement.starstellar.R;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    private Activity activity;
    List<CategoryMaster> lst_category;
    private static LayoutInflater inflater=null;
    int type;
    public CategoryAdapter(Activity context, List<CategoryMaster> lst_category) {
        this.activity = context;
        this.lst_category = lst_category;
        inflater = (LayoutInflater) activity.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return lst_category.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.brand_spinner_row, null);
            holder = new ViewHolder();
            holder.cat_name = (TextView) vi.findViewById(R.id.txtBrand);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        if (type == 0) {

            CategoryMaster category = lst_category.get(position);
            holder.cat_name.setText(category.cat);
            // Both branches set a colour because a recycled view may still carry the hint's grey;
            // without the black branch, a row reused at position 3 could stay grey.
            if (position == 0) {
                holder.cat_name.setTextColor(Color.GRAY);
            }else{
                holder.cat_name.setTextColor(Color.BLACK);
            }
            holder.cat_id = category.id;
        }
        return vi;
    }

    @Override
    public boolean isEnabled(int position){
        if(position == 0)
        {
            // Disable the first item from Spinner
            // First item will be use for hint
            return false;
        }
        else
        {
            return true;
        }
    }
}
