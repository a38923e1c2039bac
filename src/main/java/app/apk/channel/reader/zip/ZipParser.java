package app.apk.channel.reader.zip;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import app.apk.channel.Pair2;
import app.apk.channel.reader.result.FileInfo;
import app.apk.channel.reader.result.ZipEndRecords;

/**
 * Finds a channel entry in the APK signing block, which sits right before the central directory:
 * [size, 8][entries: length 8, id 4, value][size, 8][magic, 16].
 */
public final class ZipParser {
    /**
     * Read as little-endian longs at offsets 8 and 16 of the footer, these two values together are
     * the block's 16-byte magic.
     */
    private static final long BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    /**
     * The 8-byte size field plus the 16-byte magic.
     */
    private static final int BLOCK_FOOTER_SIZE = 24;

    private ZipParser() {
    }

    public static ZipEndRecords parseEndRecord(ByteBuffer eocd, long eocdOffset) {
        ZipEndRecords records = new ZipEndRecords();
        records.eocd = Pair2.of(eocd, eocdOffset);
        return records;
    }

    /**
     * An APK without the entry gives a FileInfo with no name, which is not valid.
     */
    public static FileInfo buildFileInfo(RandomAccessFile file, ZipEndRecords records, int key)
            throws IOException, ZipFormatException {
        long cdOffset = ZipTrailerCheck.readCdOffset(records.eocd.getFirst());
        // The footer must fit before the central directory, and the directory cannot start after
        // the end record.
        if (cdOffset < BLOCK_FOOTER_SIZE || cdOffset > records.eocd.getSecond()) {
            throw new ZipFormatException("bad central directory offset " + cdOffset);
        }
        ByteBuffer footer = read(file, cdOffset - BLOCK_FOOTER_SIZE, BLOCK_FOOTER_SIZE);
        if (footer.getLong(8) != BLOCK_MAGIC_LO || footer.getLong(16) != BLOCK_MAGIC_HI) {
            throw new ZipFormatException("no signing block before the central directory");
        }
        long blockSize = footer.getLong(0);
        // blockSize counts everything after the leading size field, so the block starts 8 bytes
        // earlier. For example, cdOffset 10000 and blockSize 4088 give blockStart 5904.
        long blockStart = cdOffset - blockSize - 8;
        // Both size fields must match. This also rejects a blockSize large enough to push
        // blockStart below 0.
        if (blockSize < BLOCK_FOOTER_SIZE || blockStart < 0
                || read(file, blockStart, 8).getLong(0) != blockSize) {
            throw new ZipFormatException("signing block sizes differ");
        }
        FileInfo info = new FileInfo();
        long pos = blockStart + 8;
        long end = cdOffset - BLOCK_FOOTER_SIZE;
        // Each entry needs its 8-byte length and 4-byte id before the footer, so fewer bytes left
        // ends the scan.
        while (pos + 12 <= end) {
            ByteBuffer head = read(file, pos, 12);
            long length = head.getLong(0);
            // length covers the id and the value, so it is at least 4, and an entry may not reach
            // into the footer.
            if (length < 4 || pos + 8 + length > end) {
                throw new ZipFormatException("bad signing block entry at " + pos);
            }
            if (head.getInt(8) == key) {
                // The value is the entry length less the 4-byte id.
                byte[] value = new byte[(int) (length - 4)];
                file.seek(pos + 12);
                file.readFully(value);
                info.name = new String(value, StandardCharsets.UTF_8);
                // The whole entry, including its own length field.
                info.length = 8 + length;
                info.headerStart = blockStart;
                // This is the block size with the entry removed. For example, blockSize 4088 and
                // an entry of length 20 give length 28 and headerValue 4060.
                info.headerValue = blockSize - info.length;
                info.centralStart = pos;
                info.centralLength = length;
                // This is where the central directory would start without this entry.
                info.trailerValue = cdOffset - info.length;
                return info;
            }
            // Skip the length field and the bytes it counts.
            pos += 8 + length;
        }
        // When no entry has the key, name stays unset.
        return info;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        // Zip and signing block fields are little-endian.
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        file.seek(offset);
        file.readFully(buffer.array());
        return buffer;
    }

    public static class ZipFormatException extends Exception {
        public ZipFormatException(String message) {
            super(message);
        }
    }
}
