/*
 * Downloads one HTTP response body into a file, resuming from the bytes already on disk. download
 * compares the expected length with the file size and finishes at once if the file is complete.
 * Otherwise it picks a full or ranged writer over the connection's stream and ORs that writer's
 * result into status. The writer is kept in a field so that pause can stop it and then drop the
 * connection.
 */
package com.qq.e.comm.plugin.download;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.transport.download.connection.HttpResponse2;

import java.io.File;
import java.io.IOException;

/**
 * 下载任务
 */
public class FileDownloadTask implements DownloadTask3 {

  private final HttpResponse2 connection;

  private final File file;

  private final long contentLength;

  private AbstractStreamWriter writer;

  private String errorMessage;

  private int status;

  /**
   * 下载任务
   * @param connection 网络连接
   * @param file 文件
   */
  public FileDownloadTask(final HttpResponse2 connection, final File file,
      final long contentLength) {
    this.connection = connection;
    this.file = file;
    this.contentLength = contentLength;
  }

  @Override
  public int download(final ProgressListener listener) {
    try {
      // Example: contentLength 1000 with 400 bytes on disk gives restContent 600 for the ranged
      // copier; with 1000 bytes on disk it gives 0, and the early return reports full progress.
      long restContent = contentLength - file.length();
      // 文件已完整下载
      if (restContent == 0 && contentLength > 0) {
        listener.onProgress(file.length());
        return 0;
      }

      // A length of zero or less is treated as unknown, so the whole stream is written rather than
      // a counted remainder.
      if (contentLength <= 0) {
        writer = new FullStreamWriter(connection.openStream(), file, listener);
      } else {
        writer =
            new RangedStreamCopier(connection.openStream(), restContent, file, listener);
      }
      // OR keeps any flags already in status, so flags from an earlier call on the same task stay
      // set.
      status |= writer.write();
      errorMessage = writer.getErrorMessage();
    } catch (IllegalStateException e) {
      status |= 0x800000;
      errorMessage = decrypt_string.decrypt(new int[]{27123, 186, 159, 159, 150, 148, 146, 159, 160, 135, 146, 135, 150, 182, 139, 144, 150, 131, 135, 154, 156, 157, 164, 155, 154, 159, 150, 183, 156, 190, 146, 154, 157, 163, 146, 129, 135, 154, 135, 154, 156, 157, 183, 156, 132, 157, 159, 156, 146, 151, 150, 129, 164, 156, 129, 152});
    } catch (IOException e) {
      status |= 0x400000;
      errorMessage = decrypt_string.decrypt(new int[]{18463, 74, 113, 116, 113, 112, 104, 113, 81, 122, 107, 104, 112, 109, 116, 90, 103, 124, 122, 111, 107, 118, 112, 113, 72, 119, 118, 115, 122, 91, 112, 82, 126, 118, 113, 79, 126, 109, 107, 118, 107, 118, 112, 113, 91, 112, 104, 113, 115, 112, 126, 123, 122, 109, 72, 112, 109, 116}) + e.getMessage();
    }

    return status;
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public int getStatus() {
    return status;
  }

  @Override
  public void pause() {
    // writer is still null before download has chosen one; in that case pausing only disconnects.
    if (writer != null) {
      writer.pause();
    }
    if (connection != null) {
      connection.disconnect();
    }
  }
}
