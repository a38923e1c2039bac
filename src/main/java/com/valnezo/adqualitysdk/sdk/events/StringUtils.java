/*
 * Provides string helpers: gzip-plus-Base64 decoding that runs only off the main thread, regex
 * extraction from one pattern or a JSON array of patterns, comparison of versions by numeric
 * parts, and length, suffix and pattern checks. findMatches is the shared core behind findAll,
 * findFirst and both array variants. Several regexes, a separator and a charset name are built at
 * runtime by decryptBlocks, which turns int arrays into short strings with a block routine over
 * keyTable and CipherUtil fields guarded by CipherUtil.lock. The static state and nextState
 * counters are advanced on most calls, and several branches test their parity, so behavior can
 * depend on earlier calls.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;

public final class StringUtils {
    /**
     * Eighteen 32-bit words; decryptBlocks clones them per call, using words 0 to 15 one per round
     * and words 16 and 17 on the final halves.
     */
    private static int  keyTable[] = {1132528989, 2100046207, 772621006, -1676773601, -1716838290, -2080332474, 853767237,
            751506620, -426276183, -1502417308, 514087459, -18383282, -1766603228, -1108171582, 1414490676, -1944048013,
            -1066531493, 1796500921
    };

    // Control-flow counters
    private static int state = 1;
    /**
     * Every update takes a value modulo 128, so both stay in 0..127; they are shared by all
     * methods without locking.
     */
    private static int nextState = 0;

    /**
     * Returns null for null input, on the main thread, or when isGzipBase64 rejects the text;
     * otherwise the text is Base64-decoded a second time here and gunzipped in full.
     */
    public static String decodeGzipBase64(String encoded) {
        if (encoded != null && !EventQueue.isMainThread() && isGzipBase64(encoded)) {
            InputStream byteStream;
            InputStream gzipStream;
            byte[] buffer;
            ByteArrayOutputStream output;
            try {
                byte[] data = Base64.decode(encoded, 0);
                byteStream = new ByteArrayInputStream(data);
                gzipStream = new GZIPInputStream(byteStream);
                output = new ByteArrayOutputStream();
                buffer = new byte[8192];
            } catch (Throwable e) {
                // Any failure while decoding or reading the gzip header ends in null rather than
                // an exception.
                return null;
            }
            nextState = (state + 7) % 128;
            // Decompressed bytes are read in 8192-byte chunks and collected in output.
            while (true) {
                int read;
                try {
                    read = gzipStream.read(buffer, 0, buffer.length);
                    // -1 marks the end of the gzip stream; only then are the streams closed and
                    // the result built.
                    if (read == -1) {
                        gzipStream.close();
                        byteStream.close();
                        // The shift keeps only the bits above 16, so any tap timeout below 65536
                        // gives a length of 5 for the charset name.
                        int tapTimeout = ViewConfiguration.getTapTimeout();
                        // Only the collected decompressed bytes are converted. The charset name
                        // comes from decryptBlocks.
                        return new String(output.toByteArray(), decryptBlocks(new int[]{560130318, -1453844843, -1639978930, 1598181672},
                                5 - (tapTimeout >> 16)).intern());
                    }
                } catch (Throwable e) {
                    // A corrupt or truncated stream leaves the loop and the method returns null,
                    // dropping bytes already read.
                    break;
                }
                // Only the count actually read is written, because the last chunk is usually
                // shorter than 8192 bytes.
                output.write(buffer, 0, read);
                state = (nextState + 19) % 128;
            }
            return null;
        }

        state = (nextState + 123) % 128;
        return null;

    }

    /**
     * Returns every match of regex in input, in order of appearance, as whole matches or capture
     * groups following findMatches.
     */
    public static List<String> findAll(String input, String regex) {
        nextState = (state + 51) % 128;
        List<String> matches = findMatches(input, regex, false);
        nextState = (state + 87) % 128;
        return matches;
    }

    /**
     * For each find, collects the whole match when the pattern has no groups, or groups 1..n
     * otherwise; firstOnly stops after the first string added. Example: "(a)(b)" over "abab" gives
     * [a, b, a, b], and with firstOnly just [a].
     */
    private static List<String> findMatches(String input, String regex, boolean firstOnly) {
        List<String> matches = new ArrayList<>();
        // A malformed regex makes Pattern.compile throw PatternSyntaxException, and a null input
        // fails in matcher; neither is caught here.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            int groupCount = matcher.groupCount();
            int group = 1;
            // groupCount counts only capturing groups, so a pattern that has only groups such as
            // (?:x) takes this whole-match path.
            if (groupCount == 0) {
                int next = nextState + 63;
                state = next % 128;
                if (next % 2 == 0) {
                    matches.add(matcher.group());
                    throw null;
                }
                matches.add(matcher.group());
                if (!firstOnly) {
                    continue;
                }
                return matches;
            }
            for (; group <= matcher.groupCount(); group++) {
                nextState = (state + 5) % 128;
                // A group that took no part in the match yields null, and that null is added to
                // the list.
                matches.add(matcher.group(group));
                if (firstOnly) {
                    return matches;
                }
            }
            nextState = (state + 89) % 128;
        }
        return matches;
    }

    /**
     * True only for a non-null, non-empty value no longer than maxLength: ("abc", 3) passes,
     * ("abcd", 3) and ("", 5) fail, and a maxLength of 0 or less never passes.
     */
    public static boolean isLengthInRange(String value, int maxLength) {
        if (!TextUtils.isEmpty(value) && value.length() > 0 && value.length() <= maxLength) {
            state = (nextState + 47) % 128;
            return true;
        }
        state = (nextState + 23) % 128;
        return false;
    }

    /**
     * Only the length of suffix is used, so callers must pass a value that really ends with it:
     * ("report.json", ".json") gives "report", and ("abc", "xy") gives "a".
     */
    public static String trimSuffix(String value, String suffix) {
        state = (nextState + 21) % 128;
        // A suffix longer than value gives a negative end index, and substring throws
        // StringIndexOutOfBoundsException.
        String trimmed = value.substring(0, value.length() - suffix.length());
        int next = nextState + 1;
        state = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{45771, 175, 162, 189, 162, 175, 174, 235,
                    169, 178, 235, 177, 174, 185, 164}));
        }
        return trimmed;
    }

    // Decodes an obfuscated string constant with an 18-word key schedule over 16 Feistel rounds.
    private static String decryptBlocks(int[] blocks, int length) {
        // The round values and the block counter live in shared static CipherUtil fields, so
        // without the lock two concurrent calls would overwrite each other's blocks.
        synchronized (CipherUtil.lock) {
            char[] block = new char[4];
            // Each int yields two 16-bit chars, so output holds twice as many chars as there are
            // ints; length selects the prefix returned and must not exceed that size.
            char[] output = new char[blocks.length << 1];
            // The clone lets reverseArray work on a per-call copy and leaves keyTable as it is.
            int[] key = keyTable.clone();
            CipherUtil.roundA = 0;

            while (true) {
                int index = CipherUtil.roundA;
                // Blocks are consumed two ints at a time, so blocks needs an even length; an odd
                // length reads past the end at blocks[index + 1].
                if (index >= blocks.length) {
                    return new String(output, 0, length);
                }

                block[0] = (char) (blocks[index] >> 16);
                block[1] = (char) blocks[index];
                block[2] = (char) (blocks[index + 1] >> 16);
                index++;
                block[3] = (char) blocks[index];
                // Chars 0-1 and 2-3 are joined back into the two 32-bit halves the rounds work on.
                CipherUtil.roundC = (block[0] << 16) + block[1];
                CipherUtil.roundB = (block[2] << 16) + block[3];
                CipherUtil.reverseArray(key);

                for (int round = 0; round < 16; round++) {
                    // Each round XORs key[round] into one half, passes that half through tableMix,
                    // XORs the result into the other half, then swaps the halves.
                    CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC ^= key[round]) ^ CipherUtil.roundB;
                    int swap = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = swap;
                }

                // This swap reverses the one made by the last round, before key[16] and key[17]
                // are applied.
                int swap = CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB;
                CipherUtil.roundB = swap;
                CipherUtil.roundB = swap ^ key[16];
                CipherUtil.roundC ^= key[17];
                int left = CipherUtil.roundC;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = CipherUtil.roundB;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                CipherUtil.reverseArray(key);
                // roundA steps by 2 ints per block and output by 4 chars, so writing starts at
                // 2*roundA: block 0 fills chars 0-3, and the next block (roundA 2) fills chars
                // 4-7.
                int position = CipherUtil.roundA;
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                CipherUtil.roundA = position + 2;
            }
        }
    }


    /**
     * The GZIPInputStream constructor reads and checks the gzip header, so a null or non-Base64
     * string or a wrong header gives false instead of an exception; on the main thread the answer
     * is always false.
     */
    public static boolean isGzipBase64(String encoded) {
        if (EventQueue.isMainThread()) {
            state = ((nextState = (state + 33) % 128) + 85) % 128;
            return false;
        } else {
            try {
                byte[] data = Base64.decode(encoded, 0);
                ByteArrayInputStream byteStream = new ByteArrayInputStream(data);
                new GZIPInputStream(byteStream);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
    }

    /**
     * Returns -1, 0 or 1: both strings are normalized with the same replaceAll pattern and split
     * on one separator, and the first part that differs decides by integer value. Example: parts
     * [1, 2, 10] against [1, 2, 9] stop at index 2 and give 1, where string order would give -1.
     */
    public static int compareVersions(String first, String second) {
        int index = 0;
        int mode = View.MeasureSpec.getMode(0);
        // getMode(0) is 0, so 7 characters of the replace pattern are kept.
        String pattern = decryptBlocks(new int[]{985409169, -359610529, 2060529772,
                1743535469}, 7 - mode).intern();
        String replacement = decrypt_string.decrypt(new int[]{41476});
        String normalizedFirst = first.replaceAll(pattern, replacement);
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
        // The shift leaves 0 for any scroll delay below 65536, so 2 characters of the separator
        // are kept.
        String[] firstParts = normalizedFirst.split(decryptBlocks(new int[]{-228065143, 445564217},
                (scrollDefaultDelay >> 16) + 2).intern());
        // makeMeasureSpec(0, 0) is 0, so second is normalized with the same 7-character pattern.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        String normalizedSecond = second.replaceAll(decryptBlocks(new int[]{985409169, -359610529, 2060529772,
                1743535469}, measureSpec + 7).intern(), replacement);
        int gid = android.os.Process.getGidForName(replacement);
        String[] secondParts = normalizedSecond.split(decryptBlocks(new int[]{-228065143, 445564217}, 1 - gid).intern());

        // Skips the leading parts that are equal as strings, stopping at the first difference or
        // when second runs out of parts.
        while (index < firstParts.length) {
            nextState = (state + 117) % 128;
            if (index >= secondParts.length || !firstParts[index].equals(secondParts[index])) {
                break;
            }
            int next = state = (nextState + 25) % 128;
            index++;
            nextState = (next + 11) % 128;
        }

        if (index < firstParts.length && index < secondParts.length) {
            nextState = (state + 55) % 128;
            // Integer.valueOf throws NumberFormatException when the differing parts are not plain
            // integers; "01" against "1" differ as strings but compare as 0 here, and later parts
            // are never examined.
            return Integer.signum(Integer.valueOf(firstParts[index]).compareTo(Integer.valueOf(secondParts[index])));
        }

        // Reached when every shared part is equal, so the part count decides: [1, 2] against [1,
        // 2, 0] gives -1 even though the extra part is zero.
        int signum = Integer.signum(firstParts.length - secondParts.length);
        int next = state + 31;
        nextState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return signum;
    }

    /**
     * Adds an 8-character prefix when regex does not start with a one-character marker, and a
     * suffix when it does not end with another; null or empty input skips both steps.
     */
    private static String wrapRegex(String regex) {
        state = (nextState + 25) % 128;
        if (!TextUtils.isEmpty(regex)) {
            // resolveSize(0, 0) is 0 under an unspecified spec, so a one-character marker is
            // tested.
            int resolveSize = View.resolveSize(0, 0);
            if (!regex.startsWith(decryptBlocks(new int[]{-868200626, -230600055}, resolveSize + 1).intern())) {
                StringBuilder builder = new StringBuilder();
                // argb(0, 0, 0, 0) is 0, so 8 characters are prepended.
                int argb = Color.argb(0, 0, 0, 0);
                regex = builder.append(decryptBlocks(new int[]{-1503753903, -986068475, -1279442120, -436675457},
                        8 - argb).intern()).append(regex).toString();
            }

            int endResolveSize = View.resolveSize(0, 0);
            if (!regex.endsWith(decryptBlocks(new int[]{-696718996, 273500843}, endResolveSize + 1).intern())) {
                StringBuilder builder = (new StringBuilder()).append(regex);
                String text = decrypt_string.decrypt(new int[]{5887});
                int indexOf = TextUtils.indexOf(text, text,
                        0,
                        0);
                regex = builder.append(decryptBlocks(new int[]{-397471083, -2042626781, 368099735,
                                -712857515},
                        7 - indexOf).intern()).toString();
                int next = state + 91;
                nextState = next % 128;
            }
        }

        int next = nextState + 123;
        state = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return regex;
    }

    /**
     * Returns the first string findMatches yields, either the whole match or the first capture
     * group, or null when nothing matches; a group that did not take part also comes back as null.
     */
    public static String findFirst(String input, String regex, boolean wrap) {
        List<String> matches = findMatches(input, wrap ? wrapRegex(regex) : regex, true);
        if (matches.size() > 0) {
            nextState = (state + 1) % 128;
            String first = matches.get(0);
            nextState = (state + 123) % 128;
            return first;
        } else {
            return null;
        }
    }

    /**
     * Tries the patterns in array order and returns the first non-null result, so earlier patterns
     * win when several match; an empty array or no match gives null.
     */
    public static String findFirstInArray(String input, JSONArray patterns, boolean wrap) {
        nextState = (state + 73) % 128;

        for (int i = 0; i < patterns.length(); ++i) {
            int next = nextState + 119;
            state = next % 128;
            if (next % 2 == 0) {
                findFirst(input, patterns.optString(i), wrap);
                throw null;
            }
            String match = findFirst(input, patterns.optString(i), wrap);
            if (match != null) {
                state = (nextState + 69) % 128;
                return match;
            }
        }

        return null;
    }

    /**
     * Concatenates findMatches results pattern by pattern into one list and keeps duplicates
     * across patterns; an empty array gives an empty list.
     */
    public static List<String> findAllInArray(String input, JSONArray patterns) {
        List<String> matches = new ArrayList<>();
        int i = 0;

        while (i < patterns.length()) {
            int next = state + 1;
            nextState = next % 128;
            if (next % 2 != 0) {
                matches.addAll(findMatches(input, patterns.optString(i), false));
                i += 67;
            } else {
                matches.addAll(findMatches(input, patterns.optString(i), false));
                i++;
            }
            state = (nextState + 95) % 128;
        }
        return matches;
    }

    /**
     * String.matches requires the whole value to match, not just a part of it; null and empty
     * values return false without a regex test.
     */
    public static boolean matchesNumeric(String value) {
        nextState = (state + 71) % 128;
        if (!TextUtils.isEmpty(value)) {
            // getMinVolume reports 0.0, so the sign term is 0 and 14 characters of the pattern are
            // kept.
            float minVolume = AudioTrack.getMinVolume();
            boolean matches = value.matches(decryptBlocks(new int[]{-1656398929,
                            1521400588, -1725874605, 1404441267, 1359639015,
                            -641560657,
                            1095001018, -1965658872},
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14).intern());
            state = (nextState + 55) % 128;
            return matches;
        } else {
            return false;
        }
    }
}
