package com.valtevio.ydtxcore.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcrossAppSPProviderTest {
    /**
     * The authority must match the one the provider is registered under in setUp.
     */
    private static final Uri URI = Uri.parse("content://com.unity3d.player.AcrossAppSPProvider/sp");
    private Application app;

    @Before
    public void setUp() {
        // Registers the provider so that resolver calls made through this authority reach it.
        Robolectric.setupContentProvider(AcrossAppSPProvider.class, "com.unity3d.player.AcrossAppSPProvider");
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aStoredValueIsAnsweredByAQuery() {
        // The value is stored as the string "42"; queryInt parses it, so the default of -1 is not
        // used.
        AcrossAppSPProvider.insertPair(app, URI, "uid", "42");

        assertEquals("42", AcrossAppSPProvider.queryStrValue(app, URI, "uid"));
        assertEquals(42, AcrossAppSPProvider.queryInt(app, URI, "uid", -1));
    }

    @Test
    public void missingOrRemovedKeysFallBackToTheDefault() {
        // An absent key answers the caller's default.
        assertEquals("none", AcrossAppSPProvider.queryStringOrDefault(app, URI, "absent", "none"));

        AcrossAppSPProvider.insertPair(app, URI, "token", "abc");
        // Inserting null for a key removes it, so the query answers null instead of "abc".
        AcrossAppSPProvider.insertPair(app, URI, "token", null);
        assertNull(AcrossAppSPProvider.queryStrValue(app, URI, "token"));
    }

    @Test
    public void updateWritesEveryValueItIsGiven() {
        ContentValues values = new ContentValues();
        values.put("a", "1");
        values.put("b", "2");

        // update answers the number of values it wrote: here two, one for each key.
        assertEquals(2, app.getContentResolver().update(URI, values, null, null));
        assertEquals("2", AcrossAppSPProvider.queryStrValue(app, URI, "b"));
    }
}
