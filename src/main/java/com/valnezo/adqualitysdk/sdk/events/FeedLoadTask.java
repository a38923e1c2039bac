/*
 * Loads one page of stored feed entries, turns each into an AdRecord and hands the list to the
 * callback through ResultDeliveryTask. Each stored entry is a JSON string; the record's payload is
 * one nested object and its request id an optional string field. An entry that fails to parse is
 * logged and skipped, while a failure of the whole run goes to onError, which delivers an empty
 * list instead.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * feed 加载任务
 *
 */
public final class FeedLoadTask extends ReportTask {

    private FeedLoader feed;
    private int pageIndex;
    public final FeedLoader.FeedCallback callback;

    public FeedLoadTask(FeedLoader loader, int i, FeedLoader.FeedCallback feedCallback) {
        feed = loader;
        pageIndex = i;
        callback = feedCallback;
    }

    @Override
    public final void onError(Throwable e) {
        // After the base handling, an empty list is still delivered, so a failure does not leave
        // the callback uncalled.
        super.onError(e);
        EventQueue.runOnMainThread(new EmptyResultTask(this));
        int i = tickB + 41;
        tickA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void run() {
        String marker = decrypt_string.decrypt(new int[]{
            54322
        });
        List result = new ArrayList();
        // Reads every entry stored under the feed's key for pageIndex and walks only the map's
        // values.
        for (String entry : FeedLoader.getStore(feed).getEntries(FeedLoader.buildKey(feed, decodeString(new int[]{1151739420, 1201243436}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern()), pageIndex).values()) {
            try {
                JSONObject json = new JSONObject(entry);
                JSONObject payload = json.getJSONObject(decodeString(new int[]{-2039094168, 713968856, -293446750, 243139766}, TextUtils.indexOf(marker, '0') + 9).intern());
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // optString does not throw when the field is missing, so such an entry still
                // yields a record.
                result.add(new AdRecord(payload, json.optString(decodeString(new int[]{942557588, -911721130}, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3).intern())));
            } catch (Exception e) {
                // Logs the raw entry text that failed and moves on, so one bad entry does not drop
                // the rest of the page.
                ErrorLogger.logMessage(FeedLoader.getErrorTag(feed), decodeString(new int[]{321531419, -953259377, -28936939, 768449305, 824790181, -530358991}, 12 - TextUtils.indexOf(marker, marker, 0)).intern(),
                        decodeString(new int[]{-177340433, 1389150828, 1787241840, -1690170208, 436999526, -261860651, -997025699, -1343535973, -845402261, 951623830, -1697902839, 555541639,
                                -1444894826, -1528441724, 1440912641, 672812732, -1039438322, 2136976290, -815342212, 847001957, -1228559492, 1227931435}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 44).intern() + entry, true);
            }
        }
        // Delivered through EventQueue.runOnMainThread, the same path onError uses for the empty
        // list.
        EventQueue.runOnMainThread(new ResultDeliveryTask(this, result));
        int i = tickA + 77;
        tickB = i % 128;
        if (i % 2 != 0) {
            String message = decrypt_string.decrypt(new int[]{62675, 183, 186, 165, 186, 183, 182, 243, 177, 170, 243, 169, 182, 161, 188});
            throw new ArithmeticException(message);
        }
    }

    private static int[] keyTable = {2114469033, -701801935, 1139412422, 1117300153, -1083517301, 546845775, 2121995300, -1722557606, -1026288556, 655273921, -1152333528,
        -249166585, 1027513480, 118010114, -185438119, 955159485, -892202635, 4139106};

    private static int tickA = 1;
    private static int tickB = 0;

    /**
     * decode string local
     * 
     * @param encoded 编码数据
     * @param length 长度
     * 
     * @return decoded string
     */
    private static String decodeString(int[] encoded, int length) {
        // Decodes encoded in pairs of ints: each pair gives two 32-bit halves that go through 16
        // rounds, each XORing one half with a subkey, mixing it into the other with
        // CipherUtil.tableMix and swapping them. The halves are then swapped back and XORed with
        // subkeys 16 and 17. The lock guards the shared CipherUtil round fields.
        synchronized (CipherUtil.lock) {
            // Two chars per input int, so two ints give four chars; the result keeps only the
            // first length chars, so length must not exceed this size.
            int numBlocks = encoded.length << 1;
            char[] inBuf = new char[4];
            char[] outBuf = new char[numBlocks];
            // Works on a clone, so keyTable itself is never reordered.
            int[] subkeys = keyTable.clone();
            // Steps two ints at a time, so encoded needs an even length or encoded[roundA + 1] is
            // out of bounds.
            for (CipherUtil.roundA = 0; CipherUtil.roundA < encoded.length; CipherUtil.roundA += 2) {
                inBuf[0] = (char) (encoded[CipherUtil.roundA] >> 16);
                inBuf[1] = (char) encoded[CipherUtil.roundA];
                inBuf[2] = (char) (encoded[CipherUtil.roundA + 1] >> 16);
                inBuf[3] = (char) encoded[CipherUtil.roundA + 1];
                CipherUtil.roundC = (inBuf[0] << 16) + inBuf[1];
                CipherUtil.roundB = (inBuf[2] << 16) + inBuf[3];
                // Reversed before each block and reversed back after it, so every block starts
                // from the same order.
                CipherUtil.reverseArray(subkeys);
                for (int i = 0; i < 16; i++) {
                    CipherUtil.roundC ^= subkeys[i];
                    CipherUtil.roundB = CipherUtil.tableMix(CipherUtil.roundC) ^ CipherUtil.roundB;
                    int swapVar = CipherUtil.roundC;
                    CipherUtil.roundC = CipherUtil.roundB;
                    CipherUtil.roundB = swapVar;
                }
                int swapVar = CipherUtil.roundC;
                CipherUtil.roundC = CipherUtil.roundB;
                CipherUtil.roundB = swapVar;
                CipherUtil.roundB ^= subkeys[16];
                CipherUtil.roundC ^= subkeys[17];
                int decryptedA = CipherUtil.roundB;
                int decryptedB = CipherUtil.roundC;
                inBuf[0] = (char) (decryptedB >>> 16);
                inBuf[1] = (char) decryptedB;
                inBuf[2] = (char) (decryptedA >>> 16);
                inBuf[3] = (char) decryptedA;
                CipherUtil.reverseArray(subkeys);
                outBuf[CipherUtil.roundA << 1] = inBuf[0];
                outBuf[(CipherUtil.roundA << 1) + 1] = inBuf[1];
                outBuf[(CipherUtil.roundA << 1) + 2] = inBuf[2];
                outBuf[(CipherUtil.roundA << 1) + 3] = inBuf[3];
            }
            return new String(outBuf, 0, length);
        }
    }
}
