/*
 * Downloads an image with an HTTP GET and decodes the response body into a Bitmap, doing blocking
 * network I/O on the calling thread. Failures are logged and reported as a null result rather than
 * thrown.
 */
package com.vivo.unionsdk.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {

    public Bitmap loadBitmap(String imageUri) {
        String exceptionInfo = decrypt_string.decrypt(new int[]{59784, 235, 228, 231, 251, 237, 168, 237, 240, 235, 237,
                248, 252, 225, 231, 230});
        String tag = decrypt_string.decrypt(new int[]{60175, 70, 98, 110, 104, 106, 75, 96, 120, 97, 99, 96, 110,
                107, 91, 110, 124, 100});
        // A null or empty URI returns null without opening a connection.
        if(TextUtils.isEmpty(imageUri)){
           return null;
        }
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        InputStream in = null;
        // Start time for the elapsed milliseconds logged after decoding.
        long timet = System.currentTimeMillis();
        try {
            URL url = new URL(imageUri);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Bounds only the connect phase to 5000 ms; the read timeout keeps its default.
            connection.setConnectTimeout(5000);
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Any other status, such as 404 or 304, leaves bitmap null; a body BitmapFactory
            // cannot decode also yields null.
            if (responseCode == 200) {
                //得到服务端返回的输入流
                in = connection.getInputStream();
                //把输入流中的数据实例化为一张图片
                bitmap = BitmapFactory.decodeStream(in);
                LOG.d(tag, decrypt_string.decrypt(new int[]{39454, 121, 123, 106, 87, 115, 127, 121,
                        123, 62, 125, 113, 109, 106, 62, 106, 119, 115, 123, 62}) + (System.currentTimeMillis() - timet));
            }
        } catch (Exception e) {
            // Malformed URLs, a ClassCastException for schemes that don't give an
            // HttpURLConnection, and I/O errors all end here and return null.
            LOG.e(tag, decrypt_string.decrypt(new int[]{47069, 186, 184, 169, 148, 176, 188, 186, 184, 253,
                    184, 165, 190, 184, 173, 169, 180, 178, 179}), e);
        } finally {
            // The stream is closed before the connection is released; a failure to close is only
            // logged, and any decoded bitmap is still returned.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LOG.e(tag,exceptionInfo,e);
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }

}
