/*
 * Shows a page of server-supplied HTML text with a back bar. onCreate creates a WebView in code,
 * nests it inside the layout's webViewContent view, wires linearBack to finish() and starts
 * ContentAsyncTask. The task shows a modal progress dialog and calls RestCallManager.getContent
 * with id "1" on a background thread. Back on the main thread, it reads the result from DataStore,
 * wraps the first item's text in a small HTML page and loads it. The fetch and the read are linked
 * only through the DataStore singleton, so getContent must have filled it before onPostExecute
 * runs.
 */
package com.business.starcement.starstellar;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.ContentMaster;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import java.util.ArrayList;
import java.util.List;

public class AboutUs extends AppCompatActivity implements View.OnClickListener  {

    LinearLayout linearBack;
    Context mContext;
    ContentAsyncTask contentAsyncTask;
    List<ContentMaster> lst_content = new ArrayList<>();
    WebView webContent;

    InternetConnectionDetector cd;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        mContext = this;

        webContent = new WebView(this);
        webContent.setVerticalScrollBarEnabled(false);
        ((WebView)findViewById(R.id.webViewContent)).addView(webContent);


        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        linearBack.setOnClickListener(this);

        contentAsyncTask = new ContentAsyncTask(this);
        contentAsyncTask.execute();
    }

    @Override
    public void onClick(View v) {
        if(v==linearBack)
        {
            finish();
        }
    }



    /**
     * The inner class reads and writes the activity's lst_content and webContent directly. For
     * that reason it is only ever started from onCreate, after webContent exists.
     */
    public class ContentAsyncTask extends AsyncTask<Void, Void, Void> {
        boolean bSuccess = false;
        ProgressDialog pDialog;
        android.app.Activity mActivity;

        public ContentAsyncTask(android.app.Activity activity) {
            mActivity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {

            String content_id = "1";
            // Only a success flag comes back here. The content list itself is picked up later from
            // DataStore on the UI thread.
            bSuccess = RestCallManager.getInstance().getContent(content_id);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (bSuccess) {
                // Only index 0 is used, so an empty list would throw here even when bSuccess is
                // true.
                lst_content = DataStore.getInstance().getContent();

                // The fetched text is trimmed and placed inside a body with justified alignment
                // and dark gray text. Any markup it contains is rendered as HTML, not escaped.
                String myHtmlString = "<html><head><style type=\"text/css\">body{color: #343434;}" +
                        "</style></head><body style=\"text-align:justify;\">" + lst_content.get(0).getContent().toString().trim() + "</body></html>";
                // With a null base URL, relative links or images in the content have nothing to
                // resolve against.
                webContent.loadDataWithBaseURL(null, myHtmlString, "text/html", "utf-8", null);

            } else {
                // On failure the toast shows whatever message RestCallManager last left in the
                // shared global. No content is loaded.
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
            }
            // Dismissed on both paths, so the non-cancelable dialog never stays on screen after
            // the task ends.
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
