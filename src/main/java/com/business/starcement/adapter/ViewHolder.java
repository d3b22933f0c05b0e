/*
 * Caches view references and a few string ids for one list row. Each adapter fills only the fields
 * its own layout uses, leaves the rest null, and stores the holder as the row's tag.
 */
package com.business.starcement.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class ViewHolder {
    public String cat_id;
    public TextView cat_name;
    public TextView textVeiwRecommID;
    public TextView textVeiwRedcommDate;
    public TextView textVeiwBagCount;
    public TextView textVeiwContactNo;
    public TextView textVeiwEventTitle;
    public TextView textVeiwEventDate;
    public TextView textVeiwAddress;
    public TextView textViewLifting;
    public TextView textVeiwTotalBags;
    public String total_bag;
    public TextView textViewcontact_name;
    public LinearLayout LinearBackground;
    public String event_id;
    public String event_link;

}
