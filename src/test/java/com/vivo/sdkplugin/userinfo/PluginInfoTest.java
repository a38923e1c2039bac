package com.vivo.sdkplugin.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginInfoTest {
    @Test
    public void aPluginSurvivesTheMapRoundTrip() {
        PluginInfo info = new PluginInfo();
        info.setEnabled(true);
        info.setPackageName("com.example.game");
        // Once set, the parent key is what getPluginKey returns; without it the key falls back to
        // the package name.
        info.setParentKey("parent-1");

        PluginInfo copy = PluginInfo.fromMap(info.toMap());

        assertTrue(copy.enabled);
        assertEquals("com.example.game", copy.getPackageName());
        assertEquals("parent-1", copy.getPluginKey());
    }

    @Test
    public void theKeyFallsBackToThePackageAndAnEmptyMapGivesNothing() {
        PluginInfo info = new PluginInfo();
        info.setPackageName("com.example.game");

        assertEquals("com.example.game", info.getPluginKey());
        // An empty map gives null, not an empty plugin.
        assertNull(PluginInfo.fromMap(new HashMap<String, String>()));
    }
}
