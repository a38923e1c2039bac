package app.jar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.apk.channel.ChannelConstants;
import app.apk.channel.reader.result.FileInfo;
import app.apk.channel.reader.result.LoadState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Reads the channel id from small APK-like zips built here, in both stamping layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileChannelLoaderTest {
    /**
     * Entry ids in the signing block: loadFromFile reads the channel under BLOCK_KEY, and
     * probeFile looks for PROBE_KEY.
     */
    private static final int BLOCK_KEY = -2012129793;
    private static final int PROBE_KEY = 1896449818;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * One entry and no zip comment, so the end-of-central-directory record is exactly the last 22
     * bytes; both builders below rely on that.
     */
    private static byte[] plainZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex\n035".getBytes(StandardCharsets.US_ASCII));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** Channel in the zip comment: [channel][length, 2 bytes LE][marker]. */
    private static byte[] withCommentChannel(byte[] zip, String channel) {
        byte[] value = channel.getBytes(StandardCharsets.UTF_8);
        // Comment size is value + 2 + marker; "vivo_1001" is 9 bytes, so 11 + KEY_BYTES.length.
        ByteBuffer comment = ByteBuffer.allocate(value.length + 2 + ChannelConstants.KEY_BYTES.length)
                .order(ByteOrder.LITTLE_ENDIAN);
        comment.put(value).putShort((short) value.length).put(ChannelConstants.KEY_BYTES);
        byte[] out = Arrays.copyOf(zip, zip.length + comment.capacity());
        // The comment-length field is the last 2 bytes of a comment-less record, so it sits at
        // zip.length - 2.
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putShort(zip.length - 2, (short) comment.capacity());
        System.arraycopy(comment.array(), 0, out, zip.length, comment.capacity());
        return out;
    }

    /** Channel as an entry of an APK signing block placed before the central directory. */
    private static byte[] withBlockChannel(byte[] zip, int key, String channel) {
        ByteBuffer eocd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // Offset 16 in the 22-byte record holds the start of the central directory.
        int eocdStart = zip.length - 22;
        int cdOffset = eocd.getInt(eocdStart + 16);
        byte[] value = channel.getBytes(StandardCharsets.UTF_8);
        // A pair is a 4-byte id followed by the value, preceded by its own 8-byte length.
        int pairLength = 4 + value.length;
        // blockSize counts everything after the first size field: pair length (8), pair, trailing
        // size (8) and the 16-byte magic. "vivo_2002" gives pair 13, blockSize 45 and a 53-byte
        // block.
        int blockSize = 8 + pairLength + 8 + 16;
        ByteBuffer block = ByteBuffer.allocate(8 + blockSize).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(blockSize).putLong(pairLength).putInt(key).put(value).putLong(blockSize)
                .put("APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The block goes directly before the central directory, where the loader looks for it.
        out.write(zip, 0, cdOffset);
        out.write(block.array(), 0, block.capacity());
        out.write(zip, cdOffset, zip.length - cdOffset);
        byte[] result = out.toByteArray();
        // The directory offset moves by the block size; otherwise the reader would take block
        // bytes for the directory.
        ByteBuffer.wrap(result).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(result.length - 22 + 16, cdOffset + block.capacity());
        return result;
    }

    private File write(byte[] data) throws IOException {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void readsChannelFromZipComment() throws Exception {
        File apk = write(withCommentChannel(plainZip(), "vivo_1001"));

        LoadState state = FileChannelLoader.loadFromFile(apk, "com.example.game");

        assertTrue(state.isValid());
        assertEquals("vivo_1001", state.getChannel());
        // A channel stored in the comment has no signing-block entry, so probeFile returns -1.
        assertEquals(-1, FileChannelLoader.probeFile(apk, "com.example.game"));
    }

    @Test
    public void readsChannelFromSigningBlock() throws Exception {
        File apk = write(withBlockChannel(plainZip(), BLOCK_KEY, "vivo_2002"));

        LoadState state = FileChannelLoader.loadFromFile(apk, "com.example.game");

        assertTrue(state instanceof FileInfo);
        assertTrue(state.isValid());
        assertEquals("vivo_2002", state.getChannel());
    }

    @Test
    public void probeFindsBlockUnderProbeKey() throws Exception {
        File apk = write(withBlockChannel(plainZip(), PROBE_KEY, "x1"));

        // With an entry under PROBE_KEY, probeFile returns 2.
        assertEquals(2, FileChannelLoader.probeFile(apk, "com.example.game"));
    }

    @Test
    public void zipWithoutChannelGivesInvalid() throws Exception {
        File apk = write(plainZip());

        LoadState state = FileChannelLoader.loadFromFile(apk, "com.example.game");

        // Must be the shared INVALID instance, not just any invalid state.
        assertSame(LoadState.INVALID, state);
        assertFalse(state.isValid());
    }

    @Test
    public void channelInABrokenSigningBlockIsNotRead() throws Exception {
        byte[] apk = withBlockChannel(plainZip(), BLOCK_KEY, "vivo_3003");
        int magicAt = indexOf(apk, "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII));
        // Only the first magic byte changes; the entry and channel bytes stay intact, so the magic
        // check alone must reject the block.
        apk[magicAt] = 'X';

        LoadState state = FileChannelLoader.loadFromFile(write(apk), "com.example.game");

        assertSame(LoadState.INVALID, state);
    }

    /**
     * Returns the first match, or -1 if there is none.
     */
    private static int indexOf(byte[] data, byte[] part) {
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return i;
            }
        }
        return -1;
    }
}
