package com.qq.e.comm.plugin.cache2;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * URL 工具类，负责 URL 编解码、连接创建以及基础参数校验。
 */
public class UrlUtil {
    /**
     * 解码工具入参的字符串。
     */
    public static String decode(String param) {
        final String encoding = decrypt_string.decrypt(new int[]{45626, 111, 110, 124, 23, 2});
        try {
            return URLDecoder.decode(param, encoding);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{57850, 191, 136, 136, 149, 136, 218, 158, 159, 153, 149, 158, 147, 148, 157, 218, 143, 136, 150}), e);
        }
    }

    public static HttpURLConnection openConnection6(String url, int timeoutMillis) throws IOException, NetworkException {
        HttpURLConnection conn;
        boolean isRedirect = false;
        int count = 0;
        do {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{52058, 21, 42, 63, 52, 122, 57, 53, 52, 52, 63, 57, 46, 51, 53, 52, 122, 122, 46, 53, 122}) + url);
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (timeoutMillis > 0) {
                conn.setConnectTimeout(timeoutMillis);
                conn.setReadTimeout(timeoutMillis);
            }
            int code = conn.getResponseCode();
            isRedirect = code == HttpURLConnection.HTTP_MOVED_PERM ||
                    code == HttpURLConnection.HTTP_MOVED_TEMP ||
                    code == HttpURLConnection.HTTP_SEE_OTHER;
            if (isRedirect) {
                url = conn.getHeaderField(decrypt_string.decrypt(new int[]{41097, 197, 230, 234, 232, 253, 224, 230, 231}));
                count++;
                conn.disconnect();
            }
            if (count > 5) {
                throw new NetworkException(decrypt_string.decrypt(new int[]{30845, 41, 18, 18, 93, 16, 28, 19, 4, 93, 15, 24, 25, 20, 15, 24, 30, 9, 14, 71, 93}) + count);
            }
        } while (isRedirect);

        return conn;
    }

    public static void checkRange(byte[] target, long pos, int size) throws NetworkException {
        Preconditions.requireNonNull(target, decrypt_string.decrypt(new int[]{27376, 178, 133, 150, 150, 149, 130, 208, 157, 133, 131, 132, 208, 146, 149, 208, 158, 159, 132, 208, 158, 133, 156, 156, 209}));
        Preconditions.checkArgument(pos >= 0, decrypt_string.decrypt(new int[]{35139, 7, 34, 55, 34, 99, 44, 37, 37, 48, 38, 55, 99, 46, 54, 48, 55, 99, 33, 38, 99, 51, 44, 48, 42, 55, 42, 53, 38, 98}));
        Preconditions.checkArgument((size >= 0 && size <= target.length), decrypt_string.decrypt(new int[]{24387, 15, 38, 45, 36, 55, 43, 99, 46, 54, 48, 55, 99, 33, 38, 99, 42, 45, 99, 49, 34, 45, 36, 38, 99, 24, 115, 109, 109, 33, 54, 37, 37, 38, 49, 109, 47, 38, 45, 36, 55, 43, 30}));
    }

    /**
     * 编码工具入参的字符串。
     */
    public static String encode(String param) {
        final String enc = decrypt_string.decrypt(new int[]{44867, 22, 23, 5, 110, 123});
        try {
            return URLEncoder.encode(param, enc);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{896, 197, 242, 242, 239, 242, 160, 229, 238, 227, 239, 228, 233, 238, 231, 160, 245, 242, 236}), e);
        }
    }
}
