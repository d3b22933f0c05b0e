/*
 * Looks up the event whose id arrives in the "event_id" extra, then runs a background task that
 * streams the event's link into a file named after its title in the app-specific Downloads
 * directory. The task shows a non-cancelable progress dialog before the copy and records the file
 * only after a complete copy. Back on the UI thread it toasts either the path or a failure
 * message, dismisses the dialog and finishes the activity. The activity sets no layout of its own.
 */
package com.business.starcement.starstellar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.EventMaster;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the file of the event named by the "event_id" extra into the app's Downloads folder,
 * tells the user where it was saved, and closes.
 */
public class Downloadpdf extends AppCompatActivity {

    EventMaster eventObj = new EventMaster();
    DownloadAsyncTask downloadAsync;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null; an intent started without extras throws here, before the
        // task is created.
        eventObj = DataStore.getInstance().getEventByID(getIntent().getExtras().getString("event_id"));
        downloadAsync = new DownloadAsyncTask(this);
        downloadAsync.execute();
    }

    public class DownloadAsyncTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pDialog;
        Activity mActivity;
        File savedFile;

        public DownloadAsyncTask(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The file name is the event title plus .pdf, so an event titled X is saved as X.pdf,
            // and FileOutputStream overwrites any file already there.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), eventObj.title + ".pdf");
            try {
                InputStream in = new URL(eventObj.getLink()).openStream();
                OutputStream out = new FileOutputStream(file);
                byte[] chunk = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream; n is the
                // count actually read, so a short last chunk writes only its n bytes.
                for (int n; (n = in.read(chunk)) != -1; ) {
                    out.write(chunk, 0, n);
                }
                out.close();
                in.close();
                // Set only after both streams have closed without error, so onPostExecute treats a
                // null savedFile as a failed download.
                savedFile = file;
            } catch (Exception e) {
                // Any failure, such as a bad URL or a broken read, deletes the partly written file
                // so that no truncated copy is left behind.
                file.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (savedFile != null) {
                Toast.makeText(mActivity, "File saved to " + savedFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(mActivity, "Download failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
            // onPreExecute created the dialog, and AsyncTask runs it before doInBackground, so the
            // dialog is non-null when this line runs.
            pDialog.dismiss();
            pDialog = null;
            finish();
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
