package app.jar.util;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import app.apk.channel.Pair2;
import app.apk.channel.reader.result.FileInfo;
import app.apk.channel.reader.result.LoadState;
import app.apk.channel.reader.zip.ZipParser;
import app.apk.channel.reader.zip.ZipTrailerCheck;

/**
 * Computes a 32-bit checksum of an APK that leaves out one signing block entry and hashes
 * replacement values for the block size and the central directory offset.
 */
public class ZipChecksum {

    // Feeds the bytes from start up to endPosition into the digest and returns how many were read.
    private static long digestRange(RandomAccessFile raf, long start, long endPosition, MessageDigest messageDigest) throws IOException {
        raf.seek(start);

        long total;
        // Ranges over 1024 bytes are read in chunks of 1024.
        if (endPosition - start > 1024) {
            byte[] buffer = new byte[1024];
            total = 0;
            int read;

            // The loop also stops at end of file, and then total counts only the bytes actually
            // read.
            while((read = raf.read(buffer, 0, 1024)) != -1) {
                messageDigest.update(buffer, 0, read);
                start += (long)read;
                total += (long)read;
                // When the next full chunk would pass endPosition, only the remainder is read and
                // the loop stops. For example, start 0 and end 2500 read 1024, then 1024, then
                // 452, for 2500 in total.
                if (start + 1024 > endPosition) {
                    read = raf.read(buffer, 0, (int)(endPosition - start));
                    if (read != -1) {
                        messageDigest.update(buffer, 0, read);
                        total += (long)read;
                    }
                    break;
                }
            }
        } else {
            // A range of 1024 bytes or fewer is read in a single call into a buffer of exactly
            // that size.
            byte[] buffer = new byte[(int)(endPosition - start)];
            int read = raf.read(buffer, 0, buffer.length);
            messageDigest.update(buffer, 0, read);
            total = (long)read;
        }

        return total;
    }

    public static FileInfo parseZipInfo(File file, String entryName) {
        // Uses the fixed entry id shown. Another entry is found by passing its id to
        // parseZipInfoWithKey.
        return parseZipInfoWithKey(file, -2012129793, entryName);
    }

    /**
     * Always returns a FileInfo, even when opening or parsing the file fails. key is passed
     * through to buildFileInfo unchanged.
     */
    public static FileInfo parseZipInfoWithKey(File file, int key, String entryName) {
        RandomAccessFile raf = null;
        FileInfo fileInfo = new FileInfo();
        fileInfo.entryName = entryName;

        try {
            raf = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{0x8f48, 0x3a}));
            // Either exception from the lookup is caught below and stored in error.
            Pair2<ByteBuffer, Long> endRecord = ZipTrailerCheck.findEocd(raf);
            ByteBuffer endRecordBuffer = endRecord.getFirst();
            long endRecordOffset = endRecord.getSecond().longValue();
            // A file with data after the end record is rejected instead of parsed.
            if (ZipTrailerCheck.hasZip64Locator(raf, endRecordOffset)) {
                throw new ZipParser.ZipFormatException(decrypt_string.decrypt(new int[]{0xbca3, 0xf9, 0xea, 0xf3, 0x95, 0x97, 0x83, 0xe2, 0xf3, 0xe8, 0x83, 0xcd, 0xcc, 0xd7, 0x83, 0xd0, 0xd6, 0xd3, 0xd3, 0xcc, 0xd1, 0xd7, 0xc6, 0xc7}));
            } else {
                // buildFileInfo returns a new object, so entryName is set again on it.
                fileInfo = ZipParser.buildFileInfo(raf, ZipParser.parseEndRecord(endRecordBuffer, endRecordOffset), key);
                fileInfo.entryName = entryName;
                // Offset 16 inside the ZIP end-of-central-directory record is its 4-byte
                // central-directory-offset field. computeChecksum feeds trailerValue in place of
                // those 4 bytes.
                fileInfo.dataOffset = (endRecord.getSecond().longValue() + 16L);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Failures are not thrown. The caller gets a FileInfo with error set and the other
            // fields left at their defaults.
            fileInfo.error = e;
        } catch (ZipParser.ZipFormatException e) {
            e.printStackTrace();
            fileInfo.error = e;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fileInfo;
    }

