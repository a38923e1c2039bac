package com.qq.e.comm.plugin.adinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Merging a response into an ad, and the child list check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdInfoMergeTest {

    private static final String REQUEST_ID = decrypt_string.decrypt(new int[]{35560, 137, 140, 161, 140});
    private static final String EXTRA_INFO = decrypt_string.decrypt(new int[]{33022, 142, 140, 145, 154, 139, 157, 138,
            183, 154});

    /**
     * An ad built with no JSON, so its fields start empty and each test sets or checks them by
     * hand.
     */
    private static AdInfo3 ad() {
        return new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
    }

    @Test
    public void mergeOverwritesOnlyWithNonEmptyValues() throws Exception {
        AdInfo3 ad = ad();
        ad.requestId = "old-request";
        ad.extraInfo = "old-extra";

        // A non-empty REQUEST_ID replaces the old value, while an empty EXTRA_INFO must leave the
        // old one in place.
        AdInfo3 merged = AdInfoMerger.merge(ad, new JSONObject().put(REQUEST_ID, "r1").put(EXTRA_INFO, ""));

        // merge returns an ad equal to the one passed in, with the new values on it.
        assertEquals(ad, merged);
        assertEquals("r1", merged.requestId);
        assertEquals("old-extra", merged.extraInfo);
    }

    @Test
    public void hasItemsOnlyOnceAChildIsPlaced() {
        AdInfo3 ad = ad();
        assertFalse(AdListParser.hasItems(null));
        assertFalse(AdListParser.hasItems(ad));

        // A null ad or one with no children gives false; placing one child at index 0 is what
        // turns it true.
        ad.putChild(0, ad());

        assertTrue(AdListParser.hasItems(ad));
    }
}
