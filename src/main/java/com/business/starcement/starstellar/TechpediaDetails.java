/*
 * Shows one event's file inside a WebView. The event is looked up in DataStore by the "event_id"
 * extra, and its link is URL-encoded and loaded through an embedded online document viewer. The
 * back bar closes the screen.
 */
package com.business.starcement.starstellar;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.EventMaster;

public class TechpediaDetails extends AppCompatActivity implements View.OnClickListener {
    LinearLayout linearBack;
    Context mContext;
    EventMaster eventObj = new EventMaster();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_techpedia_details);
        /**
         * Get Context
         */
        mContext = this;
        /**
         * Linear Layout
         */
        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        linearBack.setOnClickListener(this);

        WebView webview = (WebView) findViewById(R.id.webViewContent);
        webview.getSettings().setJavaScriptEnabled(true);
        // Requires the launching intent to carry extras; getExtras() returns null otherwise, and
        // this line throws.
        eventObj = DataStore.getInstance().getEventByID(getIntent().getExtras().getString("event_id"));
        // Uri.encode escapes the link so that its own ? and & characters stay inside the url
        // parameter instead of splitting the viewer's query string.
        webview.loadUrl("https://drive.google.com/gview?embedded=true&url=" + Uri.encode(eventObj.getLink()));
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
}
