/*
 * Gives byte-level read access to a locally cached copy of a remote resource, keyed by its URL.
 * The constructor asks the download manager for the backing file. When the URL is not yet cached,
 * it opens that file as a RandomAccessFile and loads the MIME type and expected length. Callers
 * then use readAt with absolute offsets, and use hasGrown and isComplete to follow the file as it
 * fills. Every readAt first asks the download manager whether the URL is cached. It reports the
 * outcome to an optional ReadStateListener, and once the URL is cached it refuses to read. close
 * releases the file handle.
 */
package com.qq.e.comm.plugin.cache2;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.download.GlobalHolder;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CacheFile
{
  private final File file;
  private RandomAccessFile accessFile;
  private ReadStateListener listener;
  /**
   * Size seen by the previous hasGrown call that found growth; starts at 0 and is only ever
   * raised.
   */
  private long lastSize;
  private final String url;
  private String mimeType;
  /**
   * Stays 0 until loadInfo finds cache info for the URL.
   */
  private long expectedLength;
  
  /**
   * Wraps a FileNotFoundException from opening the file in a CacheException that carries the URL.
   * No other failure is caught here.
   */
  public CacheFile(String paramString)
    throws CacheException
  {
    this.url = paramString;
    this.file = GlobalHolder.DownloadManager2.getInstance().getCacheFile(paramString);
    // An already cached URL returns here without opening the file or loading info. accessFile then
    // stays null, so readAt throws, while getMimeType and getExpectedLength still load info
    // lazily.
    if (isCached()) {
      return;
    }
    Logger2.debug(decrypt_string.decrypt(new int[] { 30583, 33, 30, 19, 18, 24, 52, 22, 20, 31, 18, 40, 30, 25, 30, 3, 87, 49, 30, 27, 18, 52, 22, 20, 31, 18, 87, 19, 30, 5, 77, 87 }) + FileUtil.getCacheRootDir() + decrypt_string.decrypt(new int[] { 41145, 149, 153, 215, 216, 212, 220, 131, 153 }) + FileUtil.getHashedName(paramString), new Object[0]);
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 14847, 169, 150, 155, 154, 144, 188, 158, 156, 151, 154, 160, 150, 145, 150, 139, 223, 185, 150, 147, 154, 188, 158, 156, 151, 154, 223 }));
    localStringBuilder.append(this.file);
    Logger2.debug(localStringBuilder.toString(), new Object[0]);
    String str = decrypt_string.decrypt(new int[] { 64464, 162 });
    try
    {
      // The open mode is whatever string str holds. If opening fails, loadInfo is skipped and the
      // catch below runs.
      this.accessFile = new RandomAccessFile(this.file, str);
      loadInfo();
      return;
    }
    catch (FileNotFoundException localFileNotFoundException)
    {
      StringBuilder localStringBuilder2 = new StringBuilder();
      localStringBuilder2.append(decrypt_string.decrypt(new int[] { 27044, 225, 214, 214, 203, 214, 132, 203, 212, 193, 202, 205, 202, 195, 132, 199, 203, 202, 202, 193, 199, 208, 205, 203, 202, 136, 132, 203, 212, 193, 202, 132, 194, 205, 200, 193, 132, 194, 203, 214, 132 }));
      localStringBuilder2.append(this.url);
      throw new CacheException(localStringBuilder2.toString(), localFileNotFoundException);
    }
  }
  
  /**
   * Copies the MIME type and expected length from the download manager's cache info. When no info
   * exists, both fields keep their current values, null and 0 at first.
   */
  private void loadInfo()
  {
    Pair localPair = GlobalHolder.DownloadManager2.getInstance().getCacheInfo(this.url);
    if (localPair != null)
    {
      this.mimeType = ((String)localPair.first);
      this.expectedLength = ((Long)localPair.second).longValue();
    }
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 63800, 110, 81, 92, 93, 87, 123, 89, 91, 80, 93, 103, 94, 93, 76, 91, 80, 123, 87, 86, 76, 93, 86, 76, 113, 86, 94, 87, 24, 85, 81, 85, 93, 2 }));
    localStringBuilder.append(this.mimeType);
    localStringBuilder.append(decrypt_string.decrypt(new int[] { 64448, 236, 224, 180, 175, 180, 161, 172, 140, 165, 174, 167, 180, 168, 250 }));
    localStringBuilder.append(this.expectedLength);
    Logger2.debug(localStringBuilder.toString(), new Object[0]);
  }
  
  /**
   * Returns the count from RandomAccessFile.read, which is -1 when the offset is at or past the
   * end of the file. The count can be smaller than paramInt if less data is on disk.
   */
  public int readAt(byte[] paramArrayOfByte, long paramLong, int paramInt)
    throws CacheException
  {
    String str1 = decrypt_string.decrypt(new int[] { 65103, 10, 61, 61, 32, 61, 111, 61, 42, 46, 43, 38, 33, 40, 111, 43, 46, 59, 46, 111, 41, 61, 32, 34, 111 });
    if (this.accessFile == null)
    {
      String str2 = decrypt_string.decrypt(new int[] { 62357, 181, 243, 252, 249, 240, 181, 252, 230, 181, 251, 224, 249, 249 });
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(str1);
      localStringBuilder.append(this.url);
      localStringBuilder.append(str2);
      throw new CacheException(localStringBuilder.toString());
    }
    // Checked on every call, so once the download manager marks the URL cached, each later read
    // notifies the listener with true and throws instead of reading.
    if (isCached())
    {
      ReadStateListener localReadStateListener = this.listener;
      if (localReadStateListener != null) {
        localReadStateListener.onStateChanged(true);
      }
      throw new CacheException(decrypt_string.decrypt(new int[] { 55333, 99, 76, 73, 64, 5, 65, 74, 82, 75, 73, 74, 68, 65, 5, 64, 87, 87, 74, 87 }));
    }
    ReadStateListener localReadStateListener = this.listener;
    if (localReadStateListener != null) {
      localReadStateListener.onStateChanged(false);
    }
    try
    {
      // Seeks to the absolute offset on each call, so calls need not come in order. Seeking past
      // the end is allowed, and the read that follows then returns -1.
      this.accessFile.seek(paramLong);
      paramInt = this.accessFile.read(paramArrayOfByte, 0, paramInt);
      return paramInt;
    }
    catch (IOException localIOException)
    {
      // The original IOException is not chained here, unlike in the constructor and close.
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append(str1);
      localStringBuilder.append(this.url);
      localStringBuilder.append(decrypt_string.decrypt(new int[] { 60861, 157, 207, 216, 220, 217, 157, 216, 197, 222, 216, 205, 201, 212, 210, 211 }));
      throw new CacheException(localStringBuilder.toString());
    }
  }
  
  /**
   * Throws NullPointerException when the constructor skipped opening the file.
   */
  public long length()
    throws IOException
  {
    return this.accessFile.length();
  }
  
  public void setListener(ReadStateListener paramReadStateListener)
  {
    this.listener = paramReadStateListener;
  }
  
  /**
   * Does nothing when no file was opened. The field is not cleared afterwards, so later reads
   * reach a closed RandomAccessFile and fail with the wrapped IOException.
   */
  public void close()
    throws CacheException
  {
    RandomAccessFile localRandomAccessFile = this.accessFile;
    if (localRandomAccessFile != null) {
      try
      {
        localRandomAccessFile.close();
        return;
      }
      catch (IOException localIOException)
      {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(decrypt_string.decrypt(new int[] { 12519, 162, 149, 149, 136, 149, 199, 132, 139, 136, 148, 142, 137, 128, 199, 129, 142, 139, 130, 199, 129, 136, 149, 199 }));
        localStringBuilder.append(this.url);
        throw new CacheException(localStringBuilder.toString(), localIOException);
      }
    }
  }
  
  public String getMimeType()
  {
    // A null or empty MIME type triggers another lookup, so a value cached after construction is
    // still picked up.
    if (TextUtils.isEmpty(this.mimeType)) {
      loadInfo();
    }
    return this.mimeType;
  }
  
  /**
   * Returns true only when the on-disk length exceeds lastSize, and records the new length. A
   * first call on a non-empty file is therefore true.
   */
  public boolean hasGrown()
    throws IOException
  {
    StringBuilder localStringBuilder;
    if ((this.file != null) && (this.accessFile != null))
    {
      long l = length();
      // Example: lastSize 0 and length 4096 returns true and sets lastSize to 4096. A second call
      // at 4096 logs both sizes and returns false.
      if (this.lastSize < l)
      {
        this.lastSize = l;
        return true;
      }
      localStringBuilder = new StringBuilder();
      localStringBuilder.append(decrypt_string.decrypt(new int[] { 5025, 247, 200, 197, 196, 206, 226, 192, 194, 201, 196, 254, 200, 210, 226, 192, 194, 201, 196, 224, 215, 192, 200, 205, 192, 195, 205, 196, 129, 205, 192, 210, 213, 224, 215, 192, 200, 205, 192, 195, 205, 196, 237, 196, 207, 198, 213, 201, 155 }));
      localStringBuilder.append(this.lastSize);
      localStringBuilder.append(decrypt_string.decrypt(new int[] { 8809, 69, 73, 10, 28, 27, 27, 12, 7, 29, 40, 31, 8, 0, 5, 8, 11, 5, 12, 37, 12, 7, 14, 29, 1, 83 }));
      localStringBuilder.append(l);
      Logger2.debug(localStringBuilder.toString(), new Object[0]);
    }
    else
    {
      localStringBuilder = new StringBuilder();
      localStringBuilder.append(decrypt_string.decrypt(new int[] { 4844, 186, 133, 136, 137, 131, 175, 141, 143, 132, 137, 179, 133, 159, 175, 141, 143, 132, 137, 173, 154, 141, 133, 128, 141, 142, 128, 137, 204, 138, 133, 128, 137, 214 }));
      localStringBuilder.append(this.file);
      localStringBuilder.append(decrypt_string.decrypt(new int[] { 63542, 26, 22, 68, 87, 88, 82, 89, 91, 119, 85, 85, 83, 69, 69, 112, 95, 90, 83, 12 }));
      localStringBuilder.append(this.accessFile);
      Logger2.debug(localStringBuilder.toString(), new Object[0]);
    }
    return false;
  }
  
  /**
   * Reads the field directly, without the reload done in getExpectedLength. With no loaded info
   * the expected length is 0, so only an empty file compares equal.
   */
  public boolean isComplete()
    throws IOException
  {
    return length() == this.expectedLength;
  }
  
  public boolean isCached()
  {
    return GlobalHolder.DownloadManager2.getInstance().isCached(this.url);
  }
  
  /**
   * Any value of 0 or less repeats the lookup, so each call re-queries until a positive length
   * arrives.
   */
  public long getExpectedLength()
  {
    if (this.expectedLength <= 0L) {
      loadInfo();
    }
    return this.expectedLength;
  }
  
  /**
   * readAt calls this with true when the URL is already cached and the read is refused, and with
   * false just before reading from the file.
   */
  public static abstract interface ReadStateListener
  {
    public abstract void onStateChanged(boolean paramBoolean);
  }
}
