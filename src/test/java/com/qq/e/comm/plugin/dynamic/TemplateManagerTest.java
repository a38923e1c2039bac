package com.qq.e.comm.plugin.dynamic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Building an ad's view from its preloaded template, and no view when no template loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemplateManagerTest {

    /**
     * The node-name key, the key holding a node's children, and the name of the root container.
     */
    private static final String NAME = decrypt_string.decrypt(new int[]{50912, 209});
    private static final String CHILDREN = decrypt_string.decrypt(new int[]{56623, 29});
    private static final String FRAME_NODE = decrypt_string.decrypt(new int[]{43747, 210});
    // The entry's key field, its payload field and the template field inside the payload.
    private static final String KEY = decrypt_string.decrypt(new int[]{29069, 228, 233});
    private static final String PAYLOAD = decrypt_string.decrypt(new int[]{26013, 249, 252, 233, 252});
    private static final String TEMPLATE = decrypt_string.decrypt(new int[]{30995, 124, 97, 122, 116, 122, 125, 76, 119, 114, 103, 114});

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
    }

    private static AdInfo3 ad(AdItem2 type) {
        return new AdInfo3("app", "pos", null, "adpos", type, new JSONObject(), null);
    }

    /**
     * The template JSON is stored as a string inside the payload, and the payload is itself a
     * string inside the entry.
     */
    private static AdExtras template(String key, JSONObject root) throws Exception {
        return new AdExtras(new JSONObject().put(KEY, key).put(PAYLOAD, new JSONObject().put(TEMPLATE, root.toString()).toString()));
    }

    @Test
    public void preloadedTemplateBuildsTheAdsView() throws Exception {
        AdInfo3 ad = ad(AdItem2.NATIVE);
        // The root container has an empty children array, which is enough for a view to be built.
        ad.setExtras(template("preloaded", new JSONObject().put(NAME, FRAME_NODE).put(CHILDREN, new JSONArray())));

        // TemplateManager is a single shared instance, so its state carries over between tests.
        // The two tests use different keys to stay apart.
        TemplateManager.getInstance().preload(ad);

        assertNotNull(TemplateManager.getInstance().getView(app, ad));
    }

    @Test
    public void adWithoutALoadedTemplateGetsNoView() {
        AdInfo3 ad = ad(AdItem2.NATIVE);
        // This key is never preloaded, so getView returns null instead of a view.
        AdExtras extras = new AdExtras("never-loaded");
        ad.setExtras(extras);

        assertNull(TemplateManager.getInstance().getView(app, ad));
    }
}
