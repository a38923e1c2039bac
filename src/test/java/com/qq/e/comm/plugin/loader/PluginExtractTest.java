package com.qq.e.comm.plugin.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Installing a downloaded plugin package: checked against its digest, then unpacked into its folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginExtractTest {

    /**
     * TemporaryFolder is deleted after each test, so files unpacked by one test never reach the
     * other.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PluginBase<Object> plugin;
    private File zip;

    @Before
    public void setUp() throws Exception {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        plugin = new PluginBase<Object>() {
            public PluginType getPluginType() { return new PluginType(1); }
            public boolean checkEnvironment() { return true; }
            public boolean shouldLoad() { return true; }
        };
        // baseDir is a fresh subfolder, so its parent can be checked for files written outside it.
        plugin.baseDir = folder.newFolder("plugin");
        String dir = PluginBase.PLUGIN_DIR_NAME;
        zip = folder.newFile("plugin.zip");
        // Three entries: one under the plugin folder, one whose ../ segments climb out of it, and
        // one outside its prefix. Only the first may be written.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            put(out, dir + "/classes.dex", "code");
            put(out, dir + "/../../../outside.txt", "escape");
            put(out, "other/readme.txt", "other");
        }
    }

    @Test
    public void packageWithItsDigestIsUnpackedInsideTheFolderOnly() throws Exception {
        // The digest must be taken of the finished zip, which setUp has already closed.
        plugin.pluginMd5 = FileHashUtil.hashFile(zip);

        assertTrue(plugin.extractZip(zip, false));

        File dex = new File(plugin.baseDir, PluginBase.PLUGIN_DIR_NAME + "/classes.dex");
        assertEquals("code", new String(Files.readAllBytes(dex.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(plugin.baseDir.getParentFile(), "outside.txt").exists());
        // Entries outside the plugin folder prefix are skipped, not unpacked elsewhere.
        assertFalse(new File(plugin.baseDir, "other/readme.txt").exists());
    }

    @Test
    public void packageWithAnotherDigestIsRefused() {
        // A digest of the usual 32 hex digits that differs from the zip's, so the refusal comes
        // from the comparison and not from a malformed value.
        plugin.pluginMd5 = "0123456789abcdef0123456789abcdef";

        assertFalse(plugin.extractZip(zip, false));
        // The refusal comes before unpacking: not even the plugin folder is created.
        assertFalse(new File(plugin.baseDir, PluginBase.PLUGIN_DIR_NAME).exists());
    }

    /**
     * Writes one entry; closeEntry must come before the next putNextEntry.
     */
    private static void put(ZipOutputStream out, String name, String text) throws Exception {
        out.putNextEntry(new ZipEntry(name));
        out.write(text.getBytes(StandardCharsets.UTF_8));
        out.closeEntry();
    }
}
