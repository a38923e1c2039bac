/*
 * Reads a text request from a stream: the first line becomes a RequestLine (method, URI, version),
 * each later line up to the first empty line or end of stream becomes a PlaylistTag, and
 * StreamInfo.parse then derives stream details from the URI's query parameters and from matching
 * tags. Any malformed piece stops parsing with a checked PlaylistParseException, so a returned
 * HlsPlaylist always has a header and a StreamInfo with at least one URL. buildUrl works the other
 * way, building an encoded query from a URL, a token and a list of entries, and drops trailing
 * entries until the result is at most 3072 characters.
 */
package com.bykv.vk.openvk.component.video.cache;

import android.net.Uri;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.util.TaskExecutor;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class HlsPlaylist {
    /**
     * Parsed first line of the input; never null for an instance built by parse.
     */
    public final RequestLine header;

    /**
     * One tag per input line after the first, in input order.
     */
    public final List<PlaylistTag> tags;

    public final StreamInfo streamInfo;

    public HlsPlaylist(RequestLine header, List<PlaylistTag> tags,
                       StreamInfo streamInfo) {
        this.header = header;
        this.tags = tags;
        this.streamInfo = streamInfo;
    }

    /**
     * Reads the whole header block before parsing StreamInfo, because StreamInfo needs both the
     * header URI and every tag.
     */
    public static HlsPlaylist parse(InputStream input)
            throws IOException, PlaylistParseException {

        BufferedReader reader =
                new BufferedReader(new InputStreamReader(input, TaskExecutor.DEFAULT_CHARSET));
        RequestLine header = null;

        List<PlaylistTag> tags = new ArrayList<>();

        String line;
        // The emptiness check runs before trim, so a line of only spaces does not end the loop; it
        // is trimmed to an empty string and then fails in RequestLine.parse or PlaylistTag.parse.
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            line = line.trim();
            // Only the first line read is treated as the header; every later line must be a tag.
            if (header == null) {
                header = RequestLine.parse(line);
            } else {
                tags.add(PlaylistTag.parse(line));
            }
        }

        // Reached when the stream is empty or its first line is empty.
        if (header == null) {
            throw new PlaylistParseException(decrypt_string.decrypt(
                    new int[]{65212, 206, 217, 205, 201, 217, 207, 200, 156, 208, 213, 210, 217,
                            156, 213, 207, 156, 210, 201, 208, 208}));
        }
        return new HlsPlaylist(header, tags, StreamInfo.parse(header, tags));
    }

    @Override
    public String toString() {
        String sb = decrypt_string.decrypt(
                new int[]{16097, 179, 132, 144, 148, 132, 146, 149, 154, 147, 132, 144, 148, 132,
                        146, 149, 173, 136, 143, 132, 220}) +
                header +
                decrypt_string.decrypt(new int[]{45925, 73, 69, 13, 0, 4, 1, 0, 23, 22, 88}) + tags +
                decrypt_string.decrypt(new int[]{60336, 156, 144, 213, 200, 196, 194, 209, 141}) + streamInfo +
                '}';
        return sb;
    }

    public static final class RequestLine {
        public final String method;
        public final String uri;
        public final String version;

        private RequestLine(String method, String uri, String version) {
            this.method = method;
            this.uri = uri;
            this.version = version;
        }

        /**
         * Splits on the first and last space, so inner spaces stay in the URI: "M /a b V" gives
         * method "M", uri "/a b", version "V".
         */
        public static RequestLine parse(String line) throws PlaylistParseException {
            int firstSpacePos = line.indexOf(' ');
            if (firstSpacePos == -1) {
                throw new PlaylistParseException(decrypt_string.decrypt(
                        new int[]{45200, 226, 245, 225, 229, 245, 227, 228, 176, 252, 249, 254,
                                245, 176, 246, 255, 226, 253, 241, 228, 176, 245, 226, 226, 255,
                                226, 188, 176, 252, 249, 254, 245, 170, 176}) + line);
            }

            int lastSpacePos = line.lastIndexOf(' ');
            // Equal positions mean the line has a single space, so there is no third part.
            if (lastSpacePos <= firstSpacePos) {
                throw new PlaylistParseException(decrypt_string.decrypt(
                        new int[]{45200, 226, 245, 225, 229, 245, 227, 228, 176, 252, 249, 254,
                                245, 176, 246, 255, 226, 253, 241, 228, 176, 245, 226, 226, 255,
                                226, 188, 176, 252, 249, 254, 245, 170, 176}) + line);
            }

            String method = line.substring(0, firstSpacePos).trim();
            String uri = line.substring(firstSpacePos + 1, lastSpacePos).trim();
            String version = line.substring(lastSpacePos + 1).trim();

            // Catches parts that are blank after trimming, e.g. "M  V" with two adjacent spaces
            // leaves an empty URI between them.
            if (method.length() == 0 || uri.length() == 0 || version.length() == 0) {
                throw new PlaylistParseException(decrypt_string.decrypt(
                        new int[]{45200, 226, 245, 225, 229, 245, 227, 228, 176, 252, 249, 254,
                                245, 176, 246, 255, 226, 253, 241, 228, 176, 245, 226, 226, 255,
                                226, 188, 176, 252, 249, 254, 245, 170, 176}) + line);
            }
            return new RequestLine(method, uri, version);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(
                    decrypt_string.decrypt(new int[]{23905, 51, 4, 16, 20, 4, 18, 21, 45, 8, 15, 4, 26, 12, 4, 21, 9, 14, 5, 92, 70}));
            sb.append(method).append('\'');
            sb.append(decrypt_string.decrypt(new int[]{45206, 186, 182, 230, 247, 226, 254, 171, 177})).append(uri).append('\'');
            sb.append(decrypt_string.decrypt(new int[]{16885, 217, 213, 131, 144, 135, 134, 156, 154, 155, 200, 210})).append(version).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    public static final class PlaylistTag {
        public final String name;
        public final String value;

        public PlaylistTag(String name, String value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Splits at the first separator only, so the value keeps any later separators.
         */
        public static PlaylistTag parse(String line) throws PlaylistParseException {
            int separatorPos = line.indexOf(decrypt_string.decrypt(new int[]{23234, 248}));

            if (separatorPos == -1) {
                throw new PlaylistParseException(
                        decrypt_string.decrypt(new int[]{37648, 98, 117, 97, 101, 117, 99, 100,
                                48, 120, 117, 113, 116, 117, 98, 48, 118, 127, 98, 125, 113, 100,
                                48, 117, 98, 98, 127, 98, 60, 48, 120, 117, 113, 116, 117, 98, 42,
                                48}) + line);
            }

            String name = line.substring(0, separatorPos).trim();
            String value = line.substring(separatorPos + 1).trim();

            // Both sides must be non-empty after trimming; a line that starts or ends with the
            // separator is rejected.
            if (name.length() == 0 || value.length() == 0) {
                throw new PlaylistParseException(decrypt_string.decrypt(
                        new int[]{37648, 98, 117, 97, 101, 117, 99, 100, 48, 120, 117, 113, 116,
                                117, 98, 48, 118, 127, 98, 125, 113, 100, 48, 117, 98, 98, 127, 98,
                                60, 48, 120, 117, 113, 116, 117, 98, 42, 48}) + line);
            }
            return new PlaylistTag(name, value);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder(
                    decrypt_string.decrypt(new int[]{25932, 4, 41, 45, 40, 41, 62, 55, 34, 45, 33, 41, 113, 107}));
            sb.append(name).append('\'');
            sb.append(decrypt_string.decrypt(new int[]{36835, 207, 195, 149, 130, 143, 150, 134, 222, 196})).append(value).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Checked exception, so callers of parse must handle malformed input explicitly.
     */
    public static final class PlaylistParseException extends Exception {
        public PlaylistParseException(String message) {
            super(message);
        }
    }

    public static final class StreamInfo {
        /**
         * Set by parse to 1 when the matching query flag equals 1, otherwise 0; it does not hold a
         * measured rate.
         */
        public final int bandwidth;
        public final String audioGroup;
        public final String codecs;
        public final int width;
        public final int height;
        public final String frameRate;
        public final List<String> urls;

        private StreamInfo(int bandwidth, String audioGroup, String codecs,
                           int width, int height, String frameRate, List<String> urls) {
            this.bandwidth = bandwidth;
            this.audioGroup = audioGroup;
            this.codecs = codecs;
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
            this.urls = urls;
        }

        /**
         * Reads only the part of the URI after the first path separator, splits it into pieces and
         * each piece into a key and value, and decodes values with Uri.decode. For an exact-match
         * key a later duplicate overwrites an earlier one; keys matched by prefix all collect into
         * urls in query order. Tags are then scanned for size data.
         */
        public static StreamInfo parse(RequestLine header, List<PlaylistTag> tags)
                throws PlaylistParseException {

            int pathSepPos = header.uri.indexOf(decrypt_string.decrypt(new int[]{29772, 115}));
            if (pathSepPos == -1) {
                throw new PlaylistParseException(
                        decrypt_string.decrypt(new int[]{3150, 62, 47, 58, 38, 110, 40, 33, 60,
                                35, 47, 58, 110, 43, 60, 60, 33, 60, 98, 110, 62, 47, 58, 38, 116,
                                110}) + header.uri);
            }

            boolean standardStream = false;
            String audioGroup = null;
            String codecs = null;
            int width = 0, height = 0;
            String frameRate = null;
            List<String> urls = new ArrayList<>();

            for (String query :
                    header.uri.substring(pathSepPos + 1).split(decrypt_string.decrypt(new int[]{14290, 244}))) {

                String[] pair = query.split(decrypt_string.decrypt(new int[]{26776, 165}));
                // Pieces that do not split into exactly two parts are ignored rather than
                // rejected.
                if (pair.length != 2) {
                    continue;
                }
                if (decrypt_string.decrypt(new int[]{44145, 3, 26}).equals(pair[0])) {
                    audioGroup = Uri.decode(pair[1]);
                } else if (decrypt_string.decrypt(new int[]{16227, 8}).equals(pair[0])) {
                    codecs = Uri.decode(pair[1]);
                } else if (pair[0].startsWith(decrypt_string.decrypt(new int[]{39001, 44}))) {
                    urls.add(Uri.decode(pair[1]));
                } else if (decrypt_string.decrypt(new int[]{58207, 57}).equals(pair[0])
                        && TaskExecutor.toInt(pair[1]) == 1) {
                    standardStream = true;
                }
            }

            // Audio group and codecs are required; missing either fails the whole parse.
            if (TextUtils.isEmpty(audioGroup) || TextUtils.isEmpty(codecs)) {
                throw new PlaylistParseException(
                        decrypt_string.decrypt(new int[]{19749, 87, 68, 82, 110, 64, 92, 5, 74, 87,
                                5, 78, 64, 92, 5, 76, 86, 5, 64, 72, 85, 81, 92, 9, 5, 85, 68, 81,
                                77, 31, 5}) + header.uri);
            }

            // A null tag list or null entries are tolerated and simply contribute nothing.
            if (tags != null) {
                for (PlaylistTag tag : tags) {
                    if (tag != null) {
                        // Tag name and type are compared case-insensitively; the rest of the value
                        // must avoid one character and contain a separator between width and
                        // height.
                        if (decrypt_string.decrypt(new int[]{25613, 95, 108, 99, 106, 104}).equalsIgnoreCase(tag.name)) {
                            int typeEnd = tag.value.indexOf(decrypt_string.decrypt(new int[]{26776, 165}));
                            String exMsg = decrypt_string.decrypt(
                                    new int[]{33507, 177, 130, 141, 132, 134, 195, 133, 140, 145,
                                            142, 130, 151, 195, 134, 145, 145, 140, 145, 207, 195,
                                            177, 130, 141, 132, 134, 217, 195});
                            if (typeEnd == -1) {
                                throw new PlaylistParseException(exMsg + tag.value);
                            }
                            String type = tag.value.substring(0, typeEnd).trim();
                            if (!decrypt_string.decrypt(new int[]{5108, 150, 141, 128, 145, 135}).equalsIgnoreCase(type)) {
                                throw new PlaylistParseException(exMsg + tag.value);
                            }
                            String size = tag.value.substring(typeEnd + 1);
                            if (size.contains(decrypt_string.decrypt(new int[]{15838, 242}))) {
                                throw new PlaylistParseException(exMsg + tag.value);
                            }
                            int sepPos = size.indexOf(decrypt_string.decrypt(new int[]{1701, 136}));
                            if (sepPos == -1) {
                                throw new PlaylistParseException(exMsg + tag.value);
                            }
                            String w = size.substring(0, sepPos).trim();
                            String h = size.substring(sepPos + 1).trim();
                            try {
                                // An empty width or height part leaves that dimension at 0 instead
                                // of failing.
                                if (w.length() > 0) {
                                    width = Integer.parseInt(w);
                                }
                                if (h.length() > 0) {
                                    height = Integer.parseInt(h);
                                    // Only checked when a height is present: width 720 with height
                                    // 1280 passes, while 1920 with 1080 throws.
                                    if (width > height) {
                                        throw new PlaylistParseException(exMsg + tag.value);
                                    }
                                }
                            } catch (NumberFormatException e) {
                                // Non-numeric dimensions are reported as the same parse error as a
                                // badly shaped value.
                                throw new PlaylistParseException(exMsg + tag.value);
                            }
                            // Stores the whole tag value; if several tags match, the last one
                            // wins.
                            frameRate = tag.value;
                        }
                    }
                }
            }

            // At least one URL parameter is required for a usable stream.
            if (urls.isEmpty()) {
                throw new PlaylistParseException(
                        decrypt_string.decrypt(new int[]{11608, 54, 55, 120, 45, 42, 52, 120, 62,
                                55, 45, 54, 60, 98, 120, 40, 57, 44, 48, 98, 120}) + header.uri);
            }

            return new StreamInfo(standardStream ? 1 : 0, audioGroup, codecs, width, height, frameRate, urls);
        }

        /**
         * frameRate is not included in this text.
         */
        @Override
        public String toString() {
            String sb = decrypt_string.decrypt(new int[]{39798, 51, 14, 2, 4, 23, 13, 16, 26, 23,
                    17, 75}) +
                    bandwidth +
                    decrypt_string.decrypt(new int[]{28046, 162, 174, 252, 239, 249, 197, 235, 247,
                            179, 169}) +
                    audioGroup + '\'' +
                    decrypt_string.decrypt(new int[]{45533, 241, 253, 182, 184, 164, 224, 250}) +
                    codecs + '\'' +
                    decrypt_string.decrypt(new int[]{23977, 133, 137, 207, 219, 198, 196, 148}) +
                    width +
                    decrypt_string.decrypt(new int[]{61756, 16, 28, 72, 83, 1}) +
                    height +
                    decrypt_string.decrypt(new int[]{64201, 229, 233, 188, 187, 165, 186, 244}) +
                    urls +
                    '}';
            return sb;
        }
    }

    /**
     * Removes entries from the caller's list while shrinking, so the list ends up holding only the
     * entries that fit. Example: if three entries build 3500 characters, the third is removed and
     * the request is rebuilt; at 2900 characters that result is returned. Returns null when even a
     * single entry exceeds the limit.
     */
    public static String buildUrl(String url, String token, List<String> ts) {
        StringBuilder sb = new StringBuilder(512);
        String query = null;
        // Drop trailing entries until the request fits the length limit
        do {
            // Skipped on the first pass so the full list is always tried first.
            if (query != null) {
                if (ts.size() == 1) {
                    return null;
                }
                ts.remove(ts.size() - 1);
            }
            query = buildRequest(sb, url, token, ts);
        } while (query.length() > 3072);
        return query;
    }

    /**
     * Clears and reuses the caller's builder on each retry; values are percent-encoded before
     * appending, so the length checked by buildUrl is the encoded length.
     */
    private static String buildRequest(StringBuilder sb, String url, String token, List<String> ts) {
        sb.delete(0, sb.length());
        sb.append(decrypt_string.decrypt(new int[]{46129, 67, 90}));
        sb.append(decrypt_string.decrypt(new int[]{846, 115}))
                .append(Uri.encode(url));
        sb.append(decrypt_string.decrypt(new int[]{43904, 166}));
        sb.append(decrypt_string.decrypt(new int[]{36011, 192}));
        sb.append(decrypt_string.decrypt(new int[]{846, 115}))
                .append(Uri.encode(token));
        int size = ts.size();
        for (int i = 0; i < size; i++) {
            sb.append(decrypt_string.decrypt(new int[]{43904, 166}));
            // Each entry's key is a fixed prefix plus its list index, so indexes start at 0 and
            // stay contiguous after trailing removals.
            sb.append(decrypt_string.decrypt(new int[]{38663, 114})).append(i);
            sb.append(decrypt_string.decrypt(new int[]{846, 115}))
                    .append(Uri.encode(ts.get(i)));
        }
        return sb.toString();
    }
}
