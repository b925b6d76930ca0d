/*
 * Checks that AdSession returns the very JSONObject it was given and, unless an id is passed in,
 * gives each new session its own UUID-form id.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {
    @Test
    public void sessionKeepsItsDataAndAFreshId() {
        JSONObject data = new JSONObject();
        AdSession session = new AdSession(data);
        assertSame(data, session.getData());
        String id = session.getSessionId();
        // Only the canonical lowercase UUID text survives parsing and printing unchanged, so this
        // checks the id's form.
        assertEquals(id, UUID.fromString(id).toString());
        assertNotEquals(id, new AdSession(data).getSessionId());
        assertEquals("given", new AdSession(data, "given").getSessionId());
    }
}
