/*
 * Sends a file plus optional text fields to a server in one HTTPS POST and reports the outcome
 * through UploadCallback. upload builds the connection, secures it with a socket factory made from
 * the platform's default X509 trust manager, then streams a body of delimited parts: the file's
 * header block and raw bytes, one part per form field from writeFormField, and a closing marker.
 * readResponse then reads the reply and picks onSuccess or onError, while failures inside upload
 * are caught and reported as onError with code -1.
 */
package com.bytedance.sdk.openadsdk.upload;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.storage.FileUtils;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 文件上传实现
 */
public class MultipartUploader {

    /**
     * Initialises an SSLContext with the given trust manager plus the provider's default key
     * managers and randomness (the two nulls); any failure becomes a RuntimeException, which
     * upload's catch turns into onError(-1).
     */
    private static SSLSocketFactory createSocketFactory(X509TrustManager selfTrustManager) {
        SSLSocketFactory ssfFactory;
        try {
            SSLContext sc = SSLContext.getInstance(decrypt_string.decrypt(new int[]{7116, 152, 128, 159}));
            sc.init(null, new TrustManager[]{selfTrustManager}, null);
            ssfFactory = sc.getSocketFactory();
        } catch (Throwable e) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{12932, 202, 235, 164, 215, 253, 247, 240, 225, 233, 164, 208, 200, 215}), e);
        }
        return ssfFactory;
    }

    /**
     * A null KeyStore makes the factory use the system default trust store. Exactly one
     * X509TrustManager is required; anything else throws inside the try, so it is logged and the
     * method returns null instead of throwing.
     */
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(decrypt_string.decrypt(new int[]{11573, 96, 91, 80, 77, 69, 80, 86, 65, 80, 81, 21, 81, 80, 83, 84, 64, 89, 65, 21, 65, 71, 64, 70, 65, 21, 88, 84, 91, 84, 82, 80, 71, 70, 15}) + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{57157, 13, 49, 49, 53, 54}), e);
        }
        return null;
    }

    public void upload(String url, File file, Map<String, String> paramsToBody, UploadCallback callback, Map<String, String> header) {
        String boundaryMark = decrypt_string.decrypt(new int[]{57522, 159, 159});
        String end = decrypt_string.decrypt(new int[]{43731, 222, 217});
        HttpsURLConnection connection = null;
        DataOutputStream os = null;
        try {
            URL urlPath = new URL(url);
            // The cast requires an https URL; an http URL yields a plain connection, the cast
            // fails, and the caller gets onError(-1, ...) from the catch below.
            connection = (HttpsURLConnection) urlPath.openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(20000); //设置读取数据超时
            connection.setConnectTimeout(10000);//设置连接超时
            connection.setDoOutput(true);//DoOutput和DoInput分别表示输出输入，明确是否输出以及输入
            connection.setDoInput(true);
            connection.setUseCaches(false);
            String tag = UUID.randomUUID().toString();
            // Caller headers go first, so the fixed header set right after the loop replaces any
            // caller value for the same key.
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // The header value ends with the random tag, and the same tag follows each part marker
            // written into the body, so each request gets its own separator.
            connection.setRequestProperty(decrypt_string.decrypt(new int[]{11385, 58, 22, 23, 13, 28, 23, 13, 84, 45, 0, 9, 28}), decrypt_string.decrypt(new int[]{64574, 83, 75, 82, 74, 87, 78, 95, 76, 74, 17, 88, 81, 76, 83, 19, 90, 95, 74, 95, 5, 92, 81, 75, 80, 90, 95, 76, 71, 3}) + tag);
            connection.setSSLSocketFactory(createSocketFactory(getDefaultTrustManager()));
            connection.connect();
            os = new DataOutputStream(connection.getOutputStream());//得到http下游
            // The file part's header carries file.getName() and file.length() in bytes, and ends
            // with end written twice before the raw file bytes are copied.
            os.writeBytes(
                    boundaryMark + tag + end
                            + decrypt_string.decrypt(new int[]{44259, 160, 140, 141, 151, 134, 141, 151, 206, 167, 138, 144, 147, 140, 144, 138, 151, 138, 140, 141, 217, 195, 133, 140, 145, 142, 206, 135, 130, 151, 130, 216, 195, 141, 130, 142, 134, 222, 193, 143, 140, 132, 165, 138, 143, 134, 193, 216, 195, 133, 138, 143, 134, 141, 130, 142, 134, 222, 193}) + file.getName()
                            + decrypt_string.decrypt(new int[]{56691, 81}) + end
                            + decrypt_string.decrypt(new int[]{10614, 53, 25, 24, 2, 19, 24, 2, 91, 34, 15, 6, 19, 76, 86, 27, 3, 26, 2, 31, 6, 23, 4, 2, 89, 16, 25, 4, 27, 91, 18, 23, 2, 23}) + end
                            + decrypt_string.decrypt(new int[]{40090, 217, 245, 244, 238, 255, 244, 238, 183, 214, 255, 244, 253, 238, 242, 160, 186}) + file.length() + end + end);
            os.flush();
            FileUtils.copyFileToStream(os, file);
            os.writeBytes(end);
            if (paramsToBody != null) {
                for (Map.Entry<String, String> entry : paramsToBody.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Entries with a null key or null value are skipped rather than written as
                    // empty fields.
                    if (value != null && key != null) {
                        writeFormField(os, key, value, tag);
                    }
                }
            }
            os.writeBytes(boundaryMark + tag + boundaryMark + end);
            os.flush();
            os.close();
            readResponse(connection, callback);
        } catch (Throwable e) {
            LogUtils.log(decrypt_string.decrypt(new int[]{49046, 222, 226, 226, 230, 229}), e);
            if (callback != null) {
                callback.onError(-1, e.getMessage());
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            FileUtils.closeQuietly(os);
        }
    }

    /**
     * Writes one text field: a leading end, a marker followed by the shared tag, a header naming
     * the field id, a length header, the value and a trailing end. writeBytes emits one byte per
     * char (its low eight bits), so the length written equals the number of value bytes sent.
     */
    private void writeFormField(DataOutputStream os, String id, String value, String tag) throws IOException {
        String end = decrypt_string.decrypt(new int[]{454, 203, 204});
        os.writeBytes(end +
                decrypt_string.decrypt(new int[]{53503, 210, 210}) +
                tag +
                end +
                decrypt_string.decrypt(new int[]{57223, 196, 232, 233, 243, 226, 233, 243, 170, 195, 238, 244, 247, 232, 244, 238, 243, 238, 232, 233, 189, 167, 225, 232, 245, 234, 170, 227, 230, 243, 230, 188, 167, 233, 230, 234, 226, 186, 165}) +
                id +
                decrypt_string.decrypt(new int[]{2041, 219, 194}) +
                end +
                decrypt_string.decrypt(new int[]{37060, 135, 171, 170, 176, 161, 170, 176, 233, 136, 161, 170, 163, 176, 172, 254, 228}) +
                value.length() +
                end + end +
                value +
                end);
    }

    private void readResponse(HttpURLConnection conn, UploadCallback callback) throws IOException {
        int res = conn.getResponseCode(); //获取响应
        // 错误响应的内容在错误流中
        InputStream input = res >= HttpURLConnection.HTTP_BAD_REQUEST ? conn.getErrorStream() : conn.getInputStream();
        StringBuilder result = new StringBuilder();
        if (input != null) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            String temp;
            // readLine drops line terminators, so a multi-line reply arrives as one string with
            // its lines joined directly.
            while ((temp = reader.readLine()) != null) {
                result.append(temp);
            }
        }

        // Only exactly 200 counts as success; a 201 or 204 goes to onError with that status and
        // the body.
        if (res == HttpURLConnection.HTTP_OK) {
            if (callback != null) {
                callback.onSuccess(result.toString());
            }
        } else {
            if (callback != null) {
                callback.onError(res, result.toString());
            }
        }
    }

    /**
     * onError's code is an HTTP status from readResponse, or -1 when upload caught an exception.
     */
    public interface UploadCallback {
        void onError(int code, String errorMessage);

        void onSuccess(String data);
    }
}
