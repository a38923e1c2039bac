/*
 * Fingerprints a file by digesting either its whole contents or a fixed number of evenly spaced
 * segments, and checks a file against an expected fingerprint. computeFileHash and
 * verifyFileWithSource both go through hashSegments, which reads a SeekableSource via readSegment,
 * hex-encodes the digest with toHex and, for sampled results, prefixes a header from formatHeader
 * holding the segment count and length. verifyFileWithSource uses parseHeader to recover those
 * parameters from the expected string and hashes with the same sampling before comparing.
 */
package com.ss.android.filehash;

import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Objects;

public class FileDigests {
   /**
    * Lowercase digits indexed by nibble value, so each byte becomes two characters in toHex.
    */
   private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   private static String hashFileSegments(File file, int segments, long segmentLength) throws Exception {
      // Opening the file can throw if it cannot be read; once opened, the source is closed by
      // hashSegments.
      return hashSegments(new RandomAccessFileSource(file), segments, segmentLength);
   }

   public static String getFileHash(File file) {
      // Samples nine segments of 8,192 bytes (73,728 bytes in total); by the rule in hashSegments,
      // files of at most 92,159 bytes are hashed whole instead.
      return computeFileHash(file, 9, 8_192L);
   }

   private static long parseEncodedLong(String value) throws RuntimeException {
      try {
         long parsed = Long.parseLong(value, 16);
         // Subtraction binds tighter than the shift, so this is (parsed - 31) >> 4, undoing
         // encodeLong: "af" is 175, and (175 - 31) >> 4 = 9.
         return parsed - 31L >> 4;
      } catch (Throwable e) {
         throw new RuntimeException(decrypt_string.decrypt(new int[]{57_170, 38, 38, 63, 54, 103, 114, 54, 55, 49, 32, 43, 34, 38, 28, 39, 63, 114, 55, 32, 32, 61, 32, 126, 114, 60, 39, 63, 114, 111, 114}) + value);
      }
   }

   /**
    * Never throws: a null or nonexistent file, or any failure while hashing, yields the fixed
    * fallback string, and errors are only printed.
    */
   public static String computeFileHash(File file, int segments, long segmentLength) {
      String fallback = decrypt_string.decrypt(new int[]{29_473});
      if (file != null) {
         try {
            if (file.exists()) {
               return hashFileSegments(file, segments, segmentLength);
            }
         } catch (Throwable e) {
            e.printStackTrace();
         }
      }

      return fallback;
   }

   public static int verifyFile(String expected, File file) {
      return verifyFileWithSource(expected, file, null);
   }

   /**
    * Returns 0 on match, 1 on mismatch, 2 for an empty expected value, 3 for an unsupported version,
    * 4 for an unparsable expected value, 5 for a missing or empty input, 6 if hashing failed and 99 on other errors.
    */
   public static int verifyFileWithSource(String expected, File file, SeekableSource source) {
      if (expected == null || expected.length() == 0) {
         return 2;
      }

      // When a source is given, the file argument is not consulted; an empty source is closed here
      // because no hash will run on it.
      if (source != null) {
         boolean empty;
         try {
            empty = source.length() <= 0L;
         } catch (Throwable e) {
            return 99;
         }

         if (empty) {
            try {
               source.close();
            } catch (Throwable ignored) {
            }

            return 5;
         }
      } else {
         if (file == null) {
            return 5;
         }

         try {
            if (!file.exists()) {
               return 5;
            }
         } catch (Throwable e) {
            return 99;
         }
      }

      // Negative values make hashSegments hash the whole input, which is what happens when the
      // expected value has no header.
      int segments = -1;
      long segmentLength = -1L;

      FileInfo expectedInfo;
      try {
         expectedInfo = parseHeader(expected);
      } catch (Throwable e) {
         return 4;
      }

      try {
         if (expectedInfo != null) {
            if (FileInfo.getVersion(expectedInfo) > 1) {
               return 3;
            }

            segments = FileInfo.getSegments(expectedInfo);
            segmentLength = FileInfo.getSegmentLength(expectedInfo);
         }

         String actual;
         try {
            if (source != null) {
               actual = hashSegments(source, segments, segmentLength);
            } else {
               actual = hashFileSegments(file, segments, segmentLength);
            }
         } catch (Throwable e) {
            e.printStackTrace();
            actual = null;
         }

         if (actual == null || actual.length() == 0) {
            return 6;
         }

         // A plain expected hash, or a version 1 header of type 1, must equal the computed string
         // exactly. For any other header the computed value must itself parse as a header with the
         // same segment count, segment length and hash part; a headerless computed value counts as
         // a mismatch.
         if (expectedInfo != null && (FileInfo.getVersion(expectedInfo) != 1 || FileInfo.getType(expectedInfo) != 1)) {
            // Segmented hashes are compared field by field
            if (FileInfo.getHash(expectedInfo) != null) {
               FileInfo actualInfo = null;
               try {
                  actualInfo = parseHeader(actual);
               } catch (Throwable ignored) {
               }

               if (actualInfo != null
                     && FileInfo.getSegments(expectedInfo) == FileInfo.getSegments(actualInfo)
                     && FileInfo.getSegmentLength(expectedInfo) == FileInfo.getSegmentLength(actualInfo)
                     && FileInfo.getHash(expectedInfo).equals(FileInfo.getHash(actualInfo))) {
                  return 0;
               }
            }
         } else if (actual.equals(expected)) {
            return 0;
         }

         return 1;
      } catch (Throwable e) {
         return 99;
      }
   }

