// Stand-in for the GDT SDK's writer that appends a whole stream to the file.
package com.qq.e.comm.plugin.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FullStreamWriter extends AbstractStreamWriter {
    public FullStreamWriter(InputStream input, File file, ProgressListener listener) {
        super(input, file, listener);
    }

    @Override
    public int copyInput(FileOutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while (!paused.get()) {
            try {
                read = input.read(buffer);
            } catch (IOException e) {
                throw new ReadException(e);
            }
            if (read == -1) {
                break;
            }
            try {
                output.write(buffer, 0, read);
            } catch (IOException e) {
                throw new WriteException(e);
            }
            listener.onProgress(file.length());
        }
        return paused.get() ? 0x80 : 0;
    }
}
