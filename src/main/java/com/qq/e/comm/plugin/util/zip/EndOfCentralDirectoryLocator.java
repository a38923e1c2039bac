/*
 * Finds the ZIP End of Central Directory record at the tail of a file and reads fields from it.
 * locateEndOfCentralDirectory first reads only the last 22 bytes, the record's size with an empty
 * comment, and only if that fails reads up to 65535 more bytes to allow for an archive comment.
 * findEndRecordOffset walks back through the buffer for the record signature and accepts a hit
 * only when the record's comment length reaches exactly to the end of the buffer. The returned
 * buffer starts at the record, and the field readers work relative to its position.
 */
package com.qq.e.comm.plugin.util.zip;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class EndOfCentralDirectoryLocator {

    private static int getUnsignedShort(ByteBuffer buffer, int offset) {
        // The mask keeps lengths above 32767 from turning negative.
        return buffer.getShort(offset) & 0xFFFF;
    }

    public static Pair<ByteBuffer, Long> locateEndOfCentralDirectory(RandomAccessFile file) throws IOException {
        long fileSize = file.getChannel().size();
        if (fileSize < 22) {
            return null;
        }

        // Try the common case without an archive comment first
        Pair<ByteBuffer, Long> result = readEndOfCentralDirectory(file, 0);
        // A file with no archive comment needs only the one 22-byte read.
        if (result != null) {
            return result;
        }

        int maxComment = 65535;
        return readEndOfCentralDirectory(file, maxComment);
    }

    private static Pair<ByteBuffer, Long> readEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException(com.common.decrypt_string.decrypt(new int[]{61839, 226, 238, 247, 204, 224, 226, 226, 234, 225, 251, 220, 230, 245, 234, 181, 175}) + maxCommentSize);
        }

        long fileSize = file.getChannel().size();
        if (fileSize < 22) {
            return null;
        }

        // Reads the smaller of maxCommentSize and fileSize minus 22, plus 22 bytes, from the end.
        // Example: a 100-byte file with maxCommentSize 65535 is read whole from offset 0.
        ByteBuffer eocdBuffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, fileSize - 22) + 22);
        eocdBuffer.order(ByteOrder.LITTLE_ENDIAN);
        long eocdOffset = fileSize - eocdBuffer.capacity();
        file.seek(eocdOffset);
        file.readFully(eocdBuffer.array(), eocdBuffer.arrayOffset(), eocdBuffer.capacity());
        int eocdPosition = findEndRecordOffset(eocdBuffer);
        if (eocdPosition == -1) {
            return null;
        }

        ((Buffer) eocdBuffer).position(eocdPosition);
        ByteBuffer eocdRegion = eocdBuffer.slice();
        // Set again because a slice starts big-endian.
        eocdRegion.order(ByteOrder.LITTLE_ENDIAN);

        return Pair.create(eocdRegion, eocdOffset + eocdPosition);
    }

    private static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(com.common.decrypt_string.decrypt(new int[]{23471, 237, 214, 219, 202, 237, 218, 201, 201, 202, 221, 143, 205, 214, 219, 202, 143, 192, 221, 203, 202, 221, 143, 194, 218, 220, 219, 143, 205, 202, 143, 195, 198, 219, 219, 195, 202, 143, 202, 193, 203, 198, 206, 193}));
        }
    }

    public static boolean hasZip64Locator(RandomAccessFile file, long eocdOffset) throws IOException {
        // The ZIP64 locator is 20 bytes and lies directly before the EOCD record.
        final int ZIP64_LOCATOR_SIZE = 20;
        // Locator signature as read big-endian by RandomAccessFile.readInt()
        final int LOCATOR_SIGNATURE_PK78 = 0x504b0607;

        // With too little room before the EOCD for a locator, there is none.
        if (eocdOffset < ZIP64_LOCATOR_SIZE) {
            return false;
        }

        file.seek(eocdOffset - ZIP64_LOCATOR_SIZE);
        int signature = file.readInt();

        return signature == LOCATOR_SIGNATURE_PK78;
    }

    private static int findEndRecordOffset(ByteBuffer buffer) {
        final int MIN_EOCD_SIZE = 22;
        final int MAX_COMMENT_SIZE = 65535;
        final int SIGNATURE_EOCD_RECORD = 0x06054b50;

        checkLittleEndian(buffer);
        int bufferSize = buffer.capacity();
        if (bufferSize < MIN_EOCD_SIZE) {
            return -1;
        }

        // The last place a record can start, which is where a record with an empty comment would
        // start.
        int maxCommentStart = bufferSize - MIN_EOCD_SIZE;
        int availableCommentSize = Math.min(maxCommentStart, MAX_COMMENT_SIZE);

        // Walks from the end backwards; commentSize is the number of bytes that would follow the
        // 22-byte record. Example: in a 30-byte buffer, a record at 0 is accepted only if its
        // length field reads 8.
        for (int commentSize = 0; commentSize <= availableCommentSize; commentSize++) {
            int eocdOffset = maxCommentStart - commentSize;
            if (buffer.getInt(eocdOffset) == SIGNATURE_EOCD_RECORD) {
                int declaredCommentSize = getUnsignedShort(buffer, eocdOffset + 20);
                // A signature found at any other spot is rejected unless its length field matches
                // too.
                if (declaredCommentSize == commentSize) {
                    return eocdOffset;
                }
            }
        }

        return -1;
    }

    private static long readUnsignedInt(ByteBuffer buffer, int position) {
        // The mask reads the 32-bit field as unsigned.
        return buffer.getInt(position) & 0xFFFFFFFFL;
    }

    /**
     * In the ZIP record, the central directory offset is 16 bytes in and its size 12 bytes in;
     * absolute reads leave the buffer's position unchanged.
     */
    public static long readCentralDirectoryOffset(ByteBuffer eocd) {
        int offset = eocd.position() + 16;
        checkLittleEndian(eocd);
        return readUnsignedInt(eocd, offset);
    }

    public static long readCentralDirectorySize(ByteBuffer eocd) {
        int offset = eocd.position() + 12;
        checkLittleEndian(eocd);
        return readUnsignedInt(eocd, offset);
    }
}
