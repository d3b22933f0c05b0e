/*
 * Feeds a list widget with RecommLifting rows, each showing a date and a bag count in the date_row
 * layout. The constructor keeps the caller's list. getView inflates a row only when no recycled
 * view is passed, caches its two TextViews in a ViewHolder stored as the row's tag, and refills
 * them from the list on every call.
 */
package com.business.starcement.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.business.starcement.model.RecommLifting;
import com.business.starcement.starstellar.R;

import java.util.List;

public class BagListAdapter extends BaseAdapter {
    private Activity activity;
    List<RecommLifting> lst_lifting;
    /**
     * Static, so each new adapter of this class replaces the inflater that all its instances
     * share.
     */
    private static LayoutInflater inflater = null;
    int type;
    public BagListAdapter(Activity context, List<RecommLifting> lst_lifting) {
        this.activity = context;
        this.lst_lifting = lst_lifting;
        inflater = (LayoutInflater) activity.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return lst_lifting.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than the RecommLifting at that
     * position.
     */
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
            vi = inflater.inflate(R.layout.date_row, null);
            holder = new ViewHolder();
            holder.textVeiwRedcommDate = (TextView) vi.findViewById(R.id.recommDate);
            holder.textVeiwBagCount = (TextView) vi.findViewById(R.id.recomBagCount);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        // type is never assigned in this class, so it keeps its default of 0 and the row is
        // filled.
        if (type == 0) {
            RecommLifting lifting = lst_lifting.get(position);
            holder.textVeiwRedcommDate.setText(lifting.lift_date);
            holder.textVeiwBagCount.setText(lifting.lift_bags);
            holder.cat_id = lifting.id;
        }
        return vi;
    }
}
