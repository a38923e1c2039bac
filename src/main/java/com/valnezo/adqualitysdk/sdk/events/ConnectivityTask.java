/*
 * Handles one broadcast off the main thread for the ConnectivityReceiver that created it. run
 * returns early unless the intent's action matches a decoded action name. It then reads a decoded
 * boolean extra. If the extra is false, it checks connectivity and posts a main-thread task that
 * stores the result and either notifies or walks the listeners. If the extra is true, it posts a
 * task that walks the listeners and stores false. Any exception is caught and logged through
 * ExceptionLogger.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

public final class ConnectivityTask extends BaseTask
{
  private static int sequence = 1;
  private static int index;
  /**
   * This class has its own 18-entry key table, separate from ConnectivityReceiver's.
   */
  private static int[] keyTable = { 2005493371, -841400590, 148556833, -27146506, -979854212, -204338742, -634901745, -435974402, -1622115050, 1237570580, 1516339807, 1823527510, -623880020, 292068933, -1174726423, -1703220422, -24503458, -804044852 };
  /**
   * The receiver whose state and listeners the posted tasks update.
   */
  public final ConnectivityReceiver owner;
  private Intent intent;
  private Context context;

  public ConnectivityTask(ConnectivityReceiver receiver, Intent intent, Context context) {
    owner = receiver;
    this.intent = intent;
    this.context = context;
  }

  // Decrypts an obfuscated string block by block with the key table.
  private static String decodeString(int[] data, int length) {
    // Uses the same CipherUtil static state and lock as ConnectivityReceiver's decoder, so both
    // must lock the same object.
    synchronized (CipherUtil.lock) {
      char[] block = new char[4];
      char[] output = new char[data.length << 1];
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
        for (int round = 0; round < 16; round++) {
          CipherUtil.right = CipherUtil.roundFunction(CipherUtil.left ^= key[round]) ^ CipherUtil.right;
          int swap = CipherUtil.left;
          CipherUtil.left = CipherUtil.right;
          CipherUtil.right = swap;
        }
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
        CipherUtil.position = outPos + 2;
      }
    }
  }

  @Override
  public final void run() {
    int flag = index + 63;
    sequence = flag % 128;
    int parity = flag % 2;
    try {
      if (parity == 0) {
        String arg0 = intent.getAction();
        int length = 74 / (ViewConfiguration.getPressedStateDuration() >> 107);
        if (!arg0.equals(decodeString(new int[] { -99749323, 1845556534, 1803633288, 1179482042, -1184329417, -567585717, -133392581, 103764985, -2133062953, -1239390194, -2034173888, 1398933603, -33327527, 955762279, -1190007795, -752253118, -133220279, 1932281308 }, length).intern())) {
          return;
        }
      }
      else {
        // A broadcast with no action makes getAction return null, and the equals call then throws;
        // the catch below logs that.
        String arg1 = intent.getAction();
        int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
        // 18 ints give 36 chars; with a pressed-state duration under 65536 the length is 36.
        if (!arg1.equals(decodeString(new int[] { -99749323, 1845556534, 1803633288, 1179482042, -1184329417, -567585717, -133392581, 103764985, -2133062953, -1239390194, -2034173888, 1398933603, -33327527, 955762279, -1190007795, -752253118, -133220279, 1932281308 }, (pressedStateDuration >> 16) + 36).intern())) {
          return;
        }
      }
      String tagName = ConnectivityReceiver.getTag();
      int green = Color.green(0);
      // Color.green(0) is 0, so the length is 27 of the 28-char buffer.
      Logger2.debug(tagName, decodeString(new int[] { -525164393, 744399271, 261125374, -2132164689, -133392581, 103764985, -945656816, -1195558763, 957672357, -354227765, -1152515314, -1011681112, 1755163892, -1620884688 }, green + 27).intern());

      int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();

      // For a jump-tap timeout under 65536 the length is 14; a missing extra defaults to false and
      // takes the lookup path.
      if (!intent.getBooleanExtra(decodeString(new int[] { -2016248418, -731969610, 1737838229, -700703233, -161254375, -556305078, -2135494626, -1708897537 }, 14 - (jumpTapTimeout >> 16)).intern(), false))
      {
        // The lookup runs here on the worker thread; only the result is applied on the main
        // thread.
        if (ConnectivityReceiver.checkConnected(owner, context)) {
          // The flag is set before notifyListeners, so listeners see isConnected() true when
          // onFinish runs.
          EventQueue.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
              ConnectivityReceiver.applyConnected(owner, true);
              owner.notifyListeners();
            }
          });
          return;
        }
        EventQueue.runOnMainThread(new BaseTask() {
          @Override
          public final void run() {
            ConnectivityReceiver.applyConnected(owner, false);
            owner.dispatchListeners();
          }
        });
        return;
      }
      String noConnectionTag = ConnectivityReceiver.getTag();
      int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
      // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the length is 31 of
      // 32.
      Logger2.debug(noConnectionTag, decodeString(new int[] { 1299578726, -1743615335, 1864001520, -1117432411, 959356649, -144690878, 191461418, -661585442, 1132738218, 1886173234, 1952749992, 1394423201, -1818828902, -844891427, 2045928282, 315570959 }, bitsPerPixel + 32).intern());

      // This path walks the listeners before storing false, the reverse of the disconnected path
      // above.
      EventQueue.runOnMainThread(new BaseTask() {
        @Override
        public final void run() {
          owner.dispatchListeners();
          ConnectivityReceiver.applyConnected(owner, false);
        }
      });
    }
    catch (Exception e) {
      // Exceptions from the action check, decoding or posting are logged and not rethrown, so the
      // worker thread carries on.
      String tagName = ConnectivityReceiver.getTag();
      float complexToFloat = TypedValue.complexToFloat(0);
      // complexToFloat(0) is 0, so the comparison yields 0 and the length is 18 of the 20-char
      // buffer.
      String msg = decodeString(new int[] { -972276052, 1405703199, -1817963556, 341685493, 716079971, 617782936, 382410257, 1806188021, 1407827197, -843576403 }, 18 - (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)));

      ExceptionLogger.logException(tagName, msg.intern(), e, false);
      return;
    }

    int next = sequence + 85;
    index = next % 128;
    if (next % 2 != 0) {
      throw new ArithmeticException(decrypt_string.decrypt(new int[] { 44841, 77, 64, 95, 64, 77, 76, 9, 75, 80, 9, 83, 76, 91, 70 }));
    }
  }
}
