/*
 * Checks two ways a three-level AdError chain (codes 3, 1, 0) is rendered. toString gives JSON
 * that nests each cause under a "Cause" key. toSdkError keeps the top error and only one level of
 * cause.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.ErrorDetails;

@RunWith(RobolectricTestRunner.class)
public class AdErrorTest {
    private final AdError error = new AdError(3, "No fill.", "com.google.android.gms.ads",
            new AdError(1, "Network", "net", new AdError(0, "root", "os")));

    @Test
    public void jsonCarriesTheWholeCauseChain() throws Exception {
        JSONObject json = new JSONObject(error.toString());
        assertEquals(3, json.getInt("Code"));
        assertEquals("net", json.getJSONObject("Cause").getString("Domain"));
        assertEquals("root", json.getJSONObject("Cause").getJSONObject("Cause").getString("Message"));
        // An error built without a cause still has a "Cause" key, and getString reads it back as
        // "null" rather than as a nested object.
        assertEquals("null", new JSONObject(new AdError(0, "m", "d").toString()).getString("Cause"));
    }

    @Test
    public void sdkErrorKeepsOnlyOneLevelOfCause() {
        ErrorDetails details = error.toSdkError();
        assertEquals("No fill.", details.message);
        assertEquals(1, details.cause.code);
        // The third level ("root") is dropped, so the nested ErrorDetails has no cause of its own.
        assertNull(details.cause.cause);
    }
}
