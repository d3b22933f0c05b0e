/*
 * onCreate checks connectivity: offline, it only shows an alert and starts nothing. Online, it
 * binds the list view and starts GetRecommendationDetailsAsyncTask, whose background step sends
 * both ids to RestCallManager.getRecommendationDetails. On success, onPostExecute reads
 * DataStore's lifting entries and shows them through a BagListAdapter; on failure it toasts the
 * shared responseMessage. RecommendationList opens this screen with the "rec_id" extra.
 */
package com.business.starcement.starstellar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.business.starcement.adapter.BagListAdapter;
import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.RecommLifting;
import com.business.starcement.utils.COUtils;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the details of one recommendation, identified by the "rec_id" intent extra and the saved
 * "enggID" value, and lists its lift dates with their bag counts.
 */
public class RecommendationDetails extends AppCompatActivity implements View.OnClickListener {
    Context mContext;
    LinearLayout linearBack;
    ListView listViewRecommendation;
    InternetConnectionDetector cd;
    GetRecommendationDetailsAsyncTask getRecommendAsync;
    BagListAdapter adapter;
    String cat_id;
    Boolean isInternetPresent = false;

    List<RecommLifting> liftingList = new ArrayList<RecommLifting>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommendation_details);
        mContext = this;
        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        // Back is wired before the connectivity check, so the screen can be closed even when
        // offline.
        linearBack.setOnClickListener(this);

        cd = new InternetConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent) {
            cd.showAlertDialog(RecommendationDetails.this, "No Internet Connection", "You don't have internet connection.", false);
        } else {

            listViewRecommendation = (ListView) findViewById(R.id.listViewRecomm);

            getRecommendAsync = new GetRecommendationDetailsAsyncTask(this);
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
     * Shows a non-cancelable progress dialog before the request and dismisses it after either
     * outcome, so the screen cannot be left with Back while it is loading.
     */
    public class GetRecommendationDetailsAsyncTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pDialog;
        Activity mActivity;
        boolean bSuccess;

        public GetRecommendationDetailsAsyncTask(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Logs the id read from the same "enggID" key that the request below uses.
            Log.e("User ID", COUtils.getDefaults("enggID", getApplicationContext()));
            // The intent must carry a "rec_id" string extra. The user id is read from COUtils
            // defaults under the key "enggID", where LoginScreen saves it.
            bSuccess = RestCallManager.getInstance().getRecommendationDetails(getIntent().getExtras().getString("rec_id"), COUtils.getDefaults("enggID", getApplicationContext()));
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (bSuccess) {
                // On success, the fetched lifting entries replace liftingList and are listed.
                liftingList = DataStore.getInstance().getAllRecommLifting();
                // The adapter is rebuilt from the fresh list each time the task succeeds.
                adapter = new BagListAdapter(RecommendationDetails.this, liftingList);
                listViewRecommendation.setAdapter(adapter);

            } else {
                // On failure the list view gets no adapter and stays empty.
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
            }
            pDialog.dismiss();
            pDialog = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on mActivity, the activity passed in, because a dialog needs an
            // activity context.
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Loading Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

    }
}
