/*
 * Drives RestCallManager directly against the local stub to check that each failure returns false
 * and leaves the expected responseMessage, first with the stub stopped and then after restarting
 * it. It also checks COUtils' validation and preference helpers on the Robolectric application
 * context.
 */
package com.business.starcement.starstellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.business.starcement.utils.COUtils;
import com.business.starcement.utils.StarCementGlobalVariable;
import com.business.starcement.webmethod.RestCallManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.WebServiceStub;

/** The rules under the screens: RestCallManager's failures and COUtils' checks. */
public class DataLayerTest extends AppTestBase {

    @Test
    public void restCallManagerGivesFalseAndMessageWhenServerIsDownOrRefuses() throws Exception {
        RestCallManager rest = RestCallManager.getInstance();
        // With the stub stopped the connection fails, which exercises call's catch path rather
        // than a server message.
        server.stop();
        assertFalse(rest.getProducts());
        assertEquals("Unable to reach the server. Please try again.", StarCementGlobalVariable.responseMessage);

        // Restarted on the same port, because the static SERVER_URL still points there.
        server = WebServiceStub.start(WebServiceStub.DEFAULT_PORT);
        assertFalse(rest.doLogin("{\"id\":\"NOBODY\",\"engg_contact\":\"9876543210\"}"));
        assertEquals("Invalid user ID or password", StarCementGlobalVariable.responseMessage);
        // A body that is not JSON gets an error status, so this checks the message read back from
        // the error stream.
        assertFalse(rest.doLogin("not json"));
        assertEquals("Bad request", StarCementGlobalVariable.responseMessage);
        // Recommendation 9 is another engineer's.
        assertFalse(rest.getRecommendationDetails("9", "ENG101"));
        assertEquals("No such recommendation", StarCementGlobalVariable.responseMessage);
        assertFalse(rest.getContent("99"));
        assertEquals("No content found", StarCementGlobalVariable.responseMessage);
    }

    @Test
    public void coUtilsRules() {
        assertTrue(COUtils.isMobileNoValid("9876543210"));
        assertFalse(COUtils.isMobileNoValid("987654321"));
        assertFalse(COUtils.isMobileNoValid("98765432101"));
        assertFalse(COUtils.isMobileNoValid("98765abcde"));
        assertTrue(COUtils.isStringNullOrEmpty(null));
        assertTrue(COUtils.isStringNullOrEmpty(""));
        assertFalse(COUtils.isStringNullOrEmpty(" "));

        Context context = RuntimeEnvironment.getApplication();
        // Null before anything is set, because Robolectric starts each test with empty
        // preferences.
        assertNull(COUtils.getDefaults("enggID", context));
        COUtils.setDefaults("enggID", "ENG102", context);
        assertEquals("ENG102", COUtils.getDefaults("enggID", context));
    }
}
