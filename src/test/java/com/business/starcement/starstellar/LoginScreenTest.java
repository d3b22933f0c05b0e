package com.business.starcement.starstellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import com.business.starcement.utils.COUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginScreenTest extends AppTestBase {

    @Test
    public void signInWithMobileNoOpensDashboardAndSavesEngineerId() {
        MainActivity main = signIn("ENG101", "9876543210");
        assertNotNull(main);
        assertEquals("Successfully Login", ShadowToast.getTextOfLatestToast());
        assertEquals("ENG101", COUtils.getDefaults("enggID", main));
    }

    @Test
    public void signInRefusesBlankFieldsAndWrongPair() {
        LoginScreen login = launch();
        click(login, R.id.signin_button);
        assertEquals("Please Enter User ID", ShadowToast.getTextOfLatestToast());
        type(login, R.id.editUserID, "ENG101");
        click(login, R.id.signin_button);
        assertEquals("Password field can not be blank", ShadowToast.getTextOfLatestToast());
        // Another engineer's mobile no. is not this engineer's password.
        type(login, R.id.editPassword, "9988776655");
        click(login, R.id.signin_button);
        assertEquals("Login failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(COUtils.getDefaults("enggID", login));
    }

    @Test
    public void forgotPasswordTellsMobileNoIsPassword() {
        click(launch(), R.id.textForgot);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Forgot Password", dialog.getTitle());
        assertEquals("Your registered mobile no. is your password", dialog.getMessage());
    }

    @Test
    public void backAsksToExitAndNoKeepsTheApp() {
        LoginScreen login = launch();
        login.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit from App", shadowOf(dialog).getTitle());
        assertEquals(R.drawable.shutdown, shadowOf(dialog).getIconId());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void offlineShowsAlertAndBindsNothing() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginScreen login = launch();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("No Internet Connection", dialog.getTitle());
        assertEquals("You don't have internet connection.", dialog.getMessage());
        assertFalse(login.findViewById(R.id.signin_button).hasOnClickListeners());
    }
}
