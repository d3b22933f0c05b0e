/*
 * Lists the recommendations for the engineer id saved under "enggID" and opens
 * RecommendationDetails for a tapped row. Offline, onCreate only shows an alert and sets up
 * nothing else. Online, it adds the row-tap listener and starts GetRecommendationAsyncTask, which
 * calls RestCallManager.getAllRecommendation in the background. On success, onPostExecute reads
 * the list from DataStore, sorts it and binds it to a RecommendationAdapter. The tapped row's
 * rec_id, together with the same saved engineer id, is what RecommendationDetails sends in its own
 * request.
 */
package com.business.starcement.starstellar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.business.starcement.adapter.RecommendationAdapter;
import com.business.starcement.adapter.ViewHolder;
import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.RecommendationMaster;
import com.business.starcement.utils.COUtils;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecommendationList extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    LinearLayout linearBack;
    ListView listViewRecommendation;
    InternetConnectionDetector cd;
    GetRecommendationAsyncTask getRecommendAsync;
    RecommendationAdapter adapter;

    Boolean isInternetPresent = false;
    EditText site_address, mobile_no, contact_person;
    String cat_id;

    List<RecommendationMaster> recommList = new ArrayList<RecommendationMaster>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_list);
        mContext = this;
        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        // Back is wired ahead of the connectivity check, so it works whether or not the list
        // loads.
        linearBack.setOnClickListener(this);

        cd = new InternetConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent) {
            cd.showAlertDialog(RecommendationList.this, "No Internet Connection", "You don't have internet connection.", false);
        } else {
            listViewRecommendation = (ListView) findViewById(R.id.listViewRecomm);
            // A row tap opens that recommendation's lifting details; its ViewHolder cat_id holds
            // the rec_id.
            listViewRecommendation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The cast assumes every row view is tagged with a ViewHolder; a row without
                    // one leaves vholder null, and the next line's read of cat_id throws
                    // NullPointerException.
                    ViewHolder vholder = (ViewHolder) v.getTag();
                    Intent details = new Intent(RecommendationList.this, RecommendationDetails.class);
                    details.putExtra("rec_id", vholder.cat_id);
                    startActivity(details);
                }
            });

            getRecommendAsync = new GetRecommendationAsyncTask(this);
            getRecommendAsync.execute();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == linearBack) {
            this.finish();
        }
    }

    /**
     * bSuccess carries the result of the background call to onPostExecute, which runs on the UI
     * thread and is the only place that touches the list view.
     */
    public class GetRecommendationAsyncTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pDialog;
        Activity mActivity;
        boolean bSuccess;

        public GetRecommendationAsyncTask(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Logs the engineer id read from the "enggID" key, the same value passed to
            // getAllRecommendation on the next line.
            Log.e("Engg ID", COUtils.getDefaults("enggID", getApplicationContext()));
            bSuccess = RestCallManager.getInstance().getAllRecommendation(COUtils.getDefaults("enggID", getApplicationContext()));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (bSuccess) {
                // The list from DataStore replaces recommList and is reordered in place by the
                // sort below.
                recommList = DataStore.getInstance().getAllRecommendation();
                // newest first: sort by numeric rec_id, descending
                Collections.sort(recommList, new Comparator<RecommendationMaster>() {
                    // Comparing instead of subtracting the ids avoids int overflow. Equal ids
                    // return 0, and since Collections.sort is stable, they keep the order
                    // DataStore gave them.
                    @Override
                    public int compare(RecommendationMaster z1, RecommendationMaster z2) {
                        // Every rec_id must parse as an int, or the sort throws
                        // NumberFormatException. Ids "3", "12", "7" end up as 12, 7, 3: numeric
                        // and descending, not string order.
                        if (Integer.parseInt(z1.rec_id) > Integer.parseInt(z2.rec_id)) {
                            return -1;
                        }
                        if (Integer.parseInt(z1.rec_id) < Integer.parseInt(z2.rec_id)) {
                            return 1;
                        }
                        return 0;
                    }
                });

                adapter = new RecommendationAdapter(RecommendationList.this, recommList);
                listViewRecommendation.setAdapter(adapter);

            } else {
                // On failure the list view keeps no adapter and the shared responseMessage is
                // toasted.
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
            }
            // Dismissal runs on both outcomes; the dialog was shown non-cancelable in
            // onPreExecute, so this is the only way it closes.
            pDialog.dismiss();
            pDialog = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Loading Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

    }
}
