/*
 * Reads an InputStream to its end in 8192-byte chunks, collecting them in memory and returning
 * them as one array. The stream is left open.
 */
package com.valnezo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        final int bufLen = 8192;
        byte[] buf = new byte[bufLen];
        int readLen;

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Writes only readLen bytes, since a read can fill less than the whole buffer.
        while ((readLen = inputStream.read(buf, 0, bufLen)) != -1)
            outputStream.write(buf, 0, readLen);

        outputStream.flush();
        return outputStream.toByteArray();
    }
}
