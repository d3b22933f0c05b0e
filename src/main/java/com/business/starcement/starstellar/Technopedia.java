/*
 * Lists events fetched from the server, highest id first, and lets the user view or download the
 * file behind one. onCreate checks connectivity once. Without a connection it only shows an alert
 * and never fetches. With a connection it wires the list's item clicks and starts
 * GetEventAsyncTask, which calls RestCallManager.getEvents in the background and, on success,
 * reads the events back from DataStore, sorts them and binds them to the list. Tapping a row opens
 * a three-option dialog that passes the row's event id to TechpediaDetails or Downloadpdf.
 */
package com.business.starcement.starstellar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.business.starcement.adapter.EventAdapter;
import com.business.starcement.adapter.ViewHolder;
import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.EventMaster;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Technopedia extends AppCompatActivity implements View.OnClickListener {
    LinearLayout linearBack;
    Context mContext;
    /**
     * Internet detecter class
     */
    InternetConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * ListView Initialized
     */
    ListView listViewEvent;
    EventAdapter adapter;
    /**
     * Array List Initialized
     */
    List<EventMaster> eventList = new ArrayList<>();
    /**
     * ASyncTask Class
     */
    GetEventAsyncTask getEventAsync;
    String event_id;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technopedia);
        /**
         * Get Context
         */
        mContext = this;
        /**
         * Linear Layout
         */
        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        linearBack.setOnClickListener(this);
        /**
         * initializing Internet Detector
         */
        cd = new InternetConnectionDetector(getApplicationContext());
        // get Internet status
        isInternetPresent = cd.isConnectingToInternet();
        /**
         * Internet validation
         */
        if (!isInternetPresent) {
            // Internet Connection is not present
            cd.showAlertDialog(Technopedia.this, "No Internet Connection",
                    "You don't have internet connection.", false);
        } else {

            // The list view is looked up only in this branch, so listViewEvent stays null without
            // a connection; the task that binds data to it is also started only in this branch.
            listViewEvent = (ListView) findViewById(R.id.listViewTechnopedia);
            listViewEvent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                                         // The event id is read from the ViewHolder stored as
                                                         // the row's tag and kept in a final local so the
                                                         // dialog listener below can use it.
                                                         ViewHolder vholder = (ViewHolder) v.getTag();
                                                         final String event_id = vholder.event_id;
                                                         // The chosen action is found by comparing the label
                                                         // at the clicked index, so these strings and the
                                                         // equals checks below must match exactly.
                                                         final CharSequence[] items = {"View File", "Download File", "Cancel"};
                                                         AlertDialog.Builder builder = new AlertDialog.Builder(Technopedia.this);
                                                         builder.setTitle("Take Action!");
                                                         builder.setItems(items, new DialogInterface.OnClickListener() {
                                                             @Override
                                                             public void onClick(DialogInterface dialog, int item) {
                                                                 if (items[item].equals("View File")) {
                                                                     // Only the event id is passed, under the "event_id"
                                                                     // key; TechpediaDetails uses it to look the event up
                                                                     // in DataStore.
                                                                     Intent intent = new Intent(Technopedia.this, TechpediaDetails.class);
                                                                     intent.putExtra("event_id", event_id);
                                                                     startActivity(intent);
                                                                 } else if (items[item].equals("Download File")) {
                                                                     Intent intent = new Intent(Technopedia.this, Downloadpdf.class);
                                                                     intent.putExtra("event_id", event_id);
                                                                     startActivity(intent);
                                                                 } else if (items[item].equals("Cancel")) {
                                                                     dialog.dismiss();
                                                                 }
                                                             }
                                                         });
                                                         builder.show();
                                                     }
                                                 }
            );
            getEventAsync = new GetEventAsyncTask(this);
            getEventAsync.execute();
        }
    }


    /**
     * on Click Listener
     */
    @Override
    public void onClick(View v) {
        if (v == linearBack) {
            finish();
        }

    }

    /**
     * Async task class to get json
     */
    public class GetEventAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Initialize bSuccess
         */
        boolean bSuccess;
        /**
         * Progress Dailog initialize
         */
        ProgressDialog pDialog;
        Activity mActivity;

        public GetEventAsyncTask(Activity activity) {
            /**
             * Activity context initialize
             */
            this.mActivity = activity;
        }

        /**
         * Only the success flag is kept here; the fetched events are read from DataStore in
         * onPostExecute, on the main thread.
         */
        @Override
        protected Void doInBackground(Void... params) {
            /**
             * Boolean Success for is successfuly fetched
             */
            bSuccess = RestCallManager.getInstance().getEvents();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (bSuccess) {
                // The list returned by DataStore is then reordered in place by Collections.sort.
                eventList = DataStore.getInstance().getAllEvents();
                // Sorts by id parsed as an integer, in descending order. For example, ids "3",
                // "12" and "7" become 12, 7, 3, whereas string order would put "7" first. Any id
                // that is not numeric makes parseInt throw NumberFormatException during the sort.
                Collections.sort(eventList, new Comparator<EventMaster>() {
                    @Override
                    public int compare(EventMaster z1, EventMaster z2) {
                        if (Integer.parseInt(z1.id) > Integer.parseInt(z2.id))
                            return -1;
                        if (Integer.parseInt(z1.id) < Integer.parseInt(z2.id))
                            return 1;
                        return 0;
                    }
                });
                // A new adapter is created for each successful fetch and bound to the list.
                adapter = new EventAdapter(Technopedia.this, eventList);
                listViewEvent.setAdapter(adapter);
            } else {
                // On failure the list stays without an adapter, and the shared responseMessage is
                // shown instead.
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
            }
            // Dismissed after either branch; onPreExecute always created the dialog before this
            // point.
            pDialog.dismiss();
            pDialog = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the screen stays blocked until the fetch finishes
            // and onPostExecute dismisses it.
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Loading Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }
    }
}
