/*
 * Lists EventMaster entries as a title and a month in the event_row layout. getView inflates a row
 * only when no recycled view is given and caches its two TextViews in a ViewHolder tag. On each
 * call it writes the event's text into those views and the event's id and link into the holder, so
 * code holding the row view can read them back from its tag.
 */
package com.business.starcement.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.business.starcement.model.EventMaster;
import com.business.starcement.starstellar.R;

import java.util.List;

public class EventAdapter extends BaseAdapter {
    private Activity activity;
    List<EventMaster> lst_event;
    private static LayoutInflater inflater=null;
    int type;
    public EventAdapter(Activity context, List<EventMaster> lst_event) {
        this.activity = context;
        this.lst_event = lst_event;
        inflater = (LayoutInflater) activity.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return lst_event.size();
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
        // convertView is null for a new row; otherwise it already carries the ViewHolder set when
        // it was first inflated.
        if (vi == null) {
            vi = inflater.inflate(R.layout.event_row, null);
            holder = new ViewHolder();
            holder.textVeiwEventTitle = (TextView) vi.findViewById(R.id.event_title);
            holder.textVeiwEventDate = (TextView) vi.findViewById(R.id.event_date);
            vi.setTag(holder);
        } else
            holder = (ViewHolder) vi.getTag();

        if (type == 0) {
            EventMaster event = lst_event.get(position);
            holder.textVeiwEventTitle.setText(event.title);
            // The second line shows the event's month field, not a full date.
            holder.textVeiwEventDate.setText(event.month);
            holder.event_id = event.id;
            holder.event_link = event.link;
        }
        return vi;
    }
}
