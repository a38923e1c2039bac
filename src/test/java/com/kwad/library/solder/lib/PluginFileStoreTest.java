package com.kwad.library.solder.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.model.PluginInfo;
import com.kwad.sdk.utils.HashUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PluginFileStoreTest {

    private Context context;
    private PluginFileStore store;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The first lookup sets up the engine whose config every plugin reads.
        SolderEngine.getInstance().getPlugin(context, "none");
        store = new PluginFileStore(context, SolderEngine.getInstance().getConfig());
    }

    private File writeSource(String content) throws IOException {
        // The file name is taken from the content length, e.g. download-12.tmp for "plugin bytes",
        // so the two tests use different files.
        File src = new File(context.getCacheDir(), "download-" + content.length() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(src)) {
            out.write(content.getBytes("UTF-8"));
        }
        return src;
    }

    private LocalPluginLoader plugin(File src, String checksum) {
        LocalPluginLoader plugin = new LocalPluginLoader(src.getAbsolutePath());
        plugin.setId("demo");
        plugin.setVersion("1.0");
        PluginInfo info = new PluginInfo();
        // The expected checksum is carried in installDir. install compares it against the source
        // file.
        info.installDir = checksum;
        plugin.setInfo(info);
        return plugin;
    }

    @Test
    public void installMovesVerifiedFileIntoPluginDir() throws Exception {
        File src = writeSource("plugin bytes");
        // The checksum is computed from the source itself, so verification passes.
        String path = store.install(plugin(src, HashUtils.getFileHash(src)));

        assertEquals(store.getPluginFilePath("demo", "1.0"), path);
        assertTrue(new File(path).isFile());
        // install moves the file rather than copying it.
        assertFalse(src.exists());
        // The installed file is verified by its MD5.
        assertTrue(store.verifyPlugin("demo", "1.0", HashUtils.getFileMd5(path)));
    }

    @Test
    public void installRejectsChecksumMismatchAndDropsSource() throws Exception {
        File src = writeSource("tampered bytes");
        try {
            // A fixed checksum rather than the file's own hash.
            store.install(plugin(src, "0123456789abcdef0123456789abcdef"));
            fail();
        } catch (PluginError.InstallError e) {
            assertEquals(3003, e.getCode());
        }
        // On a mismatch, both the source and any installed copy are gone.
        assertFalse(src.exists());
        assertFalse(new File(store.getPluginFilePath("demo", "1.0")).exists());
    }
}
