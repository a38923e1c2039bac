/*
 * Appends bytes from an input stream to a file on disk, handing the copy loop to a subclass and
 * turning each kind of I/O failure into an integer code plus a stored message. Callers build the
 * writer with the stream, target file and progress listener, call write, then read
 * getErrorMessage. pause only flips a shared flag that a subclass copy loop can check.
 */
package com.qq.e.comm.plugin.download;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbstractStreamWriter {

  /**
   * Lets copyInput mark a failure on the input side so that write reports it with its own code and
   * message.
   */
  public static class ReadException extends IOException {

    public ReadException(final IOException e) {
      super(e);
    }
  }

  public static class WriteException extends IOException {

    public WriteException(final IOException e) {
      super(e);
    }
  }

  public final InputStream input;

  public final File file;

  public final ProgressListener listener;

  /**
   * Set by pause, which may run on another thread; the atomic flag makes the change visible to the
   * copy loop without locking.
   */
  public AtomicBoolean paused = new AtomicBoolean(false);

  /**
   * Stays null unless write catches an exception.
   */
  public String errorMessage;

  public AbstractStreamWriter(final InputStream input, final File file,
      final ProgressListener listener) {
    this.input = input;
    this.file = file;
    this.listener = listener;
  }

  /**
   * Returns whatever copyInput returns on success, otherwise a fixed power-of-two code per
   * exception type; FileDownloadTask ORs the result into its status, so the codes work as separate
   * bits.
   */
  public int write() {
    FileOutputStream stream;
    try {
      // 以追加方式打开，续写已下载的部分
      stream = new FileOutputStream(file, true);
    } catch (IOException e) {
      errorMessage = decrypt_string.decrypt(new int[]{34891, 30, 37, 0, 37, 36, 60, 37, 14, 51, 40, 46, 59, 63, 34, 36, 37, 28, 35, 34, 39, 46, 8, 57, 46, 42, 63, 46, 4, 62, 63, 59, 62, 63, 24, 63, 57, 46, 42, 38, 13, 36, 57, 27, 42, 57, 63, 34, 63, 34, 36, 37, 13, 34, 39, 46, 113}) + e.getMessage();
      return 512;
    }
    try {
      return copyInput(stream);
    } catch (SocketTimeoutException e) {
      errorMessage = decrypt_string.decrypt(new int[]{39516, 15, 51, 63, 55, 57, 40, 8, 53, 49, 57, 51, 41, 40, 25, 36, 63, 57, 44, 40, 53, 51, 50, 11, 52, 53, 48, 57, 24, 51, 12, 61, 46, 40, 53, 40, 53, 51, 50, 14, 11, 102}) + e.getMessage();
      return 16777216;
    } catch (SocketException e) {
      errorMessage = decrypt_string.decrypt(new int[]{30772, 97, 90, 95, 90, 91, 67, 103, 91, 87, 95, 81, 64, 113, 76, 87, 81, 68, 64, 93, 91, 90, 99, 92, 93, 88, 81, 112, 91, 100, 85, 70, 64, 93, 64, 93, 91, 90, 102, 99, 14}) + e.getMessage();
      return 4194304;
    } catch (ReadException e) {
      errorMessage = decrypt_string.decrypt(new int[]{61524, 6, 49, 53, 48, 29, 27, 17, 44, 55, 49, 36, 32, 61, 59, 58, 3, 60, 61, 56, 49, 16, 59, 4, 53, 38, 32, 61, 32, 61, 59, 58, 6, 3, 110}) + e.getMessage();
      return 524288;
    } catch (WriteException e) {
      errorMessage = decrypt_string.decrypt(new int[]{27201, 22, 51, 40, 53, 36, 8, 14, 4, 57, 34, 36, 49, 53, 40, 46, 47, 22, 41, 40, 45, 36, 5, 46, 17, 32, 51, 53, 40, 53, 40, 46, 47, 19, 22, 123}) + e.getMessage();
      return 512;
    } catch (IOException e) {
      errorMessage = decrypt_string.decrypt(new int[]{42624, 213, 238, 235, 238, 239, 247, 201, 207, 197, 248, 227, 229, 240, 244, 233, 239, 238, 215, 232, 233, 236, 229, 196, 239, 208, 225, 242, 244, 233, 244, 233, 239, 238, 210, 215, 186}) + e.getMessage();
      return 2;
    } finally {
      // Closing also runs on success, and a close failure is swallowed so it cannot replace the
      // code already being returned.
      try {
        stream.close();
      } catch (Throwable th) {
        /* eat it */
      }
    }
  }

  /**
   * Subclasses copy from input into the append-mode stream; their return value passes straight out
   * of write, and throwing ReadException or WriteException picks the reported failure code.
   */
  public abstract int copyInput(FileOutputStream output) throws IOException;

  public String getErrorMessage() {
    return errorMessage;
  }

  public final void pause() {
    paused.set(true);
  }
}
