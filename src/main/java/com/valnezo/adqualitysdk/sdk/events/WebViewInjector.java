/*
 * Builds the script to inject and schedules its delivery. inject queues an InjectTask off the main
 * thread, and that task calls extractContent. extractContent runs encodeScript, which fills the
 * template from the static dataSource via buildScript and Base64-encodes the result for loading on
 * the main thread. setDataSource must be called first, since buildScript reads the label outside
 * its try block and a null source throws. The static phase and cursor counters are shared by every
 * instance and are advanced on each call.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.common.decrypt_string;

public final class WebViewInjector {

    // Counters stepped on every call; their parity picks the branch taken (some states throw).
    private static int phase = 1;
    private static int cursor;

    private final String baseUrl;

    private final boolean secureMode;

    private static LabelStyle dataSource;

    public WebViewInjector(String baseUrl, boolean secureMode) {
        this.baseUrl = baseUrl;
        this.secureMode = secureMode;
    }

    private String buildScript() {
        String junk = decrypt_string.decrypt(new int[]{734});
        cursor = (phase + 69) % 128;
        String content = dataSource.getLabel();

        // A failure here, such as String.replace receiving a null hint or session id, is caught
        // and logged, and the partly filled content is returned.
        try {
            long timeout = ViewConfiguration.getZoomControlsTimeout();

            // A positive zoom-controls timeout makes the decode length 20 - 1 = 19; zero gives 20
            // and a negative value 21.
            content = content.replace(decryptString(new int[]{-1391708161, 1543160593, 1542168729, 1469155789, 414217413, 370187654, -424331145, 1391160371, 459907415, 1858228775}, 20 - ((timeout < 0) ? -1 : ((timeout == 0) ? 0 : 1))).intern(), getTarget());

            int drift = ViewConfiguration.getDoubleTapTimeout();
            // Any double-tap timeout below 65536 shifts to 0, so 13 characters are decoded.
            content = content.replace(decryptString(new int[]{-1703012173, 437792301, 1353744754, -827507533, -532477314, 396514407, 575067373, 1871828301}, 13 - (drift >> 16)).intern(), dataSource.getHint());

            // Without secure mode the placeholder gets the value from decrypt_string; in secure
            // mode it gets the icon URL, and the parity of cursor + 21 picks the decode length.
            if (!secureMode) {
                int pressureWindow = ViewConfiguration.getPressedStateDuration();
                content = content.replace(decryptString(new int[]{-459371356, 1131659677, -1044885616, 879201657, -1351254707, 560875220}, 12 - (pressureWindow >> 16)).intern(), junk);
            } else {
                int next = cursor + 21;
                phase = next % 128;
                String replacement = (next % 2 == 0) ? decryptString(new int[]{-459371356, 1131659677, -1044885616, 879201657, -1351254707, 560875220}, 103 >> TextUtils.indexOf(junk, 'G')).intern() : decryptString(new int[]{-459371356, 1131659677, -1044885616, 879201657, -1351254707, 560875220}, TextUtils.indexOf(junk, '0') + 13).intern();
                content = content.replace(replacement, dataSource.getIconUrl());
            }

            int colorBoost = ImageFormat.getBitsPerPixel(0);
            content = content.replace(decryptString(new int[]{-1703012173, 437792301, 1618068520, 83758290, -122614866, -2006595252, -1351254707, 560875220}, 15 - colorBoost).intern(), baseUrl);
            cursor = (phase + 15) % 128;
        } catch (Throwable t) {
            // Logs the failure and falls through, returning whatever replacements had already been
            // applied.
            long lag = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorLogger.log(decryptString(new int[]{1730225077, -1054717173, 166300695, -948343902, 716255996, 470723579, -1553951824, 1374230367, 1920944411, -1717524408}, 18 - ((lag < 0) ? -1 : ((lag == 0) ? 0 : 1))).intern(), new StringBuilder().append(decryptString(new int[]{2106615906, -1664464282, -56817269, 1493860791, -1946981590, 634445952, -1479632753, -259144010, 1208914898, 2008353439, -1868778903, -612075272}, android.os.Process.getGidForName(junk) + 25).intern()).append(t.getLocalizedMessage()).toString());
        }
        return content;
    }

    /**
     * Called by InjectTask.run on the background thread; the encoded script is returned only when
     * phase + 93 is even, otherwise an ArithmeticException propagates to the caller.
     */
    public static String extractContent(WebViewInjector injector) {
        cursor = (phase + 119) % 128;
        String encoded = injector.encodeScript();
        int next = phase + 93;
        cursor = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{37625, 157, 144, 143, 144, 157, 156, 217, 155, 128, 217, 131, 156, 139, 150}));
        }
        return encoded;
    }

    public static void setDataSource(LabelStyle value) {
        // Worked from phase 1: cursor becomes 48, then phase becomes 91.
        int nextAfterSet = cursor = (phase + 47) % 128;
        dataSource = value;
        phase = (nextAfterSet + 43) % 128;
    }

    private String encodeScript() {
        cursor = (phase + 49) % 128;
        // Encodes the platform-default bytes of the built script; the result is returned only when
        // cursor + 23 is even.
        String encoded = Base64Codec.encode(this.buildScript().getBytes());
        int result = cursor + 23;
        phase = result % 128;
        if (result % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{25662, 90, 87, 72, 87, 90, 91, 30, 92, 71, 30, 68, 91, 76, 81}));
        }
        return encoded;
    }

    // Decodes an obfuscated literal: each pair of ints runs through a 16-round Feistel network keyed by keyTable.
    private static String decryptString(int[] chars, int length) {
        int swap;
        int blockSize = 4;
        // Holds XteaState.lock because the loop keeps its position and both halves in shared
        // static fields; the key is cloned so reversing it never alters keyTable.
        synchronized (XteaState.lock) {
            char[] block = new char[blockSize];
            char[] output = new char[(chars.length << 1)];
            int[] key = keyTable.clone();

            XteaState.roundA = 0;

            // Each pass reads two ints and writes four chars, so chars must have an even length.
            while (XteaState.roundA < chars.length) {
                block[0] = (char) (chars[XteaState.roundA] >> 16);
                block[1] = (char) chars[XteaState.roundA];
                block[2] = (char) (chars[XteaState.roundA + 1] >> 16);
                block[3] = (char) chars[XteaState.roundA + 1];

                XteaState.a = (block[0] << 16) + block[1];
                XteaState.b = (block[2] << 16) + block[3];
                // Reversing before and again after each block runs every block with the key in
                // reversed order, and the clone returns to its stored order between blocks.
                XteaState.reverseArray(key);

                for (int round = 0; round < 16; round++) {
                    XteaState.a = XteaState.a ^ key[round];
                    XteaState.b = XteaState.tableMix(XteaState.a) ^ XteaState.b;

                    swap = XteaState.a;
                    XteaState.a = XteaState.b;
                    XteaState.b = swap;
                }

                int mixA = XteaState.a;
                XteaState.a = XteaState.b;
                XteaState.b = mixA;
                XteaState.b = XteaState.b ^ key[16];
                XteaState.a = XteaState.a ^ key[17];

                swap = XteaState.b;
                mixA = XteaState.a;
                block[0] = (char) (mixA >>> 16);
                block[1] = (char) mixA;
                mixA = XteaState.b;
                block[2] = (char) (mixA >>> 16);
                block[3] = (char) mixA;
                XteaState.reverseArray(key);

                output[(XteaState.roundA << 1)] = block[0];
                output[(XteaState.roundA << 1) + 1] = block[1];
                output[(XteaState.roundA << 1) + 2] = block[2];
                output[(XteaState.roundA << 1) + 3] = block[3];
                XteaState.roundA += 2;
            }
            // Trims the output to length: 10 ints give 20 chars, and a length of 19 keeps the
            // first 19. A length above twice the int count throws.
            return new String(output, 0, length);
        }
    }

    /**
     * Eighteen entries: indices 0 to 15 feed the rounds, and 16 and 17 the final step.
     */
    private static int[] keyTable = {481618742, -1992493149, -1543981164, 2137764664, 909590099, -159416780, -1952219431, -892850102, 511220144, -1578360094, -666249927, 1908781044, -1479897535, -1760740347, 466408711, -2043762378, -1458578909, 2141109333};

    /**
     * Supplies the session id from the registry's provider as the first placeholder's value,
     * stepping phase from cursor.
     */
    private static String getTarget() {
        int next = cursor + 25;
        phase = next % 128;
        SessionIdProvider provider = AdFilterRegistry.getInstance().sessionIdProvider();
        if (next % 2 == 0) {
            provider.getSessionId();
            throw null;
        }
        return provider.getSessionId();
    }

    /**
     * Only schedules the work, so the script is built and loaded later; if queuing throws, the
     * error is logged with its message and the method returns before phase is advanced.
     */
    public final void inject(final WebView webView) {
        try {
            EventQueue.runOffMainThread(new InjectTask(this, webView));
        } catch (Exception e) {
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            String tag = decryptString(new int[]{1730225077, -1054717173, 166300695, -948343902, 716255996, 470723579, -1553951824, 1374230367, 1920944411, -1717524408}, 17 - (edgeSlop >> 16)).intern();
            StringBuilder builder = new StringBuilder();
            int red = Color.red(0);
            ErrorLogger.log(tag, builder.append(decryptString(new int[]{2106615906, -1664464282, -56817269, 1493860791, 1191023041, 1135828305, -1975227241, -1923634356, 20172812, 1460068266, -148649119, 1014286643, 1228306089, 2132832352, 923780387, 342093958}, 31 - red).intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        phase = (cursor + 31) % 128;
    }
}
