/*
 * Shows each RecommendationMaster as a card in the recommendation_row layout with its id,
 * category, contact person, phone, date, site address and lifting status. getView inflates a row
 * and caches its seven TextViews and its background LinearLayout in a ViewHolder tag, then refills
 * all of them on each call. The lifting value chooses both the status text and the background
 * colour. The holder also keeps the recommendation id and bag total for code that reads the row's
 * tag.
 */
package com.business.starcement.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.starcement.model.RecommendationMaster;
import com.business.starcement.starstellar.R;

import java.util.List;

public class RecommendationAdapter extends BaseAdapter {
    private Activity activity;
    List<RecommendationMaster> lst_recomm;
    private static LayoutInflater inflater=null;
    int type;

    public RecommendationAdapter(Activity context, List<RecommendationMaster> lst_recomm) {
        this.activity = context;
        this.lst_recomm = lst_recomm;
        inflater = (LayoutInflater) activity.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return lst_recomm.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holderUI;
        // Finding all eight views happens only for new rows; recycled rows skip these lookups and
        // read them from the tag.
        if (vi == null) {
            vi = inflater.inflate(R.layout.recommendation_row, null);
            holderUI = new ViewHolder();
            holderUI.textVeiwRecommID = (TextView) vi.findViewById(R.id.txtRecommID);
            holderUI.cat_name = (TextView) vi.findViewById(R.id.txtCategory);
            holderUI.textViewcontact_name = (TextView) vi.findViewById(R.id.txtContactPerson);
            holderUI.textVeiwContactNo = (TextView) vi.findViewById(R.id.txtContactNo);
            holderUI.textVeiwRedcommDate = (TextView) vi.findViewById(R.id.txtRecommDate);
            holderUI.textViewLifting = (TextView) vi.findViewById(R.id.txtLiftStatus);
            holderUI.textVeiwAddress = (TextView) vi.findViewById(R.id.txtSiteAddress);
            holderUI.LinearBackground = (LinearLayout) vi.findViewById(R.id.linearBackground);

            vi.setTag(holderUI);
        } else
            holderUI = (ViewHolder) vi.getTag();

        if (type == 0) {

            RecommendationMaster recommendation = lst_recomm.get(position);
            // Labels are added here in code, so the layout's TextViews hold only values.
            holderUI.textVeiwRecommID.setText("Recommendation ID : " + recommendation.rec_id);
            holderUI.cat_name.setText(recommendation.category);
            holderUI.textViewcontact_name.setText(recommendation.contact_name);
            holderUI.textVeiwContactNo.setText("Contact: " + recommendation.getMobile_no());
            holderUI.textVeiwRedcommDate.setText(recommendation.getRecomm_date());
            holderUI.textVeiwAddress.setText(recommendation.site_address);
            // Only "0", compared ignoring case, means not lifted; any other value, such as "1" or
            // an empty string, is shown as YES. lifting must not be null, because equalsIgnoreCase
            // is called on it.
            if(recommendation.lifting.equalsIgnoreCase("0")){
                // Colour and text are set in both branches so a recycled card never keeps the
                // previous recommendation's status.
                holderUI.LinearBackground.setBackgroundColor(Color.parseColor("#dad2d0"));
                holderUI.textViewLifting.setText("Lifting Status: NO");
            }else{
                holderUI.LinearBackground.setBackgroundColor(Color.parseColor("#b6e49c"));
                holderUI.textViewLifting.setText("Lifting status: YES");
            }

            // cat_id holds the recommendation id here, not a category id.
            holderUI.cat_id = recommendation.rec_id;
            holderUI.total_bag = recommendation.total;
        }
        return vi;
    }
}
