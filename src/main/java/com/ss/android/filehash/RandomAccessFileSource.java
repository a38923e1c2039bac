/*
 * Adapts a RandomAccessFile to SeekableSource so the hashing code can read a file by position;
 * each method forwards to the wrapped file.
 */
package com.ss.android.filehash;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessFileSource implements SeekableSource {
   private final RandomAccessFile file;

   public RandomAccessFileSource(File file) throws FileNotFoundException {
      this.file = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{15_363, 113}));
   }

   @Override
   public void close() throws IOException {
      this.file.close();
   }

   @Override
   public long length() throws IOException {
      return this.file.length();
   }

   @Override
   public int read(byte[] buffer, int offset, int count) throws IOException {
      return this.file.read(buffer, offset, count);
   }

   @Override
   public void seek(long position, long length) throws IOException {
      // Only the position is used; the length argument is ignored and reads continue from this
      // point.
      this.file.seek(position);
   }
}
