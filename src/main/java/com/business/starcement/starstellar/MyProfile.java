/*
 * Shows the profile held in the first Engineer of DataStore's engineer list, lets its name and
 * mobile number be edited and sent to the server, and can phone the TO contact. onCreate fills
 * lst_user and every view, and only the name and mobile go into editable fields. The update button
 * runs isValidIdentifire and then UpdateEnggAsynTask, which builds the request with ProfileObj,
 * serializes it to JSON and sends it through RestCallManager off the main thread. The call button
 * dials at once when call permission is held, and otherwise onRequestPermissionsResult places the
 * call after a grant.
 */
package com.business.starcement.starstellar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.Engineer;
import com.business.starcement.utils.COUtils;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.List;

public class MyProfile extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    LinearLayout linearUpdate, linearBack, linearCallNow;
    EditText txtFullName, txtMobileNo, txtEmailID;
    TextView txtViewEnggID, txtViewTOFullName, txtViewTOMobileNo, txtViewTOEmailID, txtViewManagerEmail, txtViewManagerName, txtViewManagerPhone, txtViewTollFree, txtViewCsEmail;
    InternetConnectionDetector cd;
    /**
     * Only element 0 of this list is ever read: onCreate, ProfileObj and callIntent all call
     * get(0), so an empty list from DataStore throws IndexOutOfBoundsException.
     */
    List<Engineer> lst_user = new ArrayList<Engineer>();


    Boolean isInternetPresent = false;
    UpdateEnggAsynTask asyncEng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        mContext = this;
        linearUpdate = (LinearLayout) findViewById(R.id.Update_button);
        txtFullName = (EditText) findViewById(R.id.editContactperson);
        txtMobileNo = (EditText) findViewById(R.id.editMobileNo);
        txtViewEnggID = (TextView) findViewById(R.id.txtEnggID);
        txtViewTOFullName = (TextView) findViewById(R.id.txtViewTOFullName);
        txtViewTOMobileNo = (TextView) findViewById(R.id.txtViewTOMobileNo);
        txtViewTOEmailID = (TextView) findViewById(R.id.txtViewTOEmailID);
        txtViewManagerEmail = (TextView) findViewById(R.id.txtViewManagerEmail);
        txtViewManagerName = (TextView) findViewById(R.id.txtViewManagerName);
        txtViewManagerPhone = (TextView) findViewById(R.id.txtViewManagerPhone);
        txtViewCsEmail = (TextView) findViewById(R.id.txtViewCistomerServiceEmail);
        txtViewTollFree = (TextView) findViewById(R.id.txtViewTollFree);
        linearBack = (LinearLayout) findViewById(R.id.linearBack);
        linearCallNow = (LinearLayout) findViewById(R.id.callNowBtn);

        linearUpdate.setOnClickListener(this);
        linearBack.setOnClickListener(this);
        linearCallNow.setOnClickListener(this);

        // DataStore must already hold an engineer when this screen opens, and each field read
        // below must be non-null, because calling toString() on a null field throws
        // NullPointerException and the screen fails to open.
        lst_user = DataStore.getInstance().getEngineer();
        txtViewEnggID.setText("ID : " + lst_user.get(0).id.toString());
        txtFullName.setText(lst_user.get(0).engg_name.toString());
        txtMobileNo.setText(lst_user.get(0).engg_contact.toString());
        txtViewTOFullName.setText("Name (TO) : " + lst_user.get(0).to_name.toString());
        txtViewTOMobileNo.setText("Mobile No(TO) : " + lst_user.get(0).to_contact.toString());
        txtViewTOEmailID.setText("Email(TO) : " + lst_user.get(0).to_email.toString());
        txtViewManagerName.setText("Name (Manager) : " + lst_user.get(0).getManager_name().toString());
        txtViewManagerPhone.setText("Phone (Manager) : " + lst_user.get(0).getManager_phone().toString());
        txtViewManagerEmail.setText("Email (Manager) : " + lst_user.get(0).getManager_email().toString());
        txtViewCsEmail.setText("Customer Support Email: " + lst_user.get(0).getCs_email().toString());
        txtViewTollFree.setText("Toll Free : " + lst_user.get(0).getToll().toString());
        txtViewTollFree.setOnClickListener(this);
    }

    /**
     * Checks, in order, for an empty name, an empty mobile and a mobile that
     * COUtils.isMobileNoValid rejects, and toasts only the first failure it meets; the result is
     * true only when all three pass. For example, a name of "   " trims to "" and shows "Please
     * Enter Full name" without the mobile being checked.
     */
    private boolean isValidIdentifire(String full_name, String contact_no) {
        boolean isValidIndentifire = false;

        if (COUtils.isStringNullOrEmpty(full_name.trim())) {
            Toast.makeText(this, "Please Enter Full name", Toast.LENGTH_SHORT).show();

        } else if (COUtils.isStringNullOrEmpty(contact_no.trim())) {
            Toast.makeText(this, "Please Enter Mobile No.", Toast.LENGTH_SHORT).show();

        } else if (!COUtils.isMobileNoValid(contact_no.trim())) {
            Toast.makeText(this, "Please Enter 10 digit Mobile No.", Toast.LENGTH_SHORT).show();

        } else {
            isValidIndentifire = true;
        }

        return isValidIndentifire;
    }

    /**
     * Builds the update request: the id comes from the stored engineer, the name and mobile are
     * the field text as typed (without the trim used during validation), and the email, TO and
     * status fields are sent as empty strings.
     */
    public Engineer ProfileObj() {
        Engineer user_master = new Engineer();
        user_master.id = lst_user.get(0).id.toString();
        user_master.engg_name = txtFullName.getText().toString();
        user_master.engg_email = "";
        user_master.engg_contact = txtMobileNo.getText().toString();

        user_master.to_id = "";
        user_master.to_email = "";
        user_master.to_contact = "";
        user_master.to_email = "";
        user_master.status = "";

        return user_master;
    }


    /**
     * Runs one profile update: onPreExecute shows a blocking progress dialog on the UI thread,
     * doInBackground makes the network call, and onPostExecute, back on the UI thread, reads
     * bSuccess, reports the outcome and closes the dialog.
     */
    public class UpdateEnggAsynTask extends AsyncTask<Void, Void, Void> {

        ProgressDialog pDialog;
        Activity mActivity;
        boolean bSuccess;

        public UpdateEnggAsynTask(Activity activity) {
            this.mActivity = activity;
        }


        @Override
        protected Void doInBackground(Void... params) {

            Engineer user_master = ProfileObj();
            // The JSON text of the new Engineer is the whole payload handed to updateProfile,
            // whose boolean result becomes bSuccess.
            String input = new JSONSerializer().serialize(user_master);

            bSuccess = RestCallManager.getInstance().updateProfile(input);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (bSuccess) {
                // On success the shared responseMessage is shown, MainActivity is opened and this
                // screen finishes, so Back does not return to the submitted form.
                Toast.makeText(mContext, StarCementGlobalVariable.responseMessage, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(MyProfile.this, MainActivity.class);
                MyProfile.this.startActivity(intent);
                MyProfile.this.finish();
            } else {
                Toast.makeText(mContext, "Profile update failed. Please try again", Toast.LENGTH_SHORT).show();
            }
            // The dialog is closed after both outcomes; it was made non-cancelable, so until this
            // point the form cannot be touched or left with Back.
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

    private void callIntent() {
        lst_user = DataStore.getInstance().getEngineer();
        // ACTION_CALL places the call directly instead of opening the dialer, which is why it is
        // guarded by the call-permission checks; the engineer list is re-read from DataStore
        // before the TO number is taken.
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + lst_user.get(0).getTo_contact().toString()));
        startActivity(callIntent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 120: call permission request; only place the call once it was granted
        if (requestCode == 120 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            callIntent();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == linearBack) {
            this.finish();
        }

        if (v == linearCallNow) {
            // When checkPermissionForCall returns false, no call is placed here, and the call then
            // depends on a later permission result reaching onRequestPermissionsResult with
            // request code 120.
            if (COUtils.checkPermissionForCall(MyProfile.this)) {
                callIntent();
            }
        }

        if (v == linearUpdate) {
            if (isValidIdentifire(txtFullName.getText().toString().trim(), txtMobileNo.getText().toString().trim())) {
                // A new task is created for each tap because an AsyncTask instance can run only
                // once; executing it a second time throws IllegalStateException.
                asyncEng = new UpdateEnggAsynTask(MyProfile.this);
                asyncEng.execute();
            }
        }
    }
}
