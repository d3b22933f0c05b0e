/*
 * Shows one product's name and HTML description. onCreate first checks connectivity: offline, it
 * only shows an alert and binds no views. Online, it looks up the product in DataStore by the
 * "product_id" extra that Products supplies and renders its content in a WebView created in code
 * and nested inside the layout's WebView. ContentAsyncTask is a separate path that fetches content
 * id "2" from the server and renders the first returned entry into that same WebView.
 */
package com.business.starcement.starstellar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.ContentMaster;
import com.business.starcement.model.ProductMaster;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import java.util.ArrayList;
import java.util.List;

public class ProductDetail extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    InternetConnectionDetector cd;
    List<ContentMaster> lst_content = new ArrayList<ContentMaster>();

    ContentAsyncTask contentAsyncTask;
    LinearLayout linearBack;
    WebView webContent;
    ProductMaster prodObj = new ProductMaster();
    TextView txtProductName;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        mContext = this;

        cd = new InternetConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent) {
            cd.showAlertDialog(ProductDetail.this, "No Internet Connection", "You don't have internet connection.", false);
        } else {

            webContent = new WebView(this);
            webContent.setVerticalScrollBarEnabled(false);
            ((WebView) findViewById(R.id.webViewContent)).addView(webContent);
            linearBack = (LinearLayout) findViewById(R.id.linearBack);
            txtProductName = (TextView) findViewById(R.id.txtProductName);
            linearBack.setOnClickListener(this);
            // The intent must carry extras with a "product_id" string; with no extras, getExtras()
            // returns null and this line throws NullPointerException.
            prodObj = DataStore.getInstance().getProductByID(this.getIntent().getExtras().getString("product_id"));
            txtProductName.setText(prodObj.name);

            // Wraps the trimmed product content in a minimal page with a fixed text colour and a
            // justified body.
            String text = "<html><head><style type=\"text/css\">body{color: #343434;}</style></head>" + "<body style=\"text-align:justify;\">"
                    + prodObj.content.toString().trim()
                    + "</body></html>";
            // With a null base URL, relative links and images inside the content have nothing to
            // resolve against.
            webContent.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == linearBack) {
            this.finish();
        }
    }

    /**
     * Follows the same three steps as the other screens' tasks: a blocking dialog before the call,
     * the network call in the background, and result handling on the UI thread.
     */
    public class ContentAsyncTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pDialog;
        Activity mActivity;
        boolean bSuccess;

        public ContentAsyncTask(Activity activity) {
            this.mActivity = activity;
        }


        @Override
        protected Void doInBackground(Void... params) {

            String content_id = "2";

            bSuccess = RestCallManager.getInstance().getContent(content_id);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (bSuccess) {

                // On success only the first content entry is shown, so an empty list from
                // DataStore would throw IndexOutOfBoundsException.
                lst_content = DataStore.getInstance().getContent();


                String text = "<html><head><style type=\"text/css\">body{color: #343434;}</style></head>" + "<body style=\"text-align:justify;\">"
                        + lst_content.get(0).getContent().toString().trim()
                        + "</body></html>";
                webContent.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
            } else {
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
            }
            pDialog.dismiss();
            pDialog = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on mActivity, the activity passed to the constructor, because a
            // dialog needs an activity context rather than the application context.
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Loading Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }

    }
}