   private static String hashSegments(SeekableSource source, int segments, long segmentLength) throws Exception {
      MessageDigest digest = MessageDigest.getInstance(decrypt_string.decrypt(new int[]{26_304, 141, 132, 245}));
      if (digest == null) {
         return decrypt_string.decrypt(new int[]{55_854});
      }

      try {
         long length = source.length();
         // Fall back to hashing the whole input when the segments would cover most of it
         if (segments <= 0 || segmentLength <= 0L || (long) segments * segmentLength > length * 8L / 10L) {
            segmentLength = length;
            segments = 1;
         }

         byte[] buffer = new byte[8_192];
         readSegment(source, digest, buffer, 0L, segmentLength);

         // Middle segments are spread evenly between the first and the last one
         if (segments > 2) {
            // The leftover bytes are split into segments - 1 equal gaps. For 1,000,000 bytes and 9
            // segments of 8,192, the gap is (1,000,000 - 73,728) / 8 = 115,784, so middle segments
            // start at 123,976, 247,952 and so on up to 867,832, and the last starts at 991,808.
            long gap = (length - (long) segments * segmentLength) / (long) (segments - 1);
            long offset = 0L;
            for (int i = 1; i < segments - 1; i++) {
               offset += segmentLength + gap;
               readSegment(source, digest, buffer, offset, segmentLength);
            }
         }

         if (segments > 1) {
            readSegment(source, digest, buffer, length - segmentLength, segmentLength);
         }

         String hash = toHex(digest.digest());
         // A single segment covering the whole input returns the bare hex digest; sampled results
         // carry the header so verification can recover the parameters.
         if (segments == 1 && segmentLength == length) {
            return hash;
         }

         return formatHeader(segments, segmentLength) + decrypt_string.decrypt(new int[]{8_410, 225}) + hash;
      } finally {
         try {
            source.close();
         } catch (Throwable ignored) {
         }
      }
   }

   /**
    * Feeds exactly length bytes from offset to the digest in chunks no larger than the buffer. A
    * read of zero or less before that throws IOException, so a truncated input fails the whole
    * hash instead of yielding a short digest.
    */
   private static void readSegment(SeekableSource source, MessageDigest digest, byte[] buffer, long offset, long length) throws IOException {
      source.seek(offset, length);
      int read;
      for (long position = 0L; position < length; position += (long) read) {
         int chunkSize = (int) Math.min(length - position, (long) buffer.length);
         read = source.read(buffer, 0, chunkSize);
         if (read <= 0) {
            throw new IOException(decrypt_string.decrypt(new int[]{4_353, 116, 113, 101, 96, 117, 100, 82, 96, 108, 113, 109, 100, 33, 116, 111, 100, 121, 113, 100, 98, 117, 100, 101, 33, 115, 100, 96, 101, 66, 110, 116, 111, 117, 33, 61, 60, 33, 49, 45, 33, 115, 100, 96, 101, 66, 110, 116, 111, 117, 33, 60, 33}) + read + decrypt_string.decrypt(new int[]{30_996, 56, 52, 102, 113, 117, 112, 64, 123, 96, 117, 120, 87, 123, 97, 122, 96, 52, 41, 52}) + position + decrypt_string.decrypt(new int[]{15_857, 221, 209, 130, 144, 156, 129, 157, 148, 162, 152, 139, 148, 209, 204, 209}) + length);
         }

         digest.update(buffer, 0, read);
      }

   }

