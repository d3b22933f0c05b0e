/*
 * Lets the user send a query or a feedback message to the server. The category spinner holds three
 * fixed entries, and the first, with id "0", is a placeholder; choosing any other entry copies its
 * id into cat_id. On submit, isValidIdentifire checks the category and the description.
 * FeedbackAsynctask then shows a blocking progress dialog, builds a FeedbackMaster through
 * FeedbackObj on a background thread, serializes it to JSON and posts it through RestCallManager.
 * On success the user is taken to MainActivity and this screen closes; otherwise the shared
 * response message is shown.
 */
package com.business.starcement.starstellar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.business.starcement.adapter.CategoryAdapter;
import com.business.starcement.adapter.ViewHolder;
import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.CategoryMaster;
import com.business.starcement.model.Engineer;
import com.business.starcement.model.FeedbackMaster;
import com.business.starcement.utils.COUtils;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.List;

public class SubmitFeedback extends AppCompatActivity implements View.OnClickListener,
        AdapterView.OnItemSelectedListener {
    LinearLayout linearBack, linearSubmitButton;
    EditText description;
    /**
     * Id of the chosen category, set only when a row other than the first is selected; it stays
     * null until then, and isValidIdentifire rejects null the same way as the placeholder id "0".
     */
    String cat_id;
    Context mContext;
    /**
     * Internet detecter class
     */
    InternetConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Spinner Initialized
     */
    Spinner sp_category;
    CategoryAdapter adapter;
    /**
     * Array List Initialized
     */
    List<CategoryMaster> catList = new ArrayList<>();
    /**
     * Reloaded from DataStore each time FeedbackObj runs; only its first entry is read, to supply
     * the engineer name.
     */
    List<Engineer> lst_user = new ArrayList<Engineer>();
    /**
     * ASyncTask Class
     */
    FeedbackAsynctask feedbackAsync;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_feedback);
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
         * Edit Text
         */
        description = (EditText) findViewById(R.id.txtDescription);
        /**
         * initializing Internet Detector
         */
        cd = new InternetConnectionDetector(getApplicationContext());
        // get Internet status
        isInternetPresent = cd.isConnectingToInternet();
        /**
         * SpinnerCategory
         */
        sp_category = (Spinner) findViewById(R.id.spinnerCategory);
        sp_category.setOnItemSelectedListener(this);
        /**
         * LinearSubmitButton
         */
        linearSubmitButton = (LinearLayout) findViewById(R.id.Signin_button);
        linearSubmitButton.setOnClickListener(this);
        // Entries are inserted at explicit indexes 0, 1 and 2 so the placeholder sits at spinner
        // position 0, which onItemSelected skips and isValidIdentifire rejects by its id "0".
        CategoryMaster catObj1 = new CategoryMaster();
        catObj1.id = "0";
        catObj1.cat = "Select Type";
        catList.add(0, catObj1);
        CategoryMaster catObj2 = new CategoryMaster();
        catObj2.id = "1";
        catObj2.cat = "Query";
        catList.add(1, catObj2);
        CategoryMaster catObj3 = new CategoryMaster();
        catObj3.id = "2";
        catObj3.cat = "Feedback";
        catList.add(2, catObj3);
        adapter = new CategoryAdapter(this, catList);
        // setting adapter to spinner
        sp_category.setAdapter(adapter);

    }

    /**
     * Returns true only when the category is neither null nor "0" and the trimmed description is
     * not empty. A failed check shows a toast for the first check that fails and returns false.
     * For example, category "2" with description "   " passes the first check and fails the
     * second.
     */
    private boolean isValidIdentifire(String description, String category) {
        boolean ret_value = false;
        if (category == null || category.equalsIgnoreCase("0")) {
            Toast.makeText(this, "Password select type",
                    Toast.LENGTH_SHORT).show();
        } else if (COUtils.isStringNullOrEmpty(description.trim())) {
            Toast.makeText(this, "Please Enter Description", Toast.LENGTH_SHORT).show();
        } else {
            ret_value = true;
        }
        return ret_value;
    }

    /**
     * Builds the request body from the stored "enggID" preference, the name of the first engineer
     * held by DataStore, the selected cat_id and the description text. It is called from
     * doInBackground, so it runs off the main thread. DataStore must hold at least one engineer,
     * because get(0) throws on an empty list.
     */
    public FeedbackMaster FeedbackObj() {
        lst_user = DataStore.getInstance().getEngineer();
        FeedbackMaster feedback_master = new FeedbackMaster();
        feedback_master.engg_id = COUtils.getDefaults("enggID", getApplicationContext());
        feedback_master.engg_name = lst_user.get(0).engg_name.toString();
        feedback_master.type = cat_id;
        feedback_master.comments = description.getText().toString();
        return feedback_master;
    }

    /**
     * Spinner on press for Category
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        if (parent.getId() == R.id.spinnerCategory) {
            // Position 0 is the placeholder, so cat_id keeps its previous value; for other rows
            // the id is read from the ViewHolder that the adapter stored as the row view's tag.
            if (position != 0) {
                ViewHolder vholder = (ViewHolder) view.getTag();
                cat_id = vholder.cat_id;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * on Click Listener
     */
    @Override
    public void onClick(View v) {
        if (v == linearBack) {
            finish();
        }
        // Validation runs on the main thread before any task is created, so an invalid form never
        // reaches the network call.
        if (v == linearSubmitButton) {
            if (isValidIdentifire(description.getText().toString(), cat_id)) {
                feedbackAsync = new FeedbackAsynctask(this);
                feedbackAsync.execute();
            }
        }
    }

    /**
     * Async task class to submit feedback
     */
    public class FeedbackAsynctask extends AsyncTask<Void, Void, Void> {

        /**
         * Initialize bSuccess
         */
        boolean bSuccess;
        /**
         * Progress Dailog initialize
         */
        ProgressDialog pDialog;
        /**
         * Activity used as the context of the progress dialog.
         */
        Activity mActivity;

        public FeedbackAsynctask(Activity activity) {
            /**
             * Activity context initialize
             */
            this.mActivity = activity;
        }

        /**
         * Builds and serializes the feedback off the main thread, then stores the server result in
         * bSuccess for onPostExecute to read.
         */
        @Override
        protected Void doInBackground(Void... params) {
            /**
             * Build feedback Object
             */
            FeedbackMaster feedback_master = FeedbackObj();
            /**
             * Json Serialize Object
             */
            String input = new JSONSerializer().serialize(feedback_master);
            /**
             * Boolean Success for is successfuly submitted
             */
            bSuccess = RestCallManager.getInstance().submitFeedback(input);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // On success MainActivity is started and this activity is finished, so pressing back
            // does not return to the filled form.
            if (bSuccess) {
                Toast.makeText(mContext, "Feedback submitted successfully", Toast.LENGTH_SHORT).show();
                Intent dash = new Intent(SubmitFeedback.this, MainActivity.class);
                startActivity(dash);
                finish();
            } else {
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
            }
            // The dialog is dismissed in both branches, after the toast, and then cleared;
            // onPreExecute always runs before this method, so pDialog is set here.
            pDialog.dismiss();
            pDialog = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so it blocks further taps, including a second
            // submit, until onPostExecute dismisses it.
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Loading Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }
    }
}
