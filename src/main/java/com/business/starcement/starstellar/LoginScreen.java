/*
 * Entry screen that checks connectivity, takes a user id and password, and signs the user in. With
 * no connection, onCreate only shows an alert and binds no listeners, so nothing on the screen
 * responds. Otherwise it wires sign-in, four navigation tiles and the forgot-password link to
 * onClick. Sign-in validates both fields. LoginAsyncTask then builds an Engineer from the inputs,
 * serializes it to JSON with flexjson and sends it through RestCallManager.doLogin. On success it
 * stores the returned engineer's id under enggID, opens MainActivity and finishes. Back asks for
 * confirmation before ending the process.
 */
package com.business.starcement.starstellar;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.business.starcement.datastore.DataStore;
import com.business.starcement.model.Engineer;
import com.business.starcement.utils.COUtils;
import com.business.starcement.utils.InternetConnectionDetector;
import com.business.starcement.webmethod.RestCallManager;

import flexjson.JSONSerializer;

import java.util.ArrayList;
import java.util.List;

public class LoginScreen extends AppCompatActivity implements View.OnClickListener {

    LinearLayout linearSigninButton, linearUnitConverter, linearProduct, linearAboutUs, linearTechnopedia;
    LoginAsyncTask manageLogin;
    List<Engineer> lst_user = new ArrayList<>();
    EditText txtUserID, txtPassword;
    TextView forgotPassword;
    Context mContext;
    private MenuItem mSearchAction;
    InternetConnectionDetector cd;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_screen);
        mContext = this;

        // Connectivity is checked only once, at creation.
        cd = new InternetConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();

        if (!isInternetPresent) {
            cd.showAlertDialog(LoginScreen.this, "No Internet Connection",
                    "You don't have internet connection.", false);
        } else {
            // Views are looked up only on this branch, so txtUserID and the other view fields stay
            // null when there is no connection.
            linearSigninButton = (LinearLayout) findViewById(R.id.signin_button);
            linearUnitConverter = (LinearLayout) findViewById(R.id.linearConverter);
            linearProduct = (LinearLayout) findViewById(R.id.linearProducts);
            linearAboutUs = (LinearLayout) findViewById(R.id.linearAbout);
            linearTechnopedia = (LinearLayout) findViewById(R.id.linearTechnopedia);

            txtUserID = (EditText) findViewById(R.id.editUserID);
            txtPassword = (EditText) findViewById(R.id.editPassword);

            forgotPassword = (TextView) findViewById(R.id.textForgot);
            forgotPassword.setOnClickListener(this);

            linearSigninButton.setOnClickListener(this);
            linearUnitConverter.setOnClickListener(this);
            linearProduct.setOnClickListener(this);
            linearAboutUs.setOnClickListener(this);
            linearTechnopedia.setOnClickListener(this);
        }
    }

    /**
     * Checks the user id first and then the password, and toasts only the first problem found.
     * Returns true only when both are non-empty after trimming. A null argument would throw at
     * trim() before COUtils sees it.
     */
    private boolean isValidIdentifire(String user_id, String password) {

        boolean bResult = false;
        if (COUtils.isStringNullOrEmpty(user_id.trim())) {
            Toast.makeText(LoginScreen.this, "Please Enter User ID", Toast.LENGTH_SHORT).show();
        } else if (COUtils.isStringNullOrEmpty(password.trim())) {
            Toast.makeText(LoginScreen.this, "Password field can not be blank", Toast.LENGTH_SHORT).show();
        } else {
            bResult = true;
        }
        return bResult;
    }

    /**
     * Builds the login request. The trimmed user id goes in id and the untrimmed password text
     * goes in engg_contact, so surrounding spaces that validation ignored still reach the server.
     * Every other field is set to an empty string, so the JSON carries empty strings for them
     * rather than null.
     */
    public Engineer UserLogin() {
        Engineer user_master = new Engineer();
        user_master.id = txtUserID.getText().toString().trim();
        user_master.engg_name = "";
        user_master.engg_email = "";
        // The registered mobile number serves as the password
        user_master.engg_contact = txtPassword.getText().toString();

        user_master.to_id = "";
        user_master.to_email = "";
        user_master.to_contact = "";
        user_master.to_email = "";
        user_master.status = "";

        return user_master;
    }

    @Override
    public void onClick(View v) {


        // The if blocks are independent, and each compares the clicked view by identity, so at
        // most one matches per click.
        if (v == linearSigninButton) {
            // Each valid tap starts a new LoginAsyncTask. The modal dialog shown in onPreExecute
            // blocks further taps until the result arrives.
            if (isValidIdentifire(txtUserID.getText().toString().trim(), txtPassword.getText().toString().trim())) {
                manageLogin = new LoginAsyncTask(this);
                manageLogin.execute();
            }
        }
        if (v == linearUnitConverter) {
            Intent intent = new Intent(LoginScreen.this, UnitConverter.class);
            startActivity(intent);

        }

        if (v == linearAboutUs) {
            Intent intent = new Intent(LoginScreen.this, AboutUs.class);
            startActivity(intent);

        }

        if (v == linearTechnopedia) {
            Intent intent = new Intent(LoginScreen.this, Technopedia.class);
            startActivity(intent);

        }
        if (v == linearProduct) {
            Intent intent = new Intent(LoginScreen.this, Products.class);
            startActivity(intent);

        }

        if (v == forgotPassword) {
            forgotPasswordDialog();
        }


    }

    @Override
    public void onBackPressed() {
        // Back never returns to a previous screen; it always goes through the exit confirmation.
        exitApp();
    }

    public void exitApp() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                LoginScreen.this);
        alertDialogBuilder.setTitle("Exit from App");
        alertDialogBuilder.setIcon(R.drawable.shutdown);
        alertDialogBuilder
                .setMessage("Are you sure you want to exit from the App?")
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Ends the whole process, not just this activity.
                                System.exit(0);
                            }
                        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        // The buttons are looked up after show(), once the dialog has built them, and both are set
        // to black.
        Button buttonNo = alertDialog
                .getButton(AlertDialog.BUTTON_NEGATIVE);
        buttonNo.setTextColor(Color.BLACK);
        Button buttonYes = alertDialog
                .getButton(AlertDialog.BUTTON_POSITIVE);
        buttonYes.setTextColor(Color.BLACK);

    }

    /**
     * Only explains the password rule. It sends nothing and offers a single OK button.
     */
    public void forgotPasswordDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                LoginScreen.this);
        alertDialogBuilder.setTitle("Forgot Password");
        alertDialogBuilder
                .setMessage("Your registered mobile no. is your password")
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    public class LoginAsyncTask extends AsyncTask<Void, Void, Void> {
        boolean bSuccess = false;
        ProgressDialog pDialog;
        android.app.Activity mActivity;

        public LoginAsyncTask(android.app.Activity activity) {
            mActivity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {

            // The request reflects the field values at the moment the task runs. doLogin returns
            // only a success flag; the engineer data comes back through DataStore.
            Engineer user_master = UserLogin();
            String input = new JSONSerializer().serialize(user_master);
            bSuccess = RestCallManager.getInstance().doLogin(input);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            if (bSuccess) {
                // The logged-in engineer is read from the DataStore singleton, not taken as a task
                // result. Index 0 is assumed to exist whenever bSuccess is true.
                lst_user = DataStore.getInstance().getEngineer();
                // Saves the returned engineer's trimmed id, not the typed user id, under the key
                // enggID.
                COUtils.setDefaults("enggID", lst_user.get(0).getId().toString().trim(), mContext);
                Toast.makeText(mContext, "Successfully Login", Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(LoginScreen.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the login screen from the back stack, so Back from
                // MainActivity does not return to it.
                finish();


            } else {
                Toast.makeText(mContext, "Login failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
            // Runs after either outcome, after any navigation has already been started.
            pDialog.dismiss();
            pDialog = null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable and modal, so sign-in cannot be tapped again while the request runs.
            pDialog = new ProgressDialog(mActivity);
            pDialog.setMessage("Loading Please Wait...");
            pDialog.setCancelable(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.show();
        }
    }


}