   private static String toHex(byte[] bytes) {
      Objects.requireNonNull(bytes, decrypt_string.decrypt(new int[]{16_523, 233, 242, 255, 238, 248, 171, 226, 248, 171, 229, 254, 231, 231}));
      int length = bytes.length;
      int charCount = length * 2;
      char[] chars = new char[charCount];

      int pos = 0;
      for (int i = 0; i < length; i++) {
         // Masking maps the signed byte to 0..255 so both indexes stay in range; byte 0xAB (-85)
         // becomes 171, giving 'a' from 171 >> 4 = 10 and 'b' from 171 & 15 = 11.
         int value = bytes[i + 0] & 255;
         char[] digits = HEX_DIGITS;
         chars[pos++] = digits[value >> 4];
         chars[pos++] = digits[value & 15];
      }

      return new String(chars, 0, charCount);
   }

   private static String formatHeader(int segments, long segmentLength) {
      // Both numbers go through encodeLong, so 9 segments of 8,192 bytes are written as "af" and
      // "2001f".
      return decrypt_string.decrypt(new int[]{11_034, 110, 110, 119, 126, 47, 32, 43, 32, 43, 32}) + encodeLong((long) segments) + decrypt_string.decrypt(new int[]{38_994, 53}) + encodeLong(segmentLength);
   }

   private static FileInfo parseHeader(String value) throws Exception {
      // Strings without the header prefix, such as a whole-input digest, yield null instead of an
      // error.
      if (!value.startsWith(decrypt_string.decrypt(new int[]{37_703, 51, 51, 42, 35, 114, 125}))) {
         return null;
      } else {
         // The second piece is the hash; in the header, field 1 is the version, field 2 the type
         // and field 3 the two encoded sizes. A malformed header throws, which
         // verifyFileWithSource reports as code 4.
         String[] parts = value.split(decrypt_string.decrypt(new int[]{21_965, 246}));
         String[] fields = parts[0].split(decrypt_string.decrypt(new int[]{47_379, 41}));
         FileInfo info = new FileInfo();
         FileInfo.setVersion(info, Integer.parseInt(fields[1]));
         // Above version 1 only the version is filled in, so callers check it before reading other
         // fields.
         if (FileInfo.getVersion(info) > 1) {
            return info;
         } else {
            FileInfo.setType(info, Integer.parseInt(fields[2]));
            String[] sizes = fields[3].split(decrypt_string.decrypt(new int[]{27_015, 224}));
            FileInfo.setSegments(info, (int) parseEncodedLong(sizes[0]));
            FileInfo.setSegmentLength(info, parseEncodedLong(sizes[1]));
            FileInfo.setHash(info, parts[1]);
            return info;
         }
      }
   }

   private static String encodeLong(long value) {
      // Example: 9 becomes (9 << 4) + 31 = 175, written "af".
      return Long.toHexString((value << 4) + 31L);
   }

   /**
    * Parsed header fields, reachable only through static accessors; each setter returns the value
    * it stored.
    */
   public static class FileInfo {
      private String hash;
      private int segments;
      private long segmentLength;
      private int type;
      private int version;

      private FileInfo() {
      }

      public static String getHash(FileInfo info) {
         return info.hash;
      }

      public static int getSegments(FileInfo info) {
         return info.segments;
      }

      public static int getType(FileInfo info) {
         return info.type;
      }

      public static int getVersion(FileInfo info) {
         return info.version;
      }

      public static int setSegments(FileInfo info, int segments) {
         info.segments = segments;
         return segments;
      }

      public static int setType(FileInfo info, int type) {
         info.type = type;
         return type;
      }

      public static int setVersion(FileInfo info, int version) {
         info.version = version;
         return version;
      }

      public static long getSegmentLength(FileInfo info) {
         return info.segmentLength;
      }

      public static long setSegmentLength(FileInfo info, long segmentLength) {
         info.segmentLength = segmentLength;
         return segmentLength;
      }

      public static String setHash(FileInfo info, String hash) {
         info.hash = hash;
         return hash;
      }
   }
}
