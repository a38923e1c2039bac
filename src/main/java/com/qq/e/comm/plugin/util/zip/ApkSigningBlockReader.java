/*
 * Finds the APK Signing Block in a ZIP file and pulls out one ID-value entry from it.
 * readApkSigningData drives the path: locate the End of Central Directory record, refuse ZIP64
 * archives, read and check the central directory offset, read the block that must sit right before
 * the central directory, then scan its pairs for the requested ID. Each step throws
 * ApkSigningException on a layout it cannot accept. The slicing helpers restore the source
 * buffer's limit so callers can keep reading, and extractDigest checks a 40-byte record against
 * the offsets found here.
 */
package com.qq.e.comm.plugin.util.zip;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

public class ApkSigningBlockReader {

    /**
     * fileSize here is the EOCD record's offset, not the file length, because readApkSigningData
     * passes that; so the central directory must end exactly where the record begins. Example:
     * offset 1000 with size 200 passes only when the record starts at 1200.
     */
    public static long readCentralDirectoryOffset(ByteBuffer eocd, long fileSize) throws ApkSigningException {
        long centralDirectoryOffset = EndOfCentralDirectoryLocator.readCentralDirectoryOffset(eocd);
        if (centralDirectoryOffset > fileSize) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{22553, 67, 80, 73, 57, 90, 124, 119, 109, 107, 120, 117, 57, 93, 112, 107, 124, 122, 109, 118, 107, 96, 57, 118, 127, 127, 106, 124, 109, 57, 118, 108, 109, 57, 118, 127, 57, 107, 120, 119, 126, 124, 35, 57}) + centralDirectoryOffset + com.common.decrypt_string.decrypt(new int[]{34918, 72, 70, 60, 47, 54, 70, 35, 8, 2, 70, 9, 0, 70, 37, 3, 8, 18, 20, 7, 10, 70, 34, 15, 20, 3, 5, 18, 9, 20, 31, 70, 9, 0, 0, 21, 3, 18, 92, 70}) + fileSize);
        }
        long centralDirectorySize = EndOfCentralDirectoryLocator.readCentralDirectorySize(eocd);
        // Both fields are unsigned 32-bit values held in longs, so this sum cannot overflow.
        long calculatedCentralDirectoryOffset = centralDirectoryOffset + centralDirectorySize;
        if (calculatedCentralDirectoryOffset != fileSize) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{52497, 75, 88, 65, 49, 82, 116, 127, 101, 99, 112, 125, 49, 85, 120, 99, 116, 114, 101, 126, 99, 104, 49, 120, 98, 49, 127, 126, 101, 49, 120, 124, 124, 116, 117, 120, 112, 101, 116, 125, 104, 49, 119, 126, 125, 125, 126, 102, 116, 117, 49, 115, 104, 49, 84, 127, 117, 49, 126, 119, 49, 82, 116, 127, 101, 99, 112, 125, 49, 85, 120, 99, 116, 114, 101, 126, 99, 104}));
        }

        return centralDirectoryOffset;
    }

    /**
     * Turns the locator's null into an exception, so a caller that gets a result always gets the
     * record buffer and its absolute offset.
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file) throws IOException, ApkSigningException {
        Pair<ByteBuffer, Long> result = EndOfCentralDirectoryLocator.locateEndOfCentralDirectory(file);
        if (result == null) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{43111, 41, 8, 19, 71, 6, 9, 71, 38, 55, 44, 71, 1, 14, 11, 2, 93, 71, 61, 46, 55, 71, 34, 9, 3, 71, 8, 1, 71, 36, 2, 9, 19, 21, 6, 11, 71, 35, 14, 21, 2, 4, 19, 8, 21, 30, 71, 21, 2, 4, 8, 21, 3, 71, 9, 8, 19, 71, 1, 8, 18, 9, 3}));
        }

        return result;
    }

    public static Pair<ByteBuffer, Long> readSigningBlock(RandomAccessFile file, long centralDirectoryOffset) throws IOException, ApkSigningException {
        // 32 is the smallest possible block: the 8-byte leading size plus the 24-byte footer.
        if (centralDirectoryOffset < 32) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{20666, 251, 234, 241, 154, 206, 213, 213, 154, 201, 215, 219, 214, 214, 154, 220, 213, 200, 154, 251, 234, 241, 154, 233, 211, 221, 212, 211, 212, 221, 154, 248, 214, 213, 217, 209, 148, 154, 224, 243, 234, 154, 249, 223, 212, 206, 200, 219, 214, 154, 254, 211, 200, 223, 217, 206, 213, 200, 195, 154, 213, 220, 220, 201, 223, 206, 128, 154}) + centralDirectoryOffset);
        }

        // The footer is the block's last 24 bytes: the 8-byte size at 0 and the 16-byte magic at
        // 8, all little-endian.
        ByteBuffer footer = ByteBuffer.allocate(24);
        footer.order(ByteOrder.LITTLE_ENDIAN);
        file.seek(centralDirectoryOffset - footer.capacity());
        // readFully throws if the file ends before all 24 bytes are read.
        file.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        // The 16-byte signing block magic follows the block size in the footer
        if ((footer.getLong(8) != 2334950737559900225L) || (footer.getLong(16) != 3617552046287187010L)) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{39435, 69, 100, 43, 74, 91, 64, 43, 88, 98, 108, 101, 98, 101, 108, 43, 73, 103, 100, 104, 96, 43, 105, 110, 109, 100, 121, 110, 43, 81, 66, 91, 43, 72, 110, 101, 127, 121, 106, 103, 43, 79, 98, 121, 110, 104, 127, 100, 121, 114}));
        }

        // The size field counts everything after the leading size field: the pairs plus this
        // footer, which is why it must be at least 24.
        long signingBlockSize = footer.getLong(0);

        // At the upper bound, size plus the 8-byte leading field is exactly Integer.MAX_VALUE, so
        // the int cast below cannot overflow.
        if ((signingBlockSize < footer.capacity()) || (signingBlockSize > 2147483639L)) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{20813, 12, 29, 6, 109, 30, 36, 42, 35, 36, 35, 42, 109, 15, 33, 34, 46, 38, 109, 62, 36, 55, 40, 109, 34, 56, 57, 109, 34, 43, 109, 63, 44, 35, 42, 40, 119, 109}) + signingBlockSize);
        }

        // Example: 100 bytes of pairs give a size of 124, a total of 132, and a block starting 132
        // bytes before the central directory.
        int totalSize = (int) (signingBlockSize + 8);
        long signingBlockOffset = centralDirectoryOffset - totalSize;
        if (signingBlockOffset < 0) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{28036, 197, 212, 207, 164, 215, 237, 227, 234, 237, 234, 227, 164, 198, 232, 235, 231, 239, 164, 235, 226, 226, 247, 225, 240, 164, 235, 241, 240, 164, 235, 226, 164, 246, 229, 234, 227, 225, 190, 164}) + signingBlockOffset);
        }

        ByteBuffer fullBlock = ByteBuffer.allocate(totalSize);
        fullBlock.order(ByteOrder.LITTLE_ENDIAN);
        file.seek(signingBlockOffset);
        file.readFully(fullBlock.array(), fullBlock.arrayOffset(), fullBlock.capacity());
        long signingBlockSize2 = fullBlock.getLong(0);
        // The leading copy of the size must match the footer copy read earlier, or the bytes read
        // are not one complete block.
        if (signingBlockSize2 != signingBlockSize) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{50865, 240, 225, 250, 145, 226, 216, 214, 223, 216, 223, 214, 145, 243, 221, 222, 210, 218, 145, 194, 216, 203, 212, 194, 145, 216, 223, 145, 217, 212, 208, 213, 212, 195, 145, 208, 223, 213, 145, 215, 222, 222, 197, 212, 195, 145, 213, 222, 145, 223, 222, 197, 145, 220, 208, 197, 210, 217, 139, 145}) + signingBlockSize2 + com.common.decrypt_string.decrypt(new int[]{54949, 133, 211, 214, 133}) + signingBlockSize);
        }

        // The buffer starts at the leading size field and is little-endian; the long is the
        // block's absolute file offset.
        Pair<ByteBuffer, Long> result = Pair.create(fullBlock, signingBlockOffset);
        return result;
    }

    /**
     * blockType is the 32-bit pair ID to extract; the result bundles that pair's value with the
     * block, central directory and EOCD offsets and the EOCD buffer.
     */
    public static ApkSigningData readApkSigningData(RandomAccessFile file, int blockType) throws IOException, ApkSigningException {
        Pair<ByteBuffer, Long> eocdResult = findEndOfCentralDirectory(file);
        ByteBuffer eocd = eocdResult.first;
        long eocdOffset = eocdResult.second;

        // Checked before any 32-bit offset is read, since a ZIP64 archive may keep its real
        // offsets in other records.
        if (EndOfCentralDirectoryLocator.hasZip64Locator(file, eocdOffset)) {
            throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{41907, 233, 250, 227, 133, 135, 147, 242, 227, 248, 147, 221, 220, 199, 147, 192, 198, 195, 195, 220, 193, 199, 214, 215}));
        }

        // Passing the EOCD offset as the size forces the central directory to end right where the
        // EOCD starts.
        long centralDirectoryOffset = readCentralDirectoryOffset(eocd, eocdOffset);

        Pair<ByteBuffer, Long> signingBlockResult = readSigningBlock(file, centralDirectoryOffset);
        ByteBuffer signingBlock = signingBlockResult.first;
        long signingBlockOffset = signingBlockResult.second;

        ByteBuffer idValuePair = findIdBlock(signingBlock, blockType);
        return new ApkSigningData(idValuePair, signingBlockOffset, centralDirectoryOffset, eocdOffset, eocd);
    }

    /**
     * Each pair is an 8-byte length followed by a 4-byte ID and length minus 4 value bytes; the
     * length counts the ID and value but not itself. The first pair whose ID matches wins, and
     * reaching the end without a match throws.
     */
    public static ByteBuffer findIdBlock(ByteBuffer signingBlock, int blockType) throws ApkSigningException {
        checkLittleEndian(signingBlock);
        // Skips the leading size field and the 24-byte footer. Example: capacity 132 leaves bytes
        // 8 to 108, 100 bytes of pairs.
        ByteBuffer pairs = sliceBuffer(signingBlock, 8, signingBlock.capacity() - 24);
        int pairNumber = 0;
        while (pairs.hasRemaining()) {
            // One-based count, used only in error messages.
            pairNumber++;

            if (pairs.remaining() < 8) {
                throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{17272, 49, 22, 11, 13, 30, 30, 17, 27, 17, 29, 22, 12, 88, 28, 25, 12, 25, 88, 12, 23, 88, 10, 29, 25, 28, 88, 11, 17, 2, 29, 88, 23, 30, 88, 57, 40, 51, 88, 43, 17, 31, 22, 17, 22, 31, 88, 58, 20, 23, 27, 19, 88, 29, 22, 12, 10, 1, 88, 91}) + pairNumber);
            }

            long length = pairs.getLong();
            // The length must cover at least the 4-byte ID and must fit in an int for the cast
            // below.
            if (length < 4 || length > 2147483647L) {
                throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{12603, 122, 107, 112, 27, 104, 82, 92, 85, 82, 85, 92, 27, 121, 87, 84, 88, 80, 27, 94, 85, 79, 73, 66, 27, 24}) + pairNumber + com.common.decrypt_string.decrypt(new int[]{43459, 227, 176, 170, 185, 166, 227, 172, 182, 183, 227, 172, 165, 227, 177, 162, 173, 164, 166, 249, 227}) + length);
            }

            int pairLength = (int) length;
            int payloadStart = pairs.position();
            // Compared after reading the length, so remaining counts from the ID onward.
            if (pairLength > pairs.remaining()) {
                throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{12603, 122, 107, 112, 27, 104, 82, 92, 85, 82, 85, 92, 27, 121, 87, 84, 88, 80, 27, 94, 85, 79, 73, 66, 27, 24}) + pairNumber + com.common.decrypt_string.decrypt(new int[]{43459, 227, 176, 170, 185, 166, 227, 172, 182, 183, 227, 172, 165, 227, 177, 162, 173, 164, 166, 249, 227}) + pairLength + com.common.decrypt_string.decrypt(new int[]{49407, 211, 223, 158, 137, 158, 150, 147, 158, 157, 147, 154, 197, 223}) + pairs.remaining());
            }

            int id = pairs.getInt();
            if (id == blockType) {
                // The value excludes the 4 ID bytes; the slice shares content with the block.
                return sliceFromPosition(pairs, pairLength - 4);
            }

            // Jumping from the ID's start past the whole pair skips the value no matter how many
            // bytes were read.
            int nextEntryPos = payloadStart + pairLength;
            ((Buffer) pairs).position(nextEntryPos);
        }

        throw new ApkSigningException(com.common.decrypt_string.decrypt(new int[]{21005, 67, 98, 45, 111, 97, 98, 110, 102, 45, 122, 100, 121, 101, 45, 68, 73, 45}) + blockType + com.common.decrypt_string.decrypt(new int[]{30107, 187, 242, 245, 187, 218, 203, 208, 187, 200, 242, 252, 245, 242, 245, 252, 187, 217, 247, 244, 248, 240, 181}));
    }

    /**
     * Returns a view of bytes start to end that ignores the buffer's current position and limit,
     * in the same byte order.
     */
    public static ByteBuffer sliceBuffer(ByteBuffer buffer, int start, int end) {
        if (start < 0) {
            throw new IllegalArgumentException(com.common.decrypt_string.decrypt(new int[]{37789, 238, 233, 252, 239, 233, 167, 189}) + start);
        }

        if (end < start) {
            throw new IllegalArgumentException(com.common.decrypt_string.decrypt(new int[]{5308, 217, 210, 216, 156, 128, 156, 207, 200, 221, 206, 200, 134, 156}) + end + com.common.decrypt_string.decrypt(new int[]{23187, 179, 175, 179}) + start);
        }

        int capacity = buffer.capacity();
        if (end > buffer.capacity()) {
            throw new IllegalArgumentException(com.common.decrypt_string.decrypt(new int[]{5298, 215, 220, 214, 146, 140, 146, 209, 211, 194, 211, 209, 219, 198, 203, 136, 146}) + end + com.common.decrypt_string.decrypt(new int[]{27812, 132, 154, 132}) + capacity);
        }

        // Saved so the buffer is left as it was once the slice has been made.
        int originalLimit = buffer.limit();
        int originalPosition = buffer.position();
        try {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(end);
            ((Buffer) buffer).position(start);
            ByteBuffer result = buffer.slice();
            // slice always starts big-endian, so the order is copied from the source.
            result.order(buffer.order());
            return result;
        } finally {
            ((Buffer) buffer).position(0);
            ((Buffer) buffer).limit(originalLimit);
            ((Buffer) buffer).position(originalPosition);
        }
    }

    private static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(com.common.decrypt_string.decrypt(new int[]{54527, 189, 134, 139, 154, 189, 138, 153, 153, 154, 141, 223, 157, 134, 139, 154, 223, 144, 141, 155, 154, 141, 223, 146, 138, 140, 139, 223, 157, 154, 223, 147, 150, 139, 139, 147, 154, 223, 154, 145, 155, 150, 158, 145}));
        }
    }

    /**
     * data holds 32 bytes to return followed by an 8-byte little-endian value, which must equal
     * mlCdSize minus the gap between block start and central directory start. Example: mlCdSize
     * 5000, block at 3800 and central directory at 4000 give a required value of 4800; any other
     * value throws SecurityException.
     */
    public static byte[] extractDigest(byte[] data, long mlCdSize, ApkSigningData cd) throws SecurityException {
        if (data.length != 40) {
            throw new SecurityException(com.common.decrypt_string.decrypt(new int[]{22924, 218, 233, 254, 229, 248, 245, 172, 232, 229, 235, 233, 255, 248, 172, 255, 229, 246, 233, 172, 229, 255, 172, 251, 254, 227, 226, 235, 182, 172}) + data.length);
        }

        ByteBuffer tail = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) tail).position(32);
        long mlCdSize2 = tail.getLong();
        if (mlCdSize2 != mlCdSize - (cd.centralDirectoryOffset - cd.signingBlockOffset)) {
            throw new SecurityException(com.common.decrypt_string.decrypt(new int[]{48560, 241, 224, 251, 144, 211, 223, 222, 196, 213, 222, 196, 144, 195, 217, 202, 213, 144, 212, 217, 212, 144, 222, 223, 196, 144, 198, 213, 194, 217, 214, 201}));
        }

        // A copy of the first 32 bytes.
        return Arrays.copyOfRange(data, 0, 32);
    }

    /**
     * Returns the next size bytes from the current position and advances past them. Example:
     * position 12, limit 100 and size 20 give a slice of bytes 12 to 32 and leave the position at
     * 32.
     */
    public static ByteBuffer sliceFromPosition(ByteBuffer buffer, int size) throws BufferUnderflowException {
        if (size < 0) {
            throw new IllegalArgumentException(com.common.decrypt_string.decrypt(new int[]{54902, 5, 31, 12, 19, 76, 86}) + size);
        }

        int limit = buffer.limit();
        int start = buffer.position();
        int end = start + size;
        // end below start catches int overflow in start plus size.
        if (end < start || end > limit) {
            throw new BufferUnderflowException();
        }

        ((Buffer) buffer).limit(end);
        try {
            ByteBuffer result = buffer.slice();
            // The order is copied because the slice starts big-endian.
            result.order(buffer.order());
            ((Buffer) buffer).position(end);
            return result;
        } finally {
            ((Buffer) buffer).limit(limit);
        }
    }

    /**
     * Holds the given certificate list by reference in a public final field.
     */
    public static class SignerCertificates {
        public final List<X509Certificate> certificates;

        public SignerCertificates(List<X509Certificate> certificates, List<Integer> supportedAlgos) {
            this.certificates = certificates;
        }
    }
}