    public static Long computeChecksum(File origFile, LoadState loadState) {
        // Returns null for any other LoadState type, for a missing file, for an invalid FileInfo,
        // or when any step of hashing fails.
        if (!(loadState instanceof FileInfo)) {
            return null;
        } else {
            FileInfo fileInfo = (FileInfo)loadState;
            RandomAccessFile raf = null;
            String logTag = decrypt_string.decrypt(new int[]{0x4ff6, 0xb5, 0x9e, 0x97, 0x98, 0x98, 0x93, 0x9a, 0xa3, 0x98, 0x9f, 0x82});

            // A FileInfo without a name, as from an APK lacking the entry, is not valid.
            if (origFile.isFile() && fileInfo.isValid()) {
                MessageDigest messageDigest;
                try {
                    messageDigest = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{0xfd31, 0x7c, 0x75, 0x4}));
                    raf = new RandomAccessFile(origFile, decrypt_string.decrypt(new int[]{0x831b, 0x69}));
                    LOG.i(logTag, decrypt_string.decrypt(new int[]{0x7756, 0x3f, 0x38, 0x30, 0x39, 0x76, 0x3f, 0x25, 0x76, 0x6c}) + fileInfo.name + decrypt_string.decrypt(new int[]{0x8522, 0xe, 0x50, 0x43, 0x44, 0x2, 0x18}) + raf.length());
                    // Everything before the signing block is hashed as it is.
                    digestRange(raf, 0L, fileInfo.headerStart, messageDigest);
                    ByteBuffer buffer = ByteBuffer.allocate(8);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The 8 bytes at headerStart are not read from the file. headerValue is hashed
                    // in their place, little-endian, and these same bytes are hashed again after
                    // the second range.
                    buffer.putLong(fileInfo.headerValue);
                    byte[] array = buffer.array();
                    messageDigest.update(array, 0, array.length);
                    // This covers the bytes from after the block's leading size field up to the
                    // start of the left-out entry.
                    digestRange(raf, fileInfo.headerStart + 8L, fileInfo.centralStart, messageDigest);
                    array = buffer.array();
                    messageDigest.update(array, 0, array.length);
                    // The span from centralStart up to centralStart + centralLength + 8 is never
                    // hashed, so changes there do not alter the checksum.
                    digestRange(raf, fileInfo.centralStart + fileInfo.centralLength + 8L, fileInfo.dataOffset, messageDigest);
                    buffer = ByteBuffer.allocate(4);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    // Only the low 32 bits of trailerValue are hashed, matching the 4 bytes
                    // skipped at dataOffset.
                    buffer.putInt((int) fileInfo.trailerValue);
                    array = buffer.array();
                    messageDigest.update(array, 0, array.length);
                    // The rest of the file after the 4 replaced bytes, up to its end.
                    digestRange(raf, fileInfo.dataOffset + 4L, raf.length(), messageDigest);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    if (raf != null) {
                        try {
                            raf.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // This is reached only when every range was hashed, since any failure has already
                // returned null.
                byte[] digest = messageDigest.digest();
                // Signum 1 reads the digest as a positive number. toString(16) does not pad, so
                // leading zero digits are not in hex.
                BigInteger bigInt = new BigInteger(1, digest);
                String hex = bigInt.toString(16);
                // Only hex digits 8 to 23 of the digest's hex form are used, which is 16 digits
                // split into two 8-digit halves.
                String substr = hex.substring(8, 24);

                // The first 8 hex digits and the remaining ones are summed into a 32-bit value.
                long highPart = 0L;
                // Each digit is shifted in, so highPart is that half as a number from 0 to
                // 0xFFFFFFFF. For example, "0000001a" gives 26.
                for (int index = 0; index < 8; index++) {
                    highPart = highPart * 16L + (long)Integer.parseInt(substr.substring(index, index + 1), 16);
                }

                long lowPart = 0L;
                // The same conversion is applied to the last 8 digits of substr.
                for (int index = 8; index < substr.length(); index++) {
                    lowPart = lowPart * 16L + (long)Integer.parseInt(substr.substring(index, index + 1), 16);
                }

                // The mask applies to the sum because + binds tighter than &. A carry out of bit
                // 31 is dropped: 0x00000001 + 0xFFFFFFFF gives 0x100000000, which is returned as
                // 0.
                return new Long(0xffffffffL & lowPart + highPart);
            } else {
                // Logged when the file is missing or the FileInfo is not valid.
                LOG.w(logTag, decrypt_string.decrypt(new int[]{0x53e1, 0x86, 0x84, 0x95, 0xa2, 0x89, 0x80, 0x8f, 0x8f, 0x84, 0x8d, 0xa7, 0x88, 0x8d, 0x84, 0xac, 0xa5, 0xd4, 0xa9, 0x80, 0x92, 0x89, 0xc1, 0x84, 0x93, 0x93}));
                return null;
            }
        }
    }

}
