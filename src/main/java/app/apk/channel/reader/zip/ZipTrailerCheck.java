/*
 * Locates and edits the ZIP end-of-central-directory (EOCD) record. findEocd reads a window from
 * the file's tail and scans it backward for a signature whose comment-length field matches its
 * distance from the end. It returns a little-endian slice that starts at the record, plus the
 * record's absolute file offset. readCdOffset, readCdSize and writeCdOffset read or patch fields
 * of such a slice; each first checks little-endian order and throws otherwise. hasZip64Locator
 * looks just before a given offset for the ZIP64 locator signature.
 */
package app.apk.channel.reader.zip;

import com.common.decrypt_string;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.apk.channel.Pair2;

public abstract class ZipTrailerCheck {

    private ZipTrailerCheck() {}

    public static final int EOCD_MIN_SIZE = 22;
    /**
     * This is the largest value the 16-bit comment-length field can hold, so the EOCD can start at
     * most this many bytes before the last 22.
     */
    private static final int MAX_COMMENT_LENGTH = 0xffff;
    private static final int EOCD_SIGNATURE = 0x06054b50; // 0x504b0506
    private static final int CD_SIZE_POS = 12;
    private static final int CD_OFFSET_POS = 16;
    private static final int COMMENT_LENGTH_OFFSET = 20;

    private static final int ZIP64_LOCATOR_SIZE = 20;
    /**
     * This is compared with RandomAccessFile.readInt, which reads big-endian, so it spells the
     * file bytes 0x50 0x4b 0x06 0x07 in order, unlike EOCD_SIGNATURE.
     */
    private static final int ZIP64_LOCATOR_SIGNATURE = 0x504b0607;

    public static int readUInt16(ByteBuffer bb, int offset) {
        // Masking maps the signed short into 0..65535; offset is an absolute index in the buffer
        // and ignores its position.
        return bb.getShort(offset) & 0xffff;
    }

    /**
     * 读取中央目录起始偏移
     */
    public static long readCdOffset(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        // The buffer's position is added because readUInt32 takes an absolute index.
        return readUInt32(eocd, eocd.position() + CD_OFFSET_POS);
    }

    /**
     * 写入新的目录开始偏移指针
     */
    public static void writeCdOffset(ByteBuffer eocd, long offset) {
        checkLittleEndian(eocd);
        // putUInt32 adds the buffer's position itself, so only the field offset is passed.
        putUInt32(eocd, CD_OFFSET_POS, offset);
    }

