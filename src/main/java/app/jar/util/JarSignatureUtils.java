/*
 * Reads and checks a block of data appended to the end of a zip archive and computes a checksum
 * over the archive without that block. readInfo finds the end-of-central-directory record through
 * readEndRecord and checks that the file ends with ChannelConstants.KEY_BYTES. It then reads the
 * length-prefixed payload before those bytes and stores offsets, payload and an adjusted comment
 * length in a DataReader. computeChecksum needs that filled DataReader: it hashes the file with
 * the adjusted comment length patched in and the appended block left out, then folds part of the
 * hex digest into a 32-bit value. isSignedJar separately tests a jar for the presence of two kinds
 * of entries.
 */
package app.jar.util;

import com.common.decrypt_string;

import java.io.DataInput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import app.apk.channel.ChannelConstants;
import app.apk.channel.Pair2;
import app.apk.channel.reader.result.DataReader;
import app.apk.channel.reader.result.LoadState;
import app.apk.channel.reader.zip.ZipParser;
import app.apk.channel.reader.zip.ZipTrailerCheck;

public class JarSignatureUtils {



    // Feeds the bytes between rangeBegin and rangeEnd into the digest and returns how many were read.
    private static long digestRange(RandomAccessFile randomAccessFile, long rangeBegin, long rangeEnd, MessageDigest messageDigest) throws IOException {
        long result = 0;
        randomAccessFile.seek(rangeBegin);
        // Ranges longer than 1024 bytes are read in 1024-byte chunks. For example, range 0..2500
        // reads 1024 and then 1024, and at offset 2048 the remainder test passes, so the last 452
        // bytes are read and 2500 is returned.
        if (rangeEnd - rangeBegin > 1024) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = randomAccessFile.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                messageDigest.update(buffer, 0, read);
                rangeBegin += read;
                result += read;
                // Once fewer than 1024 bytes remain, reads exactly the remainder so the digest
                // never runs past rangeEnd. A single read may return fewer bytes than asked, and
                // that shorter count is what gets digested.
                if (rangeBegin + 1024 > rangeEnd && (read = randomAccessFile.read(buffer, 0, (int) (rangeEnd - rangeBegin))) != -1) {
                    messageDigest.update(buffer, 0, read);
                    result += read;
                    return result;
                }
            }
        } else {
            // Shorter ranges are read with one call into an array sized exactly to the range, and
            // whatever count that call returns is digested.
            byte[] data = new byte[((int) (rangeEnd - rangeBegin))];
            int count = randomAccessFile.read(data, 0, data.length);
            messageDigest.update(data, 0, count);
            return 0 + ((long) count);
        }
        return result;
    }

    /**
     * Compares byte by byte against KEY_BYTES and returns false on any length difference. readInfo
     * calls this on the last KEY_BYTES.length bytes of the file.
     */
    public static boolean matchesSignature(byte[] bytes) {
        if (bytes.length != ChannelConstants.KEY_BYTES.length) {
            return false;
        }
        for (int i = 0; i < ChannelConstants.KEY_BYTES.length; i++) {
            if (bytes[i] != ChannelConstants.KEY_BYTES[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when the file is null, missing or not a regular file. Otherwise it returns the
     * pair from findEocd, whose second element readInfo treats as the record's file offset. Any
     * Zip64 locator turns into a ZipFormatException, and every failure closes the file before
     * being rethrown.
     */
    public static Pair2<ByteBuffer, Long> readEndRecord(File file) throws IOException, ZipParser.ZipFormatException {
        RandomAccessFile randomAccessFile=null;
        Pair2<ByteBuffer, Long>  record = null;
        if (file != null && file.exists() && file.isFile()) {
            String mode = decrypt_string.decrypt(new int[]{36211, 1});
            try {
                 randomAccessFile = new RandomAccessFile(file, mode);
                 record = ZipTrailerCheck.findEocd(randomAccessFile);
                if (ZipTrailerCheck.hasZip64Locator(randomAccessFile, record.getSecond())) {
                    String message = decrypt_string.decrypt(new int[]{59031, 205, 222, 199, 161, 163, 183, 214, 199, 220, 183, 249, 248, 227, 183, 228, 226, 231, 231, 248, 229, 227, 242, 243});
                    throw new ZipParser.ZipFormatException(message);
                }
                try {
                    randomAccessFile.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }catch (Throwable throwable){
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                throw throwable;
            }
        }
        return record;
    }

    /**
     * Only a DataReader carries the offsets and payload this needs, so any other state gives null.
     */
    public static Long computeChecksum(File file, LoadState state) {
        if (!(state instanceof DataReader)) {
            return null;
        }
        DataReader dataReader = (DataReader) state;
        MessageDigest messageDigest = null;
        String algorithm = decrypt_string.decrypt(new int[]{4101, 72, 65, 48});
        try {
            messageDigest = MessageDigest.getInstance(algorithm);
            String mode = decrypt_string.decrypt(new int[]{31539, 65});
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, mode);
            // Digest the file with the stored comment length replaced and the appended payload left out.
            digestRange(randomAccessFile, 0, dataReader.commentOffset, messageDigest);
            ByteBuffer byteBuffer = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
            byteBuffer.putShort(dataReader.commentLength);
            messageDigest.update(byteBuffer.array(), 0, 2);
            // The end offset is where the payload begins. For a 1000-byte file, a 10-character
            // payload and an 8-byte key, it is 1000 - 10 - 2 - 8 = 980.
            digestRange(randomAccessFile, dataReader.commentOffset + 2, (randomAccessFile.length() - dataReader.payload.length()) - 2 - ChannelConstants.KEY_BYTES.length, messageDigest);
            randomAccessFile.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] digestBytes = messageDigest.digest();
        BigInteger bigInteger = new BigInteger(1, digestBytes);
        // BigInteger drops leading zero digits, so characters 8 to 23 are taken from the unpadded
        // hex text.
        String text = bigInteger.toString(16);
        String substring = text.substring(8, 24);
        long high = 0;
        long low = 0;
        // high is the value of the first eight hex digits and low is the value of the next eight,
        // so each fits in 32 bits.
        for (int i = 0; i < 8; i++) {
            high = (high * 16) + ((long) Integer.parseInt(substring.substring(i, i + 1), 16));
        }
        for (int index = 8; index < substring.length(); index++) {
            low = (low * 16) + ((long) Integer.parseInt(substring.substring(index, index + 1), 16));
        }
        // Addition binds tighter than the mask, so the sum is cut to its low 32 bits. For example,
        // 0xFFFFFFFF + 2 gives 1.
        return new Long(high + low & 4294967295L);
    }

    /**
     * Reading two bytes and wrapping them little-endian matches how the size and comment length
     * are stored. DataInput.readShort would read them big-endian.
     */
    private static short readLeShort(DataInput dataInput) throws IOException {
        byte[] lengthBytes = new byte[2];
        dataInput.readFully(lengthBytes);
        return java.nio.ByteBuffer.wrap(lengthBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static boolean isSignedJar(File file) {
        try {
            JarFile jarFile = new JarFile(file);
            String entryName = decrypt_string.decrypt(new int[]{42462, 147, 155, 138, 159, 243, 151, 144, 152, 241, 147, 159, 144, 151, 152, 155, 141, 138, 240, 147, 152});
            JarEntry namedEntry = jarFile.getJarEntry(entryName);
            Enumeration<JarEntry> entries = jarFile.entries();
            JarEntry suffixEntry = null;
            while (entries.hasMoreElements()) {
                JarEntry entry = entries.nextElement();
                String name = entry.getName();
                String suffix = decrypt_string.decrypt(new int[]{6496, 78, 51, 38});
                if (name.endsWith(suffix)) {
                    // Only whether some match exists matters, and a later match overwrites an
                    // earlier one.
                    suffixEntry = jarFile.getJarEntry(entry.getName());
                }
            }
            // Counts as signed only when the entry named entryName exists and at least one entry
            // name ends with suffix.
            return !(namedEntry == null || suffixEntry == null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Reads the payload stored at the end of the file: payload bytes, their length as a little-endian short, then KEY_BYTES.
    public static DataReader readInfo(File file, String selfSignature) {
        // This object is returned on every path that does not throw. When no valid block is found,
        // it keeps only the signature and any recorded error.
        DataReader dataReader = new DataReader();
        dataReader.signature = selfSignature;
        RandomAccessFile randomAccessFile = null;
        try {
            Pair2<ByteBuffer, Long> readEndRecord = readEndRecord(file);
            if (readEndRecord == null) {
                return dataReader;
            }
            // Offset 20 within the end-of-central-directory record is the two-byte comment-length
            // field, which computeChecksum later overwrites in its digest.
            dataReader.commentOffset = 20 + readEndRecord.getSecond();
            ByteBuffer first = readEndRecord.getFirst();
            ((Buffer) first).position(20);
            short storedCommentLength = first.getShort();
            String mode = decrypt_string.decrypt(new int[]{24261, 183});
            randomAccessFile = new RandomAccessFile(file, mode);
            long length = randomAccessFile.length();
            byte[] keyBytes = ChannelConstants.KEY_BYTES;
            byte[] buffer = new byte[keyBytes.length];
            // Despite its name, this value is the offset where the trailing key bytes begin.
            long fileLength = length - keyBytes.length;
            randomAccessFile.seek(fileLength);
            randomAccessFile.readFully(buffer);
            if (!matchesSignature(buffer)) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return dataReader;
            }
            // The two-byte payload size sits just before the key.
            long sizeOffset = fileLength - 2;
            randomAccessFile.seek(sizeOffset);
            short payloadSize = readLeShort(randomAccessFile);
            // A size of zero or less counts as no payload.
            if (payloadSize <= 0) {
                try {
                    randomAccessFile.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return dataReader;
            }
            // For a 1000-byte file with an 8-byte key, the key starts at 992 and the size at 990.
            // A size of 10 then places the payload at 980 to 989.
            randomAccessFile.seek(sizeOffset - payloadSize);
            byte[] payloadBytes = new byte[payloadSize];
            randomAccessFile.readFully(payloadBytes);
            String charsetName = decrypt_string.decrypt(new int[]{12953, 204, 205, 223, 180, 161});
            String payload = new String(payloadBytes, charsetName);
            dataReader.payload = payload;
            // Removes the payload, its size field and the key from the stored comment length. For
            // example, 30 - 10 - 2 - 8 leaves 10.
            dataReader.commentLength = (short) ((storedCommentLength - payload.length()) - 2 - keyBytes.length);
            try {
                randomAccessFile.close();
            } catch (IOException e8) {
                e8.printStackTrace();
            }
        } catch (IOException e3) {
            e3.printStackTrace();
            // I/O and zip-format failures are stored in dataReader.error and returned instead of
            // thrown.
            dataReader.error = e3;
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        } catch (ZipParser.ZipFormatException e5) {
            e5.printStackTrace();
            dataReader.error = e5;
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e6) {
                    e6.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // Any other throwable still closes the file before it propagates.
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e7) {
                    e7.printStackTrace();
                }
            }
            throw th;
        }
        return dataReader;
    }
}
