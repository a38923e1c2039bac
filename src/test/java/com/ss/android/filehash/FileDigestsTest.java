package com.ss.android.filehash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileDigestsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String name, int size) throws Exception {
        byte[] data = new byte[size];
        // Seeding with the size makes the bytes the same on every run.
        new Random(size).nextBytes(data);
        File file = tmp.newFile(name);
        Files.write(file.toPath(), data);
        return file;
    }

    private static void flipByte(File file, long offset) throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(offset);
            int b = raf.read();
            raf.seek(offset);
            // XOR with 0xff changes all eight bits, so the byte always differs from what it was.
            raf.write(b ^ 0xff);
        }
    }

    @Test
    public void smallFileIsHashedWholeAndVerifies() throws Exception {
        File file = write("small.bin", 1000);
        String hash = FileDigests.getFileHash(file);
        // A whole-file hash is 32 characters long. The sampled hash of a large file has another
        // length.
        assertEquals(32, hash.length());
        // 0 means the file matches the hash, and 1 means it differs.
        assertEquals(0, FileDigests.verifyFile(hash, file));
        flipByte(file, 500);
        assertEquals(1, FileDigests.verifyFile(hash, file));
    }

    @Test
    public void largeFileIsSampledAndVerifiesBySegments() throws Exception {
        // 200000 bytes is past the size at which hashing switches to sampling, and 1000 bytes is
        // not.
        File file = write("large.bin", 200_000);
        String hash = FileDigests.getFileHash(file);
        assertNotEquals(32, hash.length());
        assertEquals(0, FileDigests.verifyFile(hash, file));
        // The first segment is sampled, so a change there is seen
        flipByte(file, 10);
        assertEquals(1, FileDigests.verifyFile(hash, file));
    }

    @Test
    public void emptyExpectedAndMissingFileAreReported() throws Exception {
        File file = write("any.bin", 10);
        // 2 is returned for an empty expected hash and 5 for a missing file. The expected hash is
        // non-empty in the second call, so the missing file is what gets reported.
        assertEquals(2, FileDigests.verifyFile("", file));
        assertEquals(5, FileDigests.verifyFile("abc", new File(tmp.getRoot(), "missing.bin")));
    }
}
