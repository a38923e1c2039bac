package com.qq.e.comm.managers.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

/** The plugin signature check: a plugin file passes only with a signature made by the embedded key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginSignatureTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 to a new file in the temporary folder, which is removed after each
     * test.
     */
    private File write(String name, String text) throws Exception {
        File f = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    /**
     * Valid Base64 of 128 zero bytes, so decoding succeeds and only the signature check can refuse
     * it.
     */
    private static String forgedSignature() {
        return Base64.encodeToString(new byte[128], Base64.NO_WRAP);
    }

    @Test
    public void pluginWithForgedSignatureIsRejected() throws Exception {
        File plugin = write("plugin.jar", "plugin body");
        // The embedded key parsed, so the refusal comes from the signature check itself.
        Field available = SignatureVerifier.class.getDeclaredField("available");
        // The field is private and is read by reflection. It must be true here, or the test would
        // not show that the signature itself is refused.
        available.setAccessible(true);
        assertTrue(available.getBoolean(SignatureVerifier.InstanceHolder.instance));
        assertFalse(SignatureVerifier.InstanceHolder.instance.verifyFile(forgedSignature(), plugin));
    }

    @Test
    public void missingPluginFileIsRejected() {
        File missing = new File(tmp.getRoot(), "absent.jar");
        // A file that does not exist is refused with false.
        assertFalse(SignatureVerifier.InstanceHolder.instance.verifyFile(forgedSignature(), missing));
    }

    @Test
    public void emptyDigestIsRejected() {
        // An empty digest is refused as well.
        assertFalse(SignatureVerifier.InstanceHolder.instance.verify(forgedSignature(), ""));
    }

    @Test
    public void infoFileWithoutVersionAndSignatureFailsTheLoad() throws Exception {
        File plugin = write("plugin.jar", "plugin body");
        // Info text with no separator yields neither a version nor a signature.
        File info = write("plugin.info", "no separator here");
        PluginInfo pluginInfo = new PluginInfo(plugin, info);
        assertFalse(pluginInfo.loadAndVerify(RuntimeEnvironment.getApplication(), false));
    }
}
