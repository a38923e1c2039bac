/*
 * Reads a stream to its end and returns everything read as one byte array.
 */
package com.valnezo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils2 {

    public static byte[] readAllBytes(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int len;
        // read returns -1 only at end of stream, so a zero-length read just loops again. The
        // stream is left open for the caller.
        while ((len = is.read(buf, 0, buf.length)) != -1) {
            os.write(buf, 0, len);
        }
        os.flush();
        return os.toByteArray();
    }
}
