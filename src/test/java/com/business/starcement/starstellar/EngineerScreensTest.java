/*
 * Signs in as ENG101 through the login screen in each test and follows the dashboard to each
 * screen. The tests check what the screens show from the stub's data, their input checks and
 * toasts, and what the stub kept from profile updates and feedback. Row views are built through
 * each list's adapter, as tapRow does, so their texts and colors can be read without a layout
 * pass.
 */
package com.business.starcement.starstellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The screens the dashboard opens after sign in. */
public class EngineerScreensTest extends AppTestBase {

    /**
     * Reads the text of the TextView with this id under the given row or window.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardOpensItsFourScreens() {
        MainActivity main = signIn("ENG101", "9876543210");
        // follow asserts the started class, and one dashboard serves all four taps because each
        // follow consumes the one intent its click produced.
        follow(click(main, R.id.linearProfile), MyProfile.class);
        follow(click(main, R.id.linearRecommendation), RecommendationList.class);
        follow(click(main, R.id.linearFeedback), SubmitFeedback.class);
        Disclaimer disclaimer = follow(click(main, R.id.linearDisclaimer), Disclaimer.class);
        // Checks the page through shownHtml, so this passes only if the phrase is still present
        // after a load without a base URL is cut at '#'.
        assertTrue(shownHtml(disclaimer).contains("a guide only"));
    }

    @Test
    public void profileShowsEngineerAndUpdateIsKeptByServer() {
        MyProfile profile = follow(click(signIn("ENG101", "9876543210"), R.id.linearProfile), MyProfile.class);
        // getDecorView is the root of the whole window, so findViewById reaches any view in the
        // profile layout.
        assertEquals("ID : ENG101", text(profile.getWindow().getDecorView(), R.id.txtEnggID));
        assertEquals("Mobile No(TO) : 9123456780", text(profile.getWindow().getDecorView(), R.id.txtViewTOMobileNo));
        assertEquals("Name (Manager) : Sunita Roy", text(profile.getWindow().getDecorView(), R.id.txtViewManagerName));
        assertEquals("Customer Support Email: support@example.com", text(profile.getWindow().getDecorView(), R.id.txtViewCistomerServiceEmail));
        type(profile, R.id.editContactperson, "Ravi K. Kumar");
        type(profile, R.id.editMobileNo, "9000011111");
        // A successful update goes back to the dashboard and shows a toast; follow confirms that
        // MainActivity was the screen started.
        follow(click(profile, R.id.Update_button), MainActivity.class);
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        // The new mobile no. is now the password, and the server sends the new name back.
        MyProfile again = follow(click(signIn("ENG101", "9000011111"), R.id.linearProfile), MyProfile.class);
        // At this second sign-in the name field is prefilled from the engineer data the server now
        // returns.
        assertEquals("Ravi K. Kumar", text(again.getWindow().getDecorView(), R.id.editContactperson));
    }

    @Test
    public void profileUpdateValidatesNameAndTenDigitMobile() {
        MyProfile profile = follow(click(signIn("ENG101", "9876543210"), R.id.linearProfile), MyProfile.class);
        // A lone space counts as no name here, although isStringNullOrEmpty alone would accept it.
        type(profile, R.id.editContactperson, " ");
        click(profile, R.id.Update_button);
        assertEquals("Please Enter Full name", ShadowToast.getTextOfLatestToast());
        type(profile, R.id.editContactperson, "Ravi");
        type(profile, R.id.editMobileNo, "987654321");
        click(profile, R.id.Update_button);
        assertEquals("Please Enter 10 digit Mobile No.", ShadowToast.getTextOfLatestToast());
        // Neither rejected update starts another screen.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void callNowAsksPermissionThenCallsTo() {
        MyProfile profile = follow(click(signIn("ENG101", "9876543210"), R.id.linearProfile), MyProfile.class);
        // Without the grant, checkPermissionForCall asks with code 120 and no call is made;
        // Robolectric records the request as a started permission activity.
        click(profile, R.id.callNowBtn);
        assertEquals(120, shadowOf(profile).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(profile).getNextStartedActivity().getAction());
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the grant, the second tap dials the same number the profile shows as Mobile No(TO).
        click(profile, R.id.callNowBtn);
        Intent call = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9123456780", call.getDataString());
    }

    @Test
    public void feedbackNeedsTypeAndIsKeptByServer() {
        SubmitFeedback feedback = follow(click(signIn("ENG101", "9876543210"), R.id.linearFeedback), SubmitFeedback.class);
        type(feedback, R.id.txtDescription, "Need more bags at site");
        // No type has been chosen yet, so the submit is refused with a toast.
        click(feedback, R.id.Signin_button);
        assertEquals("Password select type", ShadowToast.getTextOfLatestToast());
        Spinner types = (Spinner) feedback.findViewById(R.id.spinnerCategory);
        BaseAdapter typeRows = (BaseAdapter) types.getAdapter();
        // Row 0 is a disabled prompt row, so the first real type sits at position 1.
        assertTrue(!typeRows.isEnabled(0) && typeRows.isEnabled(1));
        // Position 2 reaches the server as type "2", as the assertions below show.
        types.setSelection(2);
        // idle lets the spinner deliver its selection callback before the form is submitted.
        idle();
        follow(click(feedback, R.id.Signin_button), MainActivity.class);
        assertEquals("Feedback submitted successfully", ShadowToast.getTextOfLatestToast());
        // The stub keeps each posted feedback as a field map, so one submit leaves exactly one
        // entry.
        assertEquals(1, server.feedback.size());
        assertEquals("ENG101", server.feedback.get(0).get("engg_id"));
        assertEquals("2", server.feedback.get(0).get("type"));
        assertEquals("Need more bags at site", server.feedback.get(0).get("comments"));
    }

    private RecommendationList recommendations() {
        return follow(click(signIn("ENG101", "9876543210"), R.id.linearRecommendation), RecommendationList.class);
    }

    @Test
    public void recommendationsAreEngineersOwnNewestFirstByLiftingStatus() {
        ListView list = (ListView) recommendations().findViewById(R.id.listViewRecomm);
        // Only ENG101's two recommendations come back, and the newest, ID 11, comes first.
        assertEquals(2, list.getAdapter().getCount());
        View newest = list.getAdapter().getView(0, null, list);
        View older = list.getAdapter().getView(1, null, list);
        assertEquals("Recommendation ID : 11", text(newest, R.id.txtRecommID));
        assertEquals("Lifting Status: NO", text(newest, R.id.txtLiftStatus));
        // A row that has not been lifted gets 0xFFDAD2D0 and a lifted row gets 0xFFB6E49C, both
        // fully opaque ARGB colors.
        assertEquals(0xFFDAD2D0, ((ColorDrawable) newest.findViewById(R.id.linearBackground).getBackground()).getColor());
        assertEquals("Recommendation ID : 4", text(older, R.id.txtRecommID));
        // The two status labels differ in letter case, and each assertion matches its label
        // exactly.
        assertEquals("Lifting status: YES", text(older, R.id.txtLiftStatus));
        assertEquals(0xFFB6E49C, ((ColorDrawable) older.findViewById(R.id.linearBackground).getBackground()).getColor());
    }

    @Test
    public void recommendationRowTapListsItsLiftingAndBackCloses() {
        RecommendationList recommendations = recommendations();
        // Row 1 is the older recommendation, ID 4.
        tapRow((ListView) recommendations.findViewById(R.id.listViewRecomm), 1);
        RecommendationDetails details = follow(recommendations, RecommendationDetails.class);
        ListView lifts = (ListView) details.findViewById(R.id.listViewRecomm);
        assertEquals(2, lifts.getAdapter().getCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 2; i++) {
            View row = lifts.getAdapter().getView(i, null, lifts);
            shown.append(text(row, R.id.recommDate)).append('=').append(text(row, R.id.recomBagCount)).append(';');
        }
        // Dates and bag counts are matched as pairs in any order, and on failure the message shows
        // what was found.
        assertTrue(shown.toString(), shown.indexOf("2026-09-10=100;") >= 0 && shown.indexOf("2026-09-25=50;") >= 0);
        click(details, R.id.linearBack);
        // Back finishes the details screen rather than starting another one.
        assertTrue(details.isFinishing());
    }
}
