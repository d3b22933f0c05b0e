/*
 * Lists products fetched from the server and opens ProductDetail for a tapped row. Offline,
 * onCreate only shows an alert, so the list gets no listener and no fetch runs. Online,
 * GetProductAsyncTask calls RestCallManager.getProducts in the background. On success,
 * onPostExecute reads the products from DataStore, sorts them by id with the highest first, and
 * binds them to a ProductAdapter. A tap passes the row's product id as the "product_id" extra, and
 * ProductDetail uses it to look the product up in DataStore.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.business.starcement.adapter.ProductAdapter;
import com.business.starcement.adapter.ViewHolder;
import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.ProductMaster;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Products extends AppCompatActivity implements View.OnClickListener {

    ListView listViewProduct;
    LinearLayout linearBack;
    Context mContext;
    GetProductAsyncTask getProductAsync;
    InternetConnectionDetector cd;

    ProductAdapter adapter;
    String event_id;

    Boolean isInternetPresent = false;

    List<ProductMaster> productList = new ArrayList<ProductMaster>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);

        mContext = this;
        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        // The back button is wired before the connectivity check, so it still works when the
        // screen is offline.
        linearBack.setOnClickListener(this);

        cd = new InternetConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent) {
            cd.showAlertDialog(Products.this, "No Internet Connection", "You don't have internet connection.", false);
        } else {
            listViewProduct = (ListView) findViewById(R.id.listViewProduct);
            listViewProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Each row view must carry a ViewHolder tag, and the value in its event_id
                    // field is what goes out as product_id.
                    ViewHolder vholder = (ViewHolder) v.getTag();
                    String product_id = vholder.event_id;

                    Intent product_detail = new Intent(Products.this, ProductDetail.class);
                    product_detail.putExtra("product_id", product_id);
                    startActivity(product_detail);
                }
            });


            getProductAsync = new GetProductAsyncTask(this);
            getProductAsync.execute();
        }
    }


    @Override
    public void onClick(View v) {

        if (v == linearBack) {
            this.finish();
        }
    }

    public class GetProductAsyncTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pDialog;
        Activity mActivity;
        boolean bSuccess;

        public GetProductAsyncTask(Activity activity) {
            this.mActivity = activity;
        }


        @Override
        protected Void doInBackground(Void... params) {

            bSuccess = RestCallManager.getInstance().getProducts();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (bSuccess) {
                // productList is replaced by the list DataStore returns, and that list is then
                // sorted in place before display.
                productList = DataStore.getInstance().getAllProducts();


                // newest first: sort by numeric id, descending
                Collections.sort(productList, new Comparator<ProductMaster>() {
                    @Override
                    public int compare(ProductMaster z1, ProductMaster z2) {
                        // The ids are compared with > and < rather than subtracted, so the
                        // difference of two large ids cannot overflow. For example, ids "9", "10"
                        // and "2" sort to 10, 9, 2. A non-numeric id throws NumberFormatException
                        // on the UI thread. Equal ids return 0, and because Collections.sort is
                        // stable they keep their DataStore order.
                        if (Integer.parseInt(z1.id) > Integer.parseInt(z2
                                .id)) {
                            return -1;
                        }
                        if (Integer.parseInt(z1.id) < Integer
                                .parseInt(z2.id)) {
                            return 1;
                        }
                        return 0;
                    }
                });

                adapter = new ProductAdapter(Products.this, productList);
                listViewProduct.setAdapter(adapter);
            } else {
                // On failure the list view gets no adapter and the shared responseMessage is
                // toasted instead.
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
            }
            // The non-cancelable dialog is dismissed after either outcome, which is the only point
            // where it closes.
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
