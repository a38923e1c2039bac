/*
 * Assembles an HTTP response that arrives in chunks through appendData: the first chunk is parsed
 * whole as a status line plus header lines, and each later chunk is appended raw to a buffer.
 * decodeBody must run once all data has arrived; it turns the buffer into body and body_stream,
 * decompressing with gzip when a decoded header value contains a decoded marker. Until then
 * readBytes yields an empty array and openStream yields null. StatusLine parses the first line,
 * and Headers2 keeps header names and values in one flat list that getHeader searches.
 */
package com.qq.e.comm.plugin.http;

import android.text.TextUtils;

import com.qq.e.comm.plugin.charset.Constants;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.StringEncoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.List;

/**
 * 该类的作用是让header/data两段返回结构封闭
 *
 *
 */
public class BufferedResponse implements QuicResponse {

    /**
     * Created on the first body chunk; null means no chunk came after the header chunk.
     */
    private ByteArrayOutputStream raw_buffer;
    private ByteArrayInputStream body_stream;
    private byte[] body;
    private StatusLine statusLine;
    /**
     * Stays null unless a line follows the status line.
     */
    public Headers2 headers;
    private boolean headersParsed;

    /**
     * Decides what decodeBody reports for statuses that HttpStatusUtil treats as bodyless.
     */
    private boolean bodyAllowed = true;

    public BufferedResponse() {
    }

    public BufferedResponse(boolean bodyAllowed) {
        this.bodyAllowed = bodyAllowed;
    }