    private static void putUInt32(ByteBuffer bb, int offset, long value) {
        // The cast below keeps the low 32 bits: 0xfffffff0 is stored as -16 and read back by
        // readUInt32 as 4294967280.
        if ((value < 0) || (value > 0xffffffffL)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{0xd2c8, 0xbd, 0xa1, 0xa6, 0xbc, 0xfb, 0xfa, 0xe8, 0xbe, 0xa9, 0xa4, 0xbd, 0xad, 0xe8, 0xa7, 0xae, 0xe8, 0xa7, 0xbd, 0xbc, 0xe8, 0xba, 0xa9, 0xa6, 0xaf, 0xad, 0xf2, 0xe8}) + value);
        }
        bb.putInt(bb.position() + offset, (int) value);
    }

    public static long readUInt32(ByteBuffer bb, int offset) {
        return bb.getInt(offset) & 0xffffffffL;
    }

    public static void checkLittleEndian(ByteBuffer bb) {
        if (bb.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{0x324b, 0x09, 0x32, 0x3f, 0x2e, 0x09, 0x3e, 0x2d, 0x2d, 0x2e, 0x39, 0x6b, 0x29, 0x32, 0x3f, 0x2e, 0x6b, 0x24, 0x39, 0x2f, 0x2e, 0x39, 0x6b, 0x26, 0x3e, 0x38, 0x3f, 0x6b, 0x29, 0x2e, 0x6b, 0x27, 0x22, 0x3f, 0x3f, 0x27, 0x2e, 0x6b, 0x2e, 0x25, 0x2f, 0x22, 0x2a, 0x25}));
        }
    }

    /**
     * 检查给定偏移之前是否存在 ZIP64 Locator
     */
    public static final boolean hasZip64Locator(RandomAccessFile file, long cdOffset) throws IOException {
        // The 20-byte locator must end exactly at cdOffset; a cdOffset below 20 leaves no room, so
        // the method returns false without reading. Otherwise the seek moves the file pointer.
        long startPos = cdOffset - ZIP64_LOCATOR_SIZE;
        if (startPos < 0) {
            return false;
        }
        file.seek(startPos); // seek to start of the ZIP64 locator
        return file.readInt() == ZIP64_LOCATOR_SIGNATURE;
    }

    /**
     * 读取中央目录大小
     */
    public static long readCdSize(ByteBuffer eocd) {
        checkLittleEndian(eocd);
        return readUInt32(eocd, eocd.position() + CD_SIZE_POS);
    }

    public static Pair2<ByteBuffer, Long> findEocd(RandomAccessFile file) throws IOException {
        if (file.length() < EOCD_MIN_SIZE) {
            return null;
        }
        // The 22-byte window matches only an EOCD with an empty comment at the very end. The
        // larger window is read only if that fails.
        Pair2<ByteBuffer, Long> eocdPair = readEocdWindow(file, 0);
        if (eocdPair != null) {
            return eocdPair;
        }
        return readEocdWindow(file, MAX_COMMENT_LENGTH);
    }

    /**
     * 截取包含 EOCD 的数据块
     */
    private static Pair2<ByteBuffer, Long> readEocdWindow(RandomAccessFile file, int potentialCommentLength) throws IOException {
        if ((potentialCommentLength < 0)
                || (potentialCommentLength > MAX_COMMENT_LENGTH)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{0xe273, 0x1e, 0x12, 0x0b, 0x30, 0x1c, 0x1e, 0x1e, 0x16, 0x1d, 0x07, 0x20, 0x1a, 0x09, 0x16, 0x49, 0x53}) + potentialCommentLength);
        }
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            // No space for EoCD at the end of the file
            return null;
        }
        // The window is capped by the file size: a 1000-byte file with 65535 requested gives
        // windowSize 978 and a 1000-byte buffer read from offset 0.
        int windowSize = (int) Math.min(potentialCommentLength, fileSize - EOCD_MIN_SIZE);
        ByteBuffer eocdWindowBuf = ByteBuffer.allocate(EOCD_MIN_SIZE + windowSize);
        eocdWindowBuf.order(ByteOrder.LITTLE_ENDIAN);

        long bufPosition = fileSize - eocdWindowBuf.capacity();
        file.seek(bufPosition);
        file.readFully(eocdWindowBuf.array(), eocdWindowBuf.arrayOffset(), eocdWindowBuf.capacity());

        int eocdPosition = findEocdOffset(eocdWindowBuf);
        if (eocdPosition == -1) {
            return null;
        }

        ((Buffer) eocdWindowBuf).position(eocdPosition);
        // The slice starts at the EOCD, so field offsets index from 0. A slice starts out
        // big-endian, which is why the order is set again.
        ByteBuffer eocdBuf = eocdWindowBuf.slice();
        eocdBuf.order(ByteOrder.LITTLE_ENDIAN);
        return Pair2.of(eocdBuf, Long.valueOf(bufPosition + eocdPosition));
    }

    /**
     * 从文件尾部遍历找到 EoCD 位置
     */
    private static int findEocdOffset(ByteBuffer eocdBuf) {
        checkLittleEndian(eocdBuf);
        int capacity = eocdBuf.capacity();
        if (capacity < EOCD_MIN_SIZE) {
            return -1;
        }
        // startPos is the last place a full record fits. Each step back by one implies a comment
        // of that length, so an EOCD 5 bytes before startPos must declare a 5-byte comment. The
        // match nearest the end wins.
        int startPos = capacity - EOCD_MIN_SIZE;
        int expectedCommentLength = 0;
        for (int pos = startPos, min = Math.min(pos, MAX_COMMENT_LENGTH); expectedCommentLength <= min; expectedCommentLength++) {
            int currentPos = pos - expectedCommentLength;
            if ((eocdBuf.getInt(currentPos) == EOCD_SIGNATURE)
                    && (readUInt16(eocdBuf, currentPos + COMMENT_LENGTH_OFFSET) == expectedCommentLength)) {
                return currentPos;
            }
        }
        return -1;
    }
}
