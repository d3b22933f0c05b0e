/*
 * Base class for Robolectric tests that drive the app through its screens against a local
 * WebServiceStub. Before each test it starts the stub unless an external server is named, makes
 * AsyncTask bodies run inline and turns on real spinner selection; after each test it stops the
 * stub. The helpers chain together: launch builds LoginScreen, type and click act on views and
 * then idle the main looper, and follow checks and starts the activity the previous screen asked
 * for. signIn is therefore launch, two calls to type, a click and a follow.
 */
package com.business.starcement.starstellar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

import stubs.WebServiceStub;

/**
 * Runs the app from its launcher entry against a fresh web service stand-in on its default port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Null when the starcement.server property is set, because no local stub is started then.
     */
    protected WebServiceStub server;

    @Before
    public void startServer() throws Exception {
        // With -Dstarcement.server set, the app talks to a stand-in that is already running.
        if (System.getProperty("starcement.server") == null) {
            // A fresh stub for each test means that kept state, such as submitted feedback or an
            // updated profile, never carries over between tests.
            server = WebServiceStub.start(WebServiceStub.DEFAULT_PORT);
        }
        // AsyncTask bodies run at once on the calling thread; onPostExecute waits for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Spinners select as the real ones do: after layout, with the new item's row view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void stopServer() {
        if (server != null) {
            // Stopping the stub frees its port for the next test's start.
            server.stop();
        }
    }

    /** LoginScreen, started as the launcher starts it. */
    protected LoginScreen launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs the activity through create, start and resume until it is visible, as a
        // launch would.
        return (LoginScreen) Robolectric.buildActivity(LoginScreen.class, intent).setup().get();
    }

    /** Signs in from LoginScreen and follows it to the dashboard. */
    protected MainActivity signIn(String id, String password) {
        LoginScreen login = launch();
        type(login, R.id.editUserID, id);
        type(login, R.id.editPassword, password);
        return follow(click(login, R.id.signin_button), MainActivity.class);
    }

    protected static void idle() {
        // Runs the main-looper work due within 100 ms of fake time, which is where onPostExecute
        // and other posted UI work land, since AsyncTask bodies have already run inline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static <A extends Activity> A click(A activity, int id) {
        // performClick calls the listener synchronously, and idle then drains what the listener
        // posted, such as a task's onPostExecute.
        activity.findViewById(id).performClick();
        idle();
        return activity;
    }

    /** Starts the activity that the given one asked for, after checking its class. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A follow(Activity from, Class<A> expected) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        A next = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return next;
    }

    /**
     * The page a screen's content WebView shows. loadData reads its page as a URL, so a web view
     * drops all after the first '#' (the page's own style has one); loadDataWithBaseURL keeps it whole.
     */
    protected static String shownHtml(Activity screen) {
        // The view with the content id holds the displaying WebView as its first child, and that
        // child is the one whose loads are recorded.
        ShadowWebView web = shadowOf((WebView) ((WebView) screen.findViewById(R.id.webViewContent)).getChildAt(0));
        if (web.getLastLoadDataWithBaseURL() != null) {
            return web.getLastLoadDataWithBaseURL().data;
        }
        // Without a base URL the data is cut at the first '#'; for example,
        // "<style>a{color:#fff}</style>x" reads back as "<style>a{color:".
        return web.getLastLoadData().data.split("#")[0];
    }

    /** Taps a list row as the user would, with the row view its adapter makes. */
    protected static void tapRow(ListView list, int position) {
        // getView builds the same row view a real tap would pass to the listener, and both
        // position and id are given as the position.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
    }
}