    /**
     * The first line read becomes the status line and every later line a header, except lines
     * equal to the decoded marker. Any exception, such as a ProtocolException from a malformed
     * status line, is logged and turned into false.
     */
    private boolean parseHeaders(byte[] data) {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader =
                    new BufferedReader(
                            new InputStreamReader(new ByteArrayInputStream(data), Constants.CHARSET));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                if (this.statusLine == null) {
                    this.statusLine = StatusLine.parseStatusLine(line);
                } else {
                    if (headers == null) {
                        headers = new Headers2();
                    }
                    if (!TextUtils.equals(com.common.decrypt_string.decrypt(new int[]{36516}), line)) {
                        headers.addLine(line);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            Logger2.log(com.common.decrypt_string.decrypt(new int[]{2894, 41, 42, 58, 17, 58, 47, 41, 17, 58, 63, 59, 39, 45}), com.common.decrypt_string.decrypt(new int[]{36697, 67258, 125129, 49, 60, 56, 61, 60, 43, 120424, 66172, 94293, 122054, 121273, 94275, 124, 42}), e.toString());
            return false;
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {

            }
        }
    }

    @Override
    public String readString() throws IllegalStateException, IOException {
        byte[] data = readBytes();
        if (data == null) {
            return null;
        }
        // An empty body returns a decoded constant instead of decoding zero bytes.
        if (data.length == 0) {
            return com.common.decrypt_string.decrypt(new int[]{7610});
        }
        return new String(data, Constants.CHARSET);
    }

    @Override
    public String getHeader(String header) {
        // Returns null until the header chunk has been parsed, or when it held only a status line.
        if (headersParsed && headers != null) {
            return headers.get(header);
        }
        return null;
    }

    /**
     * The first call must hold the complete header block because it is parsed in one go; if
     * parsing fails, headersParsed stays false, so the next call is treated as headers again. Only
     * later calls add body bytes.
     */
    public void appendData(byte[] data) throws IOException {
        if (!headersParsed) {
            if (!this.parseHeaders(data)) {
                throw new IllegalArgumentException(
                        com.common.decrypt_string.decrypt(new int[]{21442, 170, 182, 182, 178, 226, 170, 167, 163, 166, 167, 176, 226, 178, 163, 176, 177, 167, 226, 167, 176, 176, 173, 176}));
            }
            this.headersParsed = true;
        } else {
            if (raw_buffer == null) {
                raw_buffer = new ByteArrayOutputStream();
            }
            raw_buffer.write(data);
        }
    }

    public byte[] readBytes() throws IllegalStateException, IOException {
        // A null body and an empty body both give a new empty array; a non-empty body is returned
        // as the internal array, not a copy.
        if (!(body != null && body.length > 0)) {
            return new byte[0];
        }
        return body;
    }

    /**
     * Null until decodeBody has built the stream.
     */
    public InputStream openStream() throws IllegalStateException, IOException {
        return body_stream;
    }

    @Override
    public void close() throws IllegalStateException, IOException {
        if (raw_buffer != null) {
            raw_buffer.close();
        }
        if (body_stream != null) {
            body_stream.close();
        }
    }

    /**
     * 解析返回数据 按需解压 生成body流
     */
    public boolean decodeBody() {
        //204表示无内容返回，body 数据为空
        if (204 == this.getStatusCode()) {
            // A 204 counts as success before bodyAllowed is consulted, and body and body_stream
            // stay null.
            return true;
        }
        // For statuses HttpStatusUtil flags as bodyless, the result is success when bodies were
        // not allowed and failure when they were.
        if (!bodyAllowed && HttpStatusUtil.isBodylessStatus(this.getStatusCode())) {
            return true;
        }
        if (bodyAllowed && HttpStatusUtil.isBodylessStatus(this.getStatusCode())) {
            return false;
        }
        // E.g. a 200 whose data held only the header chunk reaches this point and fails.
        if (this.raw_buffer == null) {
            return false;
        }
        String headerValue = getHeader(com.common.decrypt_string.decrypt(new int[]{50103, 244, 216, 217, 195, 210, 217, 195, 154, 242, 217, 212, 216, 211, 222, 217, 208}));
        if (!TextUtils.isEmpty(headerValue) && headerValue.contains(
                com.common.decrypt_string.decrypt(new int[]{19316, 19, 14, 29, 4}))) {
            // A decompression that returns null fails the decode and leaves body unset.
            byte[] uncompressBytes = StringEncoder.gzipDecompress(raw_buffer.toByteArray());
            if (uncompressBytes == null) {
                return false;
            }
            this.body = uncompressBytes;
            this.body_stream = new ByteArrayInputStream(body);
        } else {
            // Without the marker the buffered bytes are used as they are.
            this.body = raw_buffer.toByteArray();
            this.body_stream = new ByteArrayInputStream(body);
        }
        return true;

    }

    public boolean isHeadersParsed() {
        return headersParsed;
    }

    @Override
    public int getStatusCode() {
        // Reports 0 while no status line has been parsed.
        return statusLine == null ? 0 : statusLine.code;
    }

    /**
     * HTTP 状态行
     */
    public static final class StatusLine {
        public final String version;
        public final int code;
        public final String reason;

        public StatusLine(String version, int code, String reason) {
            this.version = version;
            this.code = code;
            this.reason = reason;
        }

        /**
         * Two layouts are accepted. After the first decoded prefix, index 7 holds a minor version
         * digit, index 8 a space and indexes 9 to 11 the code, so a line with '1' at 7, ' ' at 8,
         * "404" at 9 to 11 and " Not Found" after gives code 404 with reason "Not Found". After
         * the second prefix the code sits at indexes 4 to 6 and the protocol is fixed. Every other
         * shape throws ProtocolException.
         */
        public static StatusLine parseStatusLine(String statusLine) throws IOException {
            boolean hasReasonPhrase = statusLine.startsWith(com.common.decrypt_string.decrypt(new int[]{7822, 198, 218, 218, 222, 161, 191, 160}));
            int codeStart;
            String protocol;
            if (hasReasonPhrase) {
                codeStart = 9;
                // The length check must come before charAt(8); a line of exactly nine characters
                // gets past it and is rejected below by the end check.
                if (statusLine.length() < codeStart || statusLine.charAt(codeStart - 1) != ' ') {
                    throw new ProtocolException(com.common.decrypt_string.decrypt(new int[]{21026, 119, 76, 71, 90, 82, 71, 65, 86, 71, 70, 2, 81, 86, 67, 86, 87, 81, 2, 78, 75, 76, 71, 24, 2}) + statusLine);
                }
                // The digit before the space picks one of two decoded protocol names; any value
                // besides 0 or 1 is rejected.
                int httpMinorVersion = statusLine.charAt(codeStart - 2) - '0';
                switch (httpMinorVersion) {
                    case 0:
                        protocol = com.common.decrypt_string.decrypt(new int[]{19366, 238, 242, 242, 246, 137, 151, 136, 150});
                        break;
                    case 1:
                        protocol = com.common.decrypt_string.decrypt(new int[]{35557, 173, 177, 177, 181, 202, 212, 203, 212});
                        break;
                    default:
                        throw new ProtocolException(com.common.decrypt_string.decrypt(new int[]{21026, 119, 76, 71, 90, 82, 71, 65, 86, 71, 70, 2, 81, 86, 67, 86, 87, 81, 2, 78, 75, 76, 71, 24, 2}) + statusLine);
                }
            } else if (statusLine.startsWith(com.common.decrypt_string.decrypt(new int[]{2467, 234, 224, 250, 131}))) {
                codeStart = 4;
                protocol = com.common.decrypt_string.decrypt(new int[]{19366, 238, 242, 242, 246, 137, 151, 136, 150});
            } else {
                throw new ProtocolException(com.common.decrypt_string.decrypt(new int[]{21026, 119, 76, 71, 90, 82, 71, 65, 86, 71, 70, 2, 81, 86, 67, 86, 87, 81, 2, 78, 75, 76, 71, 24, 2}) + statusLine);
            }

            // The code is always three characters; text such as "2x0" fails parseInt and becomes a
            // ProtocolException.
            int end = codeStart + 3;
            if (statusLine.length() < end) {
                throw new ProtocolException(com.common.decrypt_string.decrypt(new int[]{21026, 119, 76, 71, 90, 82, 71, 65, 86, 71, 70, 2, 81, 86, 67, 86, 87, 81, 2, 78, 75, 76, 71, 24, 2}) + statusLine);
            }
            int responseCode;
            try {
                responseCode = Integer.parseInt(statusLine.substring(codeStart, end));
            } catch (NumberFormatException e) {
                throw new ProtocolException(com.common.decrypt_string.decrypt(new int[]{21026, 119, 76, 71, 90, 82, 71, 65, 86, 71, 70, 2, 81, 86, 67, 86, 87, 81, 2, 78, 75, 76, 71, 24, 2}) + statusLine);
            }

            String reasonPhrase = com.common.decrypt_string.decrypt(new int[]{14939});
            if (statusLine.length() > end) {
                // Text after the code must start with a space, which the reason substring then
                // skips; a line ending right after the code keeps the decoded default reason.
                if (statusLine.charAt(end) != ' ') {
                    throw new ProtocolException(com.common.decrypt_string.decrypt(new int[]{21026, 119, 76, 71, 90, 82, 71, 65, 86, 71, 70, 2, 81, 86, 67, 86, 87, 81, 2, 78, 75, 76, 71, 24, 2}) + statusLine);
                }
                reasonPhrase = statusLine.substring(codeStart + 4);
            }

            return new StatusLine(protocol, responseCode, reasonPhrase);
        }

        @Override
        public String toString() {
            StringBuilder result = new StringBuilder();
            result.append(version);
            result.append(' ');
            result.append(code);
            // parseStatusLine never yields a null reason, but the public constructor accepts one.
            if (reason != null) {
                result.append(' ');
                result.append(reason);
            }
            return result.toString();
        }
    }

    public static final class Headers2 {
        /**
         * The name sits at each even index and its value at the next odd one; capacity 20 covers
         * ten pairs before the list grows.
         */
        private final List<String> namesAndValues = new ArrayList<String>(
                20);

        /**
         * The private constructor means only BufferedResponse creates instances.
         */
        private Headers2() {
        }

        /**
         * The separator search starts at index 1, so a separator in the first position does not
         * split the line; such a line, or a line with no separator at all, is stored under a
         * decoded constant name. E.g. "A" + separator + " b" gives name "A" and value "b".
         */
        public Headers2 addLine(String line) {
            String separtor = com.common.decrypt_string.decrypt(new int[]{25551, 245});
            int index = line.indexOf(separtor, 1);
            if (index != -1) {
                return add(line.substring(0, index), line.substring(index + 1));
            } else if (line.startsWith(separtor)) {
                return add(com.common.decrypt_string.decrypt(new int[]{41865}), line.substring(1));
            } else {
                return add(com.common.decrypt_string.decrypt(new int[]{41865}), line);
            }
        }

        public Headers2 add(String name, String value) {
            namesAndValues.add(name);
            // The value is trimmed but the name is kept as given.
            namesAndValues.add(value.trim());
            return this;
        }

        public String get(String name) {
            // The search runs backwards from the last pair, so a repeated header returns its most
            // recent value; name matching ignores case, and a null name throws
            // NullPointerException.
            for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
                if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                    return namesAndValues.get(i + 1);
                }
            }
            return null;
        }

    }

}
