/*
 * Lists ProductMaster names by reusing the event_row layout and the ViewHolder fields used for
 * events. The title view shows the product name, the date view is hidden, and event_id holds the
 * product id. Rows are inflated once and then recycled through the ViewHolder tag.
 */
package com.business.starcement.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.business.starcement.model.ProductMaster;
import com.business.starcement.starstellar.R;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
    private Activity activity;
    List<ProductMaster> lst_product;
    private static LayoutInflater inflater=null;
    int type;
    public ProductAdapter(Activity context, List<ProductMaster> lst_product) {
        this.activity = context;
        this.lst_product = lst_product;
        inflater = (LayoutInflater) activity.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return lst_product.size();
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
            vi = inflater.inflate(R.layout.event_row, null);
            holder = new ViewHolder();
            holder.textVeiwEventTitle = (TextView) vi.findViewById(R.id.event_title);
            holder.textVeiwEventDate = (TextView) vi.findViewById(R.id.event_date);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        if (type == 0) {
            ProductMaster product = lst_product.get(position);
            holder.textVeiwEventTitle.setText(product.name);
            // Hidden on every fill and never shown again, so recycled rows look the same as new
            // ones.
            holder.textVeiwEventDate.setVisibility(View.GONE);

            // The product id is stored in event_id because ViewHolder has no product field; code
            // reading the tag must look there.
            holder.event_id = product.id;
        }
        return vi;
    }
}
