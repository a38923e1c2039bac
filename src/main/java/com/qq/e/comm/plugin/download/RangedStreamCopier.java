/*
 * Copies at most limit bytes from an input stream into a file, with the base writer's write()
 * driving copyInput(). The file length is reported as progress before the loop and after each
 * chunk. Read and write failures are wrapped in separate ReadException and WriteException types.
 * Stopping before the limit sets an error message and returns 4194304.
 */
package com.qq.e.comm.plugin.download;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class RangedStreamCopier extends AbstractStreamWriter {
    private final long limit;

    public RangedStreamCopier(InputStream is, long limit, File dest, ProgressListener progressListener) {
        super(is, dest, progressListener);
        this.limit = limit;
    }

    @Override
    public int write() {
        // A limit of zero or less skips the base write entirely and counts as success.
        if (limit <= 0) {
            return 0;
        }
        return super.write();
    }

    @Override
    public int copyInput(FileOutputStream fos) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        long remaining = limit;
        listener.onProgress(file.length());
        for (; remaining > 0 && !paused.get(); remaining -= read) {
            try {
                // Each read asks for at most min(remaining, 8192) bytes; for a limit of 10000 that
                // is 8192, then 1808.
                read = input.read(buffer, 0, (int) Math.min(remaining, 8192));
            } catch (IOException e) {
                throw new ReadException(e);
            }
            if (read <= 0 || paused.get()) break;
            try {
                fos.write(buffer, 0, read);
            } catch (IOException e) {
                throw new WriteException(e);
            }
            listener.onProgress(file.length());
        }
        // A nonzero remainder means the stream ended or a pause came before the limit was reached.
        if (remaining != 0) {
            errorMessage = decrypt_string.decrypt(new int[]{4264, 230, 205, 220, 223, 199, 218, 195, 237, 218, 218, 225, 198, 216,
                    221, 220, 251, 220, 218, 205, 201, 197, 236, 199, 205, 219, 230, 199, 220, 251, 221, 216, 216, 199,
                    218, 220, 237, 198, 199, 221, 207, 192, 234, 209, 220, 205, 219, 233, 219, 237, 208, 216, 205, 203,
                    220, 205, 204, 136});
            return 4194304;
        }
        return 0;
    }
}
