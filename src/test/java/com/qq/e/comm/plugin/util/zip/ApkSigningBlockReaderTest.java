package com.qq.e.comm.plugin.util.zip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reading a value out of the APK signing block of a package file that the test writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkSigningBlockReaderTest {

    private static final int ID = 0x71777777;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Signing block holding one id/value pair, an empty central directory, then the end record. */
    private File apk(long magicLow, byte[] value) throws Exception {
        // One pair is an 8-byte length, a 4-byte id and the value. For 5 value bytes that is 17.
        int pairs = 8 + 4 + value.length;
        // The block size adds the trailing 24 bytes: the second 8-byte size and two 8-byte magic
        // longs. 17 + 24 = 41.
        int blockSize = pairs + 24;
        // The whole file is the leading 8-byte size, then the block, then the 22-byte end record.
        ByteBuffer b = ByteBuffer.allocate(8 + blockSize + 22).order(ByteOrder.LITTLE_ENDIAN);
        b.putLong(blockSize);
        // The pair length counts the id and the value but not itself: 4 + 5 = 9.
        b.putLong(4 + value.length).putInt(ID).put(value);
        // The size is repeated here. magicLow is the first magic long; passing 1 gives a block
        // without the magic.
        b.putLong(blockSize).putLong(magicLow).putLong(3617552046287187010L);
        // The central directory is empty, so it starts where the end record starts. For 5 value
        // bytes that is 8 + 41 = 49, which matches the expected offset below.
        int cdOffset = b.position();
        // The end record has zero entries and zero size, points at cdOffset and has no comment.
        b.putInt(0x06054b50).putShort((short) 0).putShort((short) 0).putShort((short) 0).putShort((short) 0)
                .putInt(0).putInt(cdOffset).putShort((short) 0);
        File f = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array());
        }
        return f;
    }

    @Test
    public void valueIsFoundByItsId() throws Exception {
        byte[] value = {1, 2, 3, 4, 5};
        try (RandomAccessFile file = new RandomAccessFile(apk(2334950737559900225L, value), "r")) {
            ApkSigningData data = ApkSigningBlockReader.readApkSigningData(file, ID);
            byte[] read = new byte[data.idValuePair.remaining()];
            data.idValuePair.get(read);
            assertArrayEquals(value, read);
            // The block starts at the very first byte of the file.
            assertEquals(0, data.signingBlockOffset);
            assertEquals(8 + 8 + 4 + value.length + 24, data.centralDirectoryOffset);
        }
    }

    @Test
    public void missingIdIsAnError() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk(2334950737559900225L, new byte[]{9}), "r")) {
            assertThrows(ApkSigningException.class, () -> ApkSigningBlockReader.readApkSigningData(file, ID + 1));
        }
    }

    @Test
    public void blockWithoutMagicIsRejected() throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(apk(1L, new byte[]{9}), "r")) {
            assertThrows(ApkSigningException.class, () -> ApkSigningBlockReader.readApkSigningData(file, ID));
        }
    }

    @Test
    public void digestMustBe32BytesPlusSize() {
        ApkSigningData cd = new ApkSigningData(null, 100, 164, 200, null);
        // 40 bytes: 32 digest bytes, then a little-endian long holding 1000 - 64 = 936.
        byte[] data = ByteBuffer.allocate(40).order(ByteOrder.LITTLE_ENDIAN).putLong(32, 1000 - 64).array();
        assertEquals(32, ApkSigningBlockReader.extractDigest(data, 1000, cd).length);
        // One byte short of the 32 + 8 layout is rejected.
        assertThrows(SecurityException.class, () -> ApkSigningBlockReader.extractDigest(new byte[39], 1000, cd));
        // The same bytes with 999 in place of 1000 are rejected, so the stored long is checked
        // against that argument.
        assertThrows(SecurityException.class, () -> ApkSigningBlockReader.extractDigest(data, 999, cd));
    }
}
