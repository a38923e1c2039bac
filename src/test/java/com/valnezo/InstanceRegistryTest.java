package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.common.decrypt_string;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstanceRegistryTest {
    private static final String ID = decrypt_string.decrypt(new int[]{55904, 1, 4, 54, 9, 5, 23, 41, 4});
    private static final String AUTO_LOAD = decrypt_string.decrypt(new int[]{1867, 56, 35, 36, 62, 39, 47, 8, 57, 46, 42, 63, 46, 8, 36, 37, 63, 42, 34, 37, 46, 57});
    private static final String NESTED = decrypt_string.decrypt(new int[]{10820, 52, 37, 54, 37, 41, 55});

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The registry is shared by the whole process, so each test uses its own instance id to keep
     * the tests independent.
     */
    private final InstanceRegistry registry = InstanceRegistry.getInstance();
    private final InstanceEventListener listener = new InstanceEventListener() { };

    @Test
    public void anInstanceIsRegisteredOnceAndRemoved() throws Exception {
        JSONObject config = new JSONObject().put(ID, "plain-1");
        registry.createInstance(listener, config, context, "session", "package");

        assertNotNull(registry.getAdInstance("plain-1"));
        // Any exception counts here; only the refusal of a taken id is checked.
        try {
            registry.createInstance(listener, config, context, "session", "package");
            fail("a second instance with the same id was accepted");
        } catch (Exception expected) {
            // the id is already taken
        }

        // Removal is keyed by the same config, session and package used to create the instance.
        registry.removeInstance(config, "session", "package");

        assertNull(registry.getAdInstance("plain-1"));
    }

    @Test
    public void anAutoLoadingInstanceIsRegisteredOnTheMainThread() throws Exception {
        registry.createInstance(listener, new JSONObject().put(ID, "auto-1").put(AUTO_LOAD, true), context, "session", "package");

        // With auto-load set, registration is posted to the main looper, so the instance is not
        // visible yet.
        assertNull(registry.getAdInstance("auto-1"));

        // Running the pending main-looper tasks performs the posted registration.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(registry.getAdInstance("auto-1"));
    }

    @Test
    public void theIdIsReadFromTheNestedJsonText() throws Exception {
        // The nested config is stored as JSON text, not as an object, so getInstanceId has to
        // parse the string.
        JSONObject config = new JSONObject().put(NESTED, new JSONObject().put(ID, "nested-1").toString());

        assertEquals("nested-1", registry.getInstanceId(config));
    }
}
