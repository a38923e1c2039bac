/*
 * Listens for one broadcast action and tracks whether the device has an active, connected network,
 * then tells registered FinishListeners about it. The constructor registers the receiver with the
 * application context. onReceive passes each broadcast to a ConnectivityTask on a worker thread
 * through EventQueue. That task calls checkConnected and then, on the main thread, stores the
 * result with applyConnected and walks a snapshot of the listeners. The connected flag and the
 * listener set are guarded by the instance monitor. unregister releases the registration made in
 * the constructor.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
  private static int index;
  private static int[] keyTable;
  private static String tag;
  private static int sequence;

  /**
   * Written only by setConnected and read only by isConnected, both under the instance lock; false
   * until a broadcast has been processed.
   */
  private boolean connected = false;
  /**
   * Changed only inside synchronized blocks; as a HashSet it keeps one entry for a listener added
   * twice.
   */
  private Set<FinishListener> listeners = new HashSet<>();
  /**
   * Holds the application context, so registerReceiver in the constructor and unregisterReceiver
   * in unregister use the same long-lived context.
   */
  private Context context;

  static {
    // Order matters: keyTable must be filled before decodeString runs, because decodeString clones
    // it.
    sequence = 1;
    initKeyTable();
    int pid = android.os.Process.myPid();
    // The second argument is the decoded length; for any process id below 2^22 the shift gives 0,
    // so it is 20, the full output of these 10 ints.
    tag = decodeString(new int[] { 1629707547, 657328492, 1858167539, -1219310141, -1651965719, 1346697530, -1156818960, -1995905252, -1348457785, 1815394219 }, 20 - (pid >> 22)).intern();
    int flag = index + 67;
    sequence = flag % 128;
    if (flag % 2 == 0) {
      throw null;
    }
  }

  public ConnectivityReceiver(Context context)
  {
    // A null context throws NullPointerException here, before anything is registered.
    this.context = context.getApplicationContext();
    int tid = android.os.Process.myTid();
    // 16 ints decode to a 32-char buffer; for a thread id below 2^22 the length is 30.
    Logger2.verbose(tag, decodeString(new int[] { 1895305721, 1332865827, -1545500110, 243575598, -1149866182, -1645084613, 2145995328, -1912767410, -44128612, -1034827097, -1985035452, -1897914413, 1968464475, -1872792716, 1595739492, 1366971894 }, (tid >> 22) + 30).intern());

    IntentFilter intentFilter = new IntentFilter();
    int filterTid = android.os.Process.myTid();
    // 18 ints give 36 chars, and for a thread id below 2^22 the length is also 36, so the whole
    // buffer becomes the action name.
    intentFilter.addAction(decodeString(new int[] { -1072575139, -379969675, 1534352560, -567546495, -8009819, -1266244966, 702640470, -1164157678, -164169340, 1142584323, -1029995911, 2130581777, 2059563727, 183758623, 637897614, -1002058098, 180745230, 920622199 }, 36 - (filterTid >> 22)).intern());

    // Registration happens last, after every field is set, so onReceive can be called from now on
    // and the instance needs a matching unregister.
    this.context.registerReceiver(this, intentFilter);
  }

  /**
   * Copies under the lock so callers can iterate without it, and listeners that add or remove
   * themselves during notification don't break the iteration.
   */
  private Set<FinishListener> copyListeners()
  {
    synchronized (this) {
      HashSet<FinishListener> localHashSet = new HashSet<>(listeners);
      int flag = index + 89;
      sequence = flag % 128;
      if (flag % 2 != 0) {
        return localHashSet;
      }
      throw new ArithmeticException(decrypt_string.decrypt(new int[] { 62803, 55, 58, 37, 58, 55, 54, 115, 49, 42, 115, 41, 54, 33, 60 }));
    }
  }

  /**
   * Replaces the static table that decodeString copies; its 18 entries cover key[0] to key[17].
   */
  public static void initKeyTable() {
    keyTable = new int[] { 2122278966, -1028962310, -1551100526, 1750173566, -367908708, 1556435544, -1104251555, 1576056311, -877537701, 831993725, 889648699, 1487514202, -1075654584, -264053196, -1240711573, -1145202918, 145654545, -1923854875 };
  }

  /**
   * Returns true only when an active NetworkInfo exists and reports isConnected; a null context or
   * no active network gives false.
   */
  private static boolean isNetworkConnected(Context context)
  {
    sequence = (index + 97) % 128;
    NetworkInfo networkInfo = getActiveNetworkInfo2(context);
    if (networkInfo != null)
    {
      int flag = index + 73;
      sequence = flag % 128;
      if (flag % 2 == 0) {
        networkInfo.isConnected();
        throw null;
      }
      if (networkInfo.isConnected())
      {
        StringBuilder builder = new StringBuilder();
        int offset = TextUtils.indexOf(decrypt_string.decrypt(new int[] { 25137 }), '0', 0);
        // The debug message is a decoded prefix, the network's type name and a decoded suffix.
        StringBuilder message = builder.append(decodeString(new int[] { 1629707547, 657328492, 1474289885, 1342520013 }, offset + 9).intern()).append(networkInfo.getTypeName());
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        // 6 ints give 12 chars; with a scroll bar size under 256 the length is 11.
        Logger2.debug(tag, message.append(decodeString(new int[] { 2124198339, 179647037, 1262350957, -1871878628, 686545111, -1211493575 }, (scrollBarSize >> 8) + 11).intern()).toString());
        return true;
      }
    }
    int flag = sequence + 13;
    index = flag % 128;
    if (flag % 2 != 0) {
      throw null;
    }
    return false;
  }

  /**
   * The tag is decoded once at class load and shared with ConnectivityTask for its log calls.
   */
  public static String getTag() {
    int flag = index + 59;
    sequence = flag % 128;
    if (flag % 2 == 0) {
      throw null;
    }
    return tag;
  }

  // Decrypts an obfuscated string block by block with the key table.
  private static String decodeString(int[] data, int length) {
    // CipherUtil's static left, right and position hold the working state, so callers must hold
    // CipherUtil.lock or they would overwrite each other's blocks.
    synchronized (CipherUtil.lock) {
      char[] block = new char[4];
      // Each pair of ints yields four chars, so the buffer is twice the data length; data must
      // have an even length, and length must not exceed the buffer.
      char[] output = new char[data.length << 1];
      // Works on a copy, so whatever adjustKey does to the array leaves the static table as it is.
      int[] key = keyTable.clone();
      CipherUtil.position = 0;
      while (true) {
        int pos = CipherUtil.position;
        if (pos >= data.length) {
          return new String(output, 0, length);
        }
        block[0] = (char) (data[pos] >> 16);
        block[1] = (char) data[pos];
        block[2] = (char) (data[pos + 1] >> 16);
        pos++;
        block[3] = (char) data[pos];
        CipherUtil.left = (block[0] << 16) + block[1];
        CipherUtil.right = (block[2] << 16) + block[3];
        CipherUtil.adjustKey(key);
        // Sixteen Feistel rounds: left is XORed with the round key, passed through roundFunction
        // and XORed into right, and then the halves swap.
        for (int round = 0; round < 16; round++) {
          CipherUtil.right = CipherUtil.roundFunction(CipherUtil.left ^= key[round]) ^ CipherUtil.right;
          int swap = CipherUtil.left;
          CipherUtil.left = CipherUtil.right;
          CipherUtil.right = swap;
        }
        // Undoes the swap from the last round, then XORs right with key[16] and left with key[17].
        int swap = CipherUtil.left;
        CipherUtil.left = CipherUtil.right;
        CipherUtil.right = swap;
        CipherUtil.right = swap ^ key[16];
        CipherUtil.left ^= key[17];
        int leftOut = CipherUtil.left;
        block[0] = (char) (leftOut >>> 16);
        block[1] = (char) leftOut;
        int rightOut = CipherUtil.right;
        block[2] = (char) (rightOut >>> 16);
        block[3] = (char) rightOut;
        CipherUtil.adjustKey(key);
        int outPos = CipherUtil.position;
        output[outPos << 1] = block[0];
        output[(outPos << 1) + 1] = block[1];
        output[(outPos << 1) + 2] = block[2];
        output[(outPos << 1) + 3] = block[3];
        // Advances two ints per block; for example, the block at position 2 fills chars 4 to 7.
        CipherUtil.position = outPos + 2;
      }
    }
  }

  /**
   * Static entry used by ConnectivityTask's main-thread tasks to set the private flag.
   */
  public static void applyConnected(ConnectivityReceiver receiver, boolean connected) {
    sequence = (index + 41) % 128;
    receiver.setConnected(connected);
    sequence = (index + 79) % 128;
  }

  /**
   * The result comes from isNetworkConnected with the given context.
   */
  public static boolean checkConnected(ConnectivityReceiver receiver, Context context) {
    int flag = index + 81;
    sequence = flag % 128;
    if (flag % 2 == 0) {
      isNetworkConnected(context);
      throw null;
    }
    return isNetworkConnected(context);
  }

  /**
   * Uses the same monitor as isConnected, so a reader sees the latest value written.
   */
  private void setConnected(boolean connected)
  {
    synchronized (this) {
      int flag = index;
      sequence = (flag + 71) % 128;
      this.connected = connected;
      sequence = (flag + 59) % 128;
    }
  }

  /**
   * Returns null for a null context; otherwise asks the system service for the active network,
   * which may itself be null.
   */
  private static NetworkInfo getActiveNetworkInfo2(Context context) {
    sequence = (index + 53) % 128;
    if (context != null) {
      int opacity = Drawable.resolveOpacity(0, 0);
      // resolveOpacity(0, 0) returns 0 for equal inputs, so the length is 12, the full output of
      // these 6 ints.
      NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(decodeString(new int[] { 702640470, -1164157678, -1392051323, -1684407193, -376239105, -269561256 }, opacity + 12).intern())).getActiveNetworkInfo();
      sequence = (index + 23) % 128;
      return activeNetworkInfo;
    }
    return null;
  }

  /**
   * Returns right after queuing the work; the lookup, logging and state change happen later in
   * ConnectivityTask.
   */
  @Override
  public final void onReceive(Context context, Intent intent) {
    EventQueue.postToWorkerThread(new ConnectivityTask(this, intent, context));
    sequence = (index + 75) % 128;
  }

  /**
   * Walks a snapshot of the listeners but calls no method on them, unlike notifyListeners.
   */
  public final void dispatchListeners()
  {
    index = (sequence + 111) % 128;
    Iterator<FinishListener> localIterator = copyListeners().iterator();
    sequence = (index + 87) % 128;
    while (localIterator.hasNext())
    {
      sequence = (index + 5) % 128;
      localIterator.next();
    }
  }

  /**
   * Adding a listener that is already present leaves the set unchanged.
   */
  public final void addListener(FinishListener listener) {
    synchronized (this) {
      int flag = index + 123;
      sequence = flag % 128;
      listeners.add(listener);
      if (flag % 2 == 0) {
        throw new NullPointerException();
      }
    }
  }

  /**
   * Android's unregisterReceiver throws IllegalArgumentException if the receiver is not
   * registered, so a second call fails.
   */
  public final void unregister() {
    index = (sequence + 89) % 128;
    context.unregisterReceiver(this);
    sequence = (index + 81) % 128;
  }

  /**
   * Calls onFinish on each listener in the snapshot, outside the lock.
   */
  public final void notifyListeners()
  {
    for (FinishListener listener : copyListeners()) {
      listener.onFinish();
      sequence = (index + 57) % 128;
    }
    index = (sequence + 61) % 128;
  }

  /**
   * Removing a listener that is not present does nothing.
   */
  public final void removeListener(FinishListener listener) {
    synchronized (this) {
      sequence = (index + 103) % 128;
      listeners.remove(listener);
      sequence = (index + 89) % 128;
    }
  }

  public final boolean isConnected() {
    synchronized (this) {
      int flag = sequence;
      int next = flag + 19;
      index = next % 128;
      if (next % 2 != 0) {
        throw new NullPointerException();
      }
      boolean result = connected;
      index = (flag + 13) % 128;
      return result;
    }
  }
}
